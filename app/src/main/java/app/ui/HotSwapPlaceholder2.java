package app.ui;

/**
 * Declares an empty final class with no members or behavior.
 */
public final class HotSwapPlaceholder2 {}
