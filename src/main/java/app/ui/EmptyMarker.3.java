package app.ui;

/**
 * No fields or methods, so an instance carries only its type.
 */
public final class EmptyMarker {
}
