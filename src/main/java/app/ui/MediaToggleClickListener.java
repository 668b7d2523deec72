/*
 * Click handler that toggles selection of the media the holder currently shows, at the holder's
 * stored position. It reads the holder at click time, so it follows any rebinding, and it ignores
 * the click when the holder has no media.
 */
package app.ui;

import android.view.View;

public final class MediaToggleClickListener extends BaseClickListener2 {
    public final MediaViewHolder4 holder;
    public final MediaGridAdapter adapter;
    public MediaToggleClickListener(MediaViewHolder4 holder, MediaGridAdapter adapter) {
        this.holder = holder; this.adapter = adapter;
    }
    @Override
    public void onSingleClick(View view) {
        if (holder.media != null) {
            adapter.toggleSelection(holder.media, holder.position, true);
        }
    }
}
