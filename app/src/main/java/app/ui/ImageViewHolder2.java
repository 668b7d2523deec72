/*
 * RecyclerView holder whose item view is a single SmartImageView, kept in a field so binders reach
 * it without casting.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public final SmartImageView image;

    public ImageViewHolder2(SmartImageView smartImageView) {
        super(smartImageView);
        this.image = smartImageView;
    }
}
