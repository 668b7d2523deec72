package app.ui;

/**
 * Declares no members; only its type can be used.
 */
public final class EmptyMarker107 {}
