package app.ui;

/**
 * Declares no members; nothing in it can be set or read.
 */
public final class PlaceholderHolder {}
