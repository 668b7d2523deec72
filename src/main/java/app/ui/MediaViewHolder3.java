/*
 * View holder for a media row. The constructor looks up its cover images, title, subtitle, status
 * image, container, overlay and icon once and keeps them in final fields, then sets up the rounded
 * cover.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class MediaViewHolder3 extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final TuxIconView iconView;
    public final ImageView coverImage;
    public final ImageView statusImage;
    public final RoundedImageView4 roundedCoverImage;
    public final View overlay;
    public final TextView subtitleText;
    public final TextView titleText;

    public MediaViewHolder3(View view) {
        super(view);
        this.coverImage = (ImageView) view.findViewById(R.id.l15);
        this.roundedCoverImage = (RoundedImageView4) view.findViewById(R.id.l14);
        this.titleText = (TextView) view.findViewById(R.id.yrr);
        this.subtitleText = (TextView) view.findViewById(R.id.yym);
        this.statusImage = (ImageView) view.findViewById(R.id.bep);
        this.container = (FrameLayout) view.findViewById(R.id.l13);
        this.overlay = view.findViewById(R.id.l12);
        this.iconView = (TuxIconView) view.findViewById(R.id.mj8);
        // The layout must contain R.id.l14, since the rounded cover is configured without a null
        // check; it clips with a 6dp radius and clip style 1.
        this.roundedCoverImage.mClipEnabled = true;
        this.roundedCoverImage.setRectFRadius(DisplayUtils.dpToPxSystem(6.0f));
        int clipStyle = RoundedImageView4.CLIP_STYLE;
        this.roundedCoverImage.setClipStyle(1);
    }
}
