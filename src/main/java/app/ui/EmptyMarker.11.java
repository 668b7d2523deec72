package app.ui;

/**
 * Has no fields or methods; holds no state.
 */
public final class EmptyMarker {
}
