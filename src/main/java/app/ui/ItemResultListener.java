/*
 * Passes item scroll results on to the owner's three-argument scrollStateListener, with 0 as its
 * middle argument.
 */
package app.ui;

public final class ItemResultListener implements IndexedCallback {
    public final AudioWaveTimelineView owner;

    @Override
    public void accept(int index, ItemScrollState scrollState) {
        // The listener is read again on every call, so replacing or clearing it on the owner takes
        // effect at once; while it is null, results are dropped.
        ThreeArgCallback listener = owner.scrollStateListener;
        if (listener != null) {
            listener.invoke(index, 0, scrollState);
        }
    }

    public ItemResultListener(AudioWaveTimelineView owner) {
        super();
        this.owner = owner;
    }
}
