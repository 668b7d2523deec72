package app.ui;

/**
 * Holds no fields or methods, so it carries no state.
 */
public final class EmptyStub45 {
    // Empty stub class
}
