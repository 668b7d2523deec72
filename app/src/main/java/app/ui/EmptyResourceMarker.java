package app.ui;

/**
 * Empty final class; it has no state and no behavior of its own.
 */
public final class EmptyResourceMarker {
}
