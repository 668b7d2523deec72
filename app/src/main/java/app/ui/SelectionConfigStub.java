package app.ui;

/**
 * Empty final class with no fields or methods; it cannot be subclassed.
 */
public final class SelectionConfigStub {}
