/*
 * Forwards a selection to the listener the adapter holds at call time, so replacing
 * adapter.selectListener later still reaches existing holders.
 */
package app.ui;

public final class AdapterSelectListener implements SelectListener {
    public final StickerAdapter3 adapter;

    public AdapterSelectListener(StickerAdapter3 adapter3) {
        this.adapter = adapter3;
    }

    @Override
    public final void onSelect(ReactionItem reactionItem) {
        this.adapter.selectListener.onSelect(reactionItem);
    }
}
