package app.ui;

/**
 * Declares no members, so an instance carries no state at all.
 */
public final class EmptyMarker {
}
