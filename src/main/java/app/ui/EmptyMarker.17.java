package app.ui;

/**
 * Has no members, so it holds nothing and configures nothing.
 */
public final class EmptyMarker {}
