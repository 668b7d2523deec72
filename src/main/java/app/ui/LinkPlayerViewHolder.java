/*
 * Caches the avatar, online-dot and name views of one link player row. They are found by id once,
 * when the holder is created, so each bind uses the stored references.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class LinkPlayerViewHolder extends RecyclerView.ViewHolder {
    public final GuideOffsetHelper avatarView;
    public final View onlineDot;
    public final ScalableTextView2 nameView;

    public LinkPlayerViewHolder(View view) {
        super(view);
        this.avatarView = (GuideOffsetHelper) view.findViewById(R.id.lbs);
        this.onlineDot = view.findViewById(R.id.view_online_dot);
        this.nameView = (ScalableTextView2) view.findViewById(R.id.zd5);
    }
}
