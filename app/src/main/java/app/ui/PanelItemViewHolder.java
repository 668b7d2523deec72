/*
 * RecyclerView holder that looks up a panel item's header, icon, title and badge views once, in
 * its constructor, so binding code can reuse the stored references instead of searching the item
 * view again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PanelItemViewHolder extends RecyclerView.ViewHolder {
    public final View badgeView;
    public final View headerView;
    public final ImageView iconView;
    public final ScalableTextView2 titleView;

    public PanelItemViewHolder(View view) {
        super(view);
        this.headerView = view.findViewById(R.id.lqm);
        this.iconView = (ImageView) view.findViewById(R.id.lqo);
        this.titleView = (ScalableTextView2) view.findViewById(R.id.lyg);
        this.badgeView = view.findViewById(R.id.n40);
    }
}
