/*
 * RecyclerView holder that keeps the row's FrameLayout, which is also its itemView, and the
 * SmartImageView inside it, so binding can reach both without view lookups.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final SmartImageView imageView;

    public AvatarViewHolder(FrameLayout frameLayout, SmartImageView smartImageView) {
        super(frameLayout);
        this.container = frameLayout;
        this.imageView = smartImageView;
    }
}
