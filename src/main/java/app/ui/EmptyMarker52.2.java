package app.ui;

/**
 * Declares no members. Only the type itself can be referenced.
 */
public final class EmptyMarker52 {
}
