package app.ui;

/**
 * Has no fields or methods; an instance carries nothing beyond its type.
 */
public final class EmptyMarker {}
