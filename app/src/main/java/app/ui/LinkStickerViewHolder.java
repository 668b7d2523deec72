/*
 * Holds one sticker row's views, looked up once at construction so binding needs no repeated
 * findViewById calls. The views are two side spacer panels, the icon, a selected mark, a badge and
 * an unavailable mask.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class LinkStickerViewHolder extends RecyclerView.ViewHolder {
    public final View leftPanel;
    public final View rightPanel;
    public final View selectedMark;
    public final DraweeImageView iconView;
    public final View badgeView;
    public final View unavailableMask;

    public LinkStickerViewHolder(View view) {
        super(view);
        this.leftPanel = view.findViewById(R.id.m1w);
        this.rightPanel = view.findViewById(R.id.sx8);
        this.selectedMark = view.findViewById(R.id.beq);
        // Construction fails with a cast error if the layout's view for this id is not a
        // DraweeImageView.
        this.iconView = (DraweeImageView) view.findViewById(R.id.jxy);
        this.badgeView = view.findViewById(R.id.n1_);
        this.unavailableMask = view.findViewById(R.id.fr5);
    }
}
