package app.ui;

/**
 * Empty final class that has no fields or methods and no behavior.
 */
public final class PlaceholderStub {}
