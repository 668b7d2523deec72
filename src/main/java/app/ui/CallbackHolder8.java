/*
 * Companion holder exposing NOOP_LISTENER, a Listener5 that ignores every event.
 */
package app.ui;

public final class CallbackHolder8 {
    public static final CallbackHolder8 INSTANCE = new CallbackHolder8();

    public static final NoopListener NOOP_LISTENER = new NoopListener();
}
