package app.ui;

/**
 * Has no fields or methods, so all instances are interchangeable.
 */
public final class EmptyMarker {
}
