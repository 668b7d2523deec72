/*
 * A click listener that opens the sub space for a feed item, using the context of its holder's
 * item view.
 */
package app.ui;

import android.view.View;

public final class FeedItemClickListener implements View.OnClickListener {
    public final ExtraParamMarker item;
    public final SubSpaceTipViewHolder holder;

    public FeedItemClickListener(ExtraParamMarker item, SubSpaceTipViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The item is cast to SubSpaceFeedState. SubSpaceTipViewHolder creates this listener only
        // after checking for that type.
        SubSpaceRouter.openSpace(
                (SubSpaceFeedState) item,
                holder.itemView.getContext()
        );
    }
}
