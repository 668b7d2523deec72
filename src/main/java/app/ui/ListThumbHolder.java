/*
 * Media item holder bound to a slot adapter; it keeps the inherited default sizing, then sets
 * hiddenView to visibility 8, which is View.GONE.
 */
package app.ui;

import android.view.ViewGroup;

public final class ListThumbHolder extends MediaItemViewHolder {
    public final MediaSlotAdapter parentHolder;

    public ListThumbHolder(MediaSlotAdapter mediaSlotAdapter, ViewGroup viewGroup) {
        super(mediaSlotAdapter, viewGroup, 6);
        this.parentHolder = mediaSlotAdapter;
    }

    @Override
    public final void applyDefaultSize(ViewGroup viewGroup) {
        super.applyDefaultSize(viewGroup);
        ViewUtils5.setVisibility(8, this.hiddenView);
    }
}
