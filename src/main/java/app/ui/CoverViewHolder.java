package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.skeleton.TuxSkeletonLayout;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * RecyclerView holder for a cover cell: resolves the cover image, title text, avatar stack,
 * divider and skeleton layout once in the constructor, so binding code reads these fields
 * directly.
 */
public final class CoverViewHolder extends RecyclerView.ViewHolder {
    public final SmartImageView cover;
    public final TuxTextView title;
    public final AvatarStackView avatarStack;
    public final View divider;
    public final TuxSkeletonLayout skeleton;

    public CoverViewHolder(View view) {
        super(view);
        this.cover = (SmartImageView) view.findViewById(R.id.cover);
        this.title = (TuxTextView) view.findViewById(R.id.ypo);
        this.avatarStack = (AvatarStackView) view.findViewById(R.id.y_2);
        this.divider = view.findViewById(R.id.ipe);
        // Each cast assumes the layout uses exactly these widget classes; a mismatch throws
        // ClassCastException at construction.
        this.skeleton = (TuxSkeletonLayout) view.findViewById(R.id.urw);
    }
}
