package app.ui;

/**
 * Has no fields or methods, and its instances hold no state.
 */
public final class EmptyMarker {
}
