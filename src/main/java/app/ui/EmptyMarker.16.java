package app.ui;

/**
 * Has no members; only the type itself can be used.
 */
public final class EmptyMarker {
}
