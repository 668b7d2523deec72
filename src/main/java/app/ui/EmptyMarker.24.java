package app.ui;

/**
 * Holds no state or behaviour of its own.
 */
public final class EmptyMarker {}
