package app.ui;

/**
 * Type with no members.
 */
public final class EmptyMarker {}
