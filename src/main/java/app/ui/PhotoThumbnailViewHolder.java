/*
 * View holder for one photo thumbnail in a FrameLayout. It sets the item height to the regular or
 * compact thumbnail size and exposes corner radii that depend on the compact flag. Compact items
 * use 8 dp for both radii; regular ones use 10 dp when selected and 6 dp by default.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PhotoThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final boolean isCompact;
    public final boolean showBorder;

    public final Context context;
    public final DraweeImageView thumbnailView;

    public PhotoThumbnailViewHolder(FrameLayout frameLayout, boolean compact, boolean showBorder) {
        super(frameLayout);
        this.isCompact = compact;
        this.showBorder = showBorder;
        this.context = frameLayout.getContext();
        // The cast assumes the layout contains a DraweeImageView with this id; otherwise the cast
        // fails or the field is null.
        this.thumbnailView = (DraweeImageView) frameLayout.findViewById(R.id.k1u);
        // The regular height is set first, and the compact branch overwrites it, so compact wins
        // when both apply.
        frameLayout.getLayoutParams().height = ThumbnailEditAdapter.thumbSize;
        if (compact) {
            frameLayout.getLayoutParams().height = ThumbnailEditAdapter.compactThumbSize;
            RtlUtils.applyPadding(frameLayout, null, 0, null, null, false, 29);
        }
    }

    public final float getSelectedCornerRadius() {
        if (this.isCompact) {
            return DpConverter.dp(8);
        }
        return DpConverter.dp(10);
    }

    public final float getDefaultCornerRadius() {
        if (this.isCompact) {
            return DpConverter.dp(8);
        }
        return DpConverter.dp(6);
    }
}
