package app.ui;

/**
 * Class with no members, so any instance carries only its type.
 */
public final class EmptyStateMarker4 {
}
