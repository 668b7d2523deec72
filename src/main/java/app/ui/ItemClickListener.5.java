/*
 * Click listener for a video feed item that forwards the click to the adapter's reportVideoClick.
 * It passes along the holder, position and ItemInfo captured when the listener was created. The
 * reported position is therefore the one from that time, not a fresh lookup on click.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.game.model.ItemInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final VideoFeedAdapter adapter;
    public final VideoFeedViewHolder holder;
    public final int position;
    public final ItemInfo itemInfo;

    public ItemClickListener(VideoFeedAdapter videoFeedAdapter, VideoFeedViewHolder viewHolder, int position, ItemInfo info) {
        this.adapter = videoFeedAdapter;
        this.holder = viewHolder;
        this.position = position;
        this.itemInfo = info;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        this.adapter.reportVideoClick(this.holder, this.position, this.itemInfo);
    }
}
