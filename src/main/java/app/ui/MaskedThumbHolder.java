/*
 * Media item holder for a clip adapter that keeps that adapter in a typed field; all of its
 * behavior comes from the base class.
 */
package app.ui;

import android.view.ViewGroup;

public final class MaskedThumbHolder extends MediaItemViewHolder {
    public final SimpleCutSameClipAdapter maskHolder;

    public MaskedThumbHolder(SimpleCutSameClipAdapter simpleCutSameClipAdapter, ViewGroup viewGroup) {
        super(simpleCutSameClipAdapter, viewGroup, 6);
        this.maskHolder = simpleCutSameClipAdapter;
    }
}
