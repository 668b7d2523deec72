/*
 * View holder for a gift row. It keeps its GiftListAdapter, a mutable GiftMode for the bound gift,
 * and the row's text, avatar, background, shimmer and layout views. All of these views are looked
 * up once by id when the holder is constructed.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.ss.android.ugc.tiktok.lite.R;

public final class GiftViewHolder2 extends RecyclerView.ViewHolder {
    public final GiftListAdapter adapter;
    /**
     * The only field that is neither final nor set by the constructor, so it stays null until
     * someone assigns it.
     */
    public GiftMode gift;
    public final ScalableTextView durationView;
    public final AvatarView6 iconView;
    public final AvatarView6 titleView;
    public final ScalableTextView2 priceView;
    public final ScalableTextView2 subtitleView;
    public final ScalableTextView2 countView;
    public final View bgView;
    public final ScalableTextView2 tagView;
    public final ShimmerBitmapView shimmerView;
    public final LinearLayout infoLayout;
    public final AvatarView6 avatarView;
    public final FrameLayout coverLayout;

    public GiftViewHolder2(GiftListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null when an id is missing from the layout, so any view field can
        // be null. A found view of a different type makes the explicit casts throw
        // ClassCastException.
        this.titleView = view.findViewById(R.id.iia);
        this.bgView = view.findViewById(R.id.r55);
        this.priceView = view.findViewById(R.id.ijx);
        this.subtitleView = view.findViewById(R.id.iiz);
        this.countView = (ScalableTextView2) view.findViewById(R.id.ih1);
        this.durationView = (ScalableTextView) view.findViewById(R.id.tyg);
        this.iconView = view.findViewById(R.id.be5);
        this.shimmerView = view.findViewById(R.id.l9q);
        this.infoLayout = (LinearLayout) view.findViewById(R.id.ij0);
        this.avatarView = view.findViewById(R.id.jzv);
        this.tagView = (ScalableTextView2) view.findViewById(R.id.wzk);
        this.coverLayout = (FrameLayout) view.findViewById(R.id.hvu);
    }
}
