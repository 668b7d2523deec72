package app.ui;

/**
 * Empty class; it declares nothing beyond Object.
 */
public final class ReservedStub {
}
