package app.ui;

/**
 * Declares no fields or methods. Only its type can carry meaning.
 */
public final class EmptyMarker {}
