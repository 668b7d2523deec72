/*
 * A click listener that hands every onSingleClick to the held LiveEventBigViewHolder's
 * openLiveEvent60Percent. Its only state is that holder.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveEventBigViewHolder;

public final class BigEventDismissListener extends ThrottledClickListener4 {
    public final LiveEventBigViewHolder holder;

    public BigEventDismissListener(LiveEventBigViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSingleClick(View v) {
        this.holder.openLiveEvent60Percent();
    }
}
