/*
 * Holds an avatar cell's views for a list that also shows a "more" icon. It keeps the owning
 * adapter and the view type it was created for. It also sets up the ellipsis icon with a
 * theme-based tint during construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class MoreItemViewHolder extends RecyclerView.ViewHolder {
    public final BottombarItemAdapter adapter;
    public final int itemType;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView selectedNameView;
    public final LiveIconView moreIconView;
    public final View selectedBorder;
    public final View selectedMark;

    public MoreItemViewHolder(BottombarItemAdapter bottombarItemAdapter, View view, int i) {
        super(view);
        this.adapter = bottombarItemAdapter;
        this.itemType = i;
        this.avatarView = (ImageView) view.findViewById(R.id.ktx);
        this.nameView = (TextView) view.findViewById(R.id.yib);
        this.selectedNameView = (TextView) view.findViewById(R.id.yic);
        LiveIconView liveIconView = (LiveIconView) view.findViewById(R.id.l8p);
        // The drawable is built with the themed color and the view tint is set to that same color,
        // so both paths give the same shade.
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_ellipsis_horizontal;
        iconDrawableBuilder.tintColor = ResourceUtils.getThemedColor(R.attr.esh, liveIconView.getContext());
        liveIconView.setIcon(iconDrawableBuilder.build(liveIconView.getContext()));
        liveIconView.setIconTint(ResourceUtils.getThemedColor(R.attr.esh, liveIconView.getContext()));
        // The icon is configured before being stored, so the field always refers to a view whose
        // icon is already set.
        this.moreIconView = liveIconView;
        this.selectedBorder = view.findViewById(R.id.syf);
        this.selectedMark = view.findViewById(R.id.sye);
    }
}
