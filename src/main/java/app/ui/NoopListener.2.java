/*
 * Listener5 that ignores every event; CallbackHolder8 shares one as NOOP_LISTENER.
 */
package app.ui;

public final class NoopListener implements Listener5 {
    @Override
    public final void onEvent(MediaType6 mediaType6) {
    }
}
