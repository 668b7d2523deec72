package app.ui;

/**
 * Class with no fields or methods, so instances hold no information.
 */
public final class EmptyLoadState {
}
