/*
 * Recycler view holder that caches the item root, an image view and a frame container. It gives
 * the container a different background drawable when CurveFeatureFlags.isProEnabled() returns
 * true.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

import unnamed.CurveFeatureFlags;

public final class ItemViewHolder13 extends RecyclerView.ViewHolder {

    public final View root;
    public final SmartImageView imageView;
    public final FrameLayout container;

    public ItemViewHolder13(View view) {
        super(view);
        this.root = view;
        this.imageView = (SmartImageView) view.findViewById(R.id.jlu);
        // The container is not null-checked, so an item layout without this id throws in the flag
        // branch when setBackground is called.
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.kmf);
        if (CurveFeatureFlags.isProEnabled()) {
            layout.setBackground(DrawableUtils3.getDrawable(layout.getRootView().getContext(), R.drawable.at5));
        }
        this.container = layout;
    }
}
