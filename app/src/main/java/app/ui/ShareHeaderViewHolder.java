/*
 * Holds a header row for a RecyclerView. The constructor looks up its title, subtitle and icon
 * views once and exposes them as final fields for the adapter to bind.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public final TuxIconView iconView;

    public ShareHeaderViewHolder(View view) {
        super(view);
        this.titleView = (TuxTextView) view.findViewById(R.id.ros);
        this.subtitleView = (TuxTextView) view.findViewById(R.id.rop);
        this.iconView = (TuxIconView) view.findViewById(R.id.roo);
    }

}
