/*
 * Holds one ImageView as the item view, so the frame adapters can cast itemView back to ImageView.
 */
package app.ui;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder
{
    public ImageViewHolder(ImageView itemView) {
        super(itemView);
    }
}
