/*
 * Indexed callback that ignores each selection; it holds no state, so the shared INSTANCE serves
 * every caller.
 */
package app.ui;

public final class NoOpLiveResultCallback implements OnIndexedCallback {
    public static final NoOpLiveResultCallback INSTANCE = new NoOpLiveResultCallback();

    @Override
    public final void onSelect(int i, LiveMessageListener liveMessageListener) {
    }
}
