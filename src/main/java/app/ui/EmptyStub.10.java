package app.ui;

/**
 * Declares nothing, so every instance is stateless and behaves the same.
 */
public final class EmptyStub {}
