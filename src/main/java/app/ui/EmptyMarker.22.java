package app.ui;

/**
 * Holds no state and defines no behavior of its own.
 */
public final class EmptyMarker {}
