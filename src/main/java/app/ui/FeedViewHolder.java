/*
 * Holds one feed row: it keeps the shared selection listener, finds the cover image view in the
 * row layout, and gives that view an attach-state listener built around this holder; the adapter
 * sets aweme when binding.
 */
package app.ui;

import Y.ACListenerS124S0100000_5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

/* Feed view holder with cover binding.
 * Feed视图持有者，绑定封面。 */
public final class FeedViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final OnAwemeSelectedListener listener;
    public final UrlImageView cover;
    /**
     * Null until the adapter binds an item that has a video.
     */
    public Aweme aweme;

    public FeedViewHolder(View view, OnAwemeSelectedListener listener) {
        super(view);
        this.listener = listener;
        this.cover = (UrlImageView) view.findViewById(R.id.uw8);
        ViewUtils2.setAttachListener(cover, new ACListenerS124S0100000_5(this, 81));
    }
}
