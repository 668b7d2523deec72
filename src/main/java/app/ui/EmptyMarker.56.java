package app.ui;

/**
 * Has no fields or methods; the type itself is all it carries.
 */
public final class EmptyMarker {
}
