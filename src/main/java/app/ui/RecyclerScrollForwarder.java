/*
 * A scroll listener bound to one item position that forwards RecyclerView callbacks, together with
 * that position, to the host's scrollListener. The field is read on each event, so the target can
 * change after attaching; while it is null, events are dropped.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollForwarder extends ScrollListenerBase {
    public final FeedPagerHost<RecyclerView.ViewHolder> owner;
    public final int position;

    public RecyclerScrollForwarder(FeedPagerHost<RecyclerView.ViewHolder> feedPagerHost, int i) {
        this.owner = feedPagerHost;
        this.position = i;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        RecyclerScrollListener7 recyclerScrollListener7 = this.owner.scrollListener;
        if (recyclerScrollListener7 != null) {
            recyclerScrollListener7.onItemScrollStateChanged(recyclerView, this.position, i);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        RecyclerScrollListener7 recyclerScrollListener7 = this.owner.scrollListener;
        if (recyclerScrollListener7 != null) {
            // Only the vertical delta is forwarded; the horizontal delta i is dropped.
            recyclerScrollListener7.onItemScrolled(recyclerView, this.position, i2);
        }
    }
}
