package app.ui;

/**
 * Implements SimpleMarker but declares no members, adding no behavior of its own.
 */
public final class EmptyListener2 implements SimpleMarker {
}
