/*
 * Forwards thumbnail layout events from the collage edit fragment to its image collage callbacks,
 * shifting each layout position down by one, so position 3 arrives as index 2.
 */
package app.ui;

import app.runnable.CollageRunnable;

public final class CollageDragListener implements ThumbnailLayoutCallback {
    public final CollageEditFragment fragment;

    public CollageDragListener(CollageEditFragment collageEditFragment) {
        this.fragment = collageEditFragment;
    }

    @Override
    public final void onDragEnd() {
    }

    @Override
    public final void onItemSwapped(int i, int i2) {
        ((ImageCollageCallbacks) this.fragment.getCallbacks()).onSwapDone.invoke(Integer.valueOf(i - 1), Integer.valueOf(i2 - 1));
    }

    @Override
    public final void onItemClicked(int i) {
        ((ImageCollageCallbacks) this.fragment.getCallbacks()).onItemClicked.invoke(Integer.valueOf(i - 1));
    }

    /**
     * Reports the position through the onDeleteItem callback, then posts a follow-up runnable to
     * the fragment after 600 ms.
     */
    @Override
    public final void onItemInserted(int i) {
        ((ImageCollageCallbacks) this.fragment.getCallbacks()).onDeleteItem.invoke(Integer.valueOf(i - 1));
        MainThreadPoster.postDelayed(this.fragment, new CollageRunnable(this.fragment, 13), 600);
    }
}
