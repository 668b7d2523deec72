/*
 * Caches the views of one effect list item, each looked up by id once in the constructor, and lets
 * callers resize the item. Only the progress circle gets a theme-derived background, with a fixed
 * fallback color when the attribute does not resolve. setContentHeight gives the content container
 * the requested height and makes the root taller by a density-adjusted padding.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectItemViewHolder4 extends RecyclerView.ViewHolder {
    public final View rootView;
    public final SmartImageView imageView;
    public final FrameLayout container;
    public final TuxTextView titleView;
    public final ProgressCircleWithBorderView progressView;
    public final TuxIconView iconView;
    public final View dividerView;
    public final MarqueeTuxTextView badgeView;

    public EffectItemViewHolder4(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.imageView = (SmartImageView)itemView.findViewById(R.id.jlu);
        this.container = (FrameLayout)itemView.findViewById(R.id.kmf);
        this.badgeView = (MarqueeTuxTextView)itemView.findViewById(R.id.c4k);
        this.titleView = (TuxTextView)itemView.findViewById(R.id.c4j);
        this.dividerView = itemView.findViewById(R.id.h51);
        ProgressCircleWithBorderView progress = (ProgressCircleWithBorderView)itemView.findViewById(R.id.rjd);
        Context context = progress.getContext();
        // The attribute is resolved against the progress view's own context. A null result falls
        // back to the literal color int.
        Integer color = ThemeAttrResolver2.resolveAttrColor(R.attr.ym, context);
        progress.setBackgroundPaintColor(color != null ? color : -7829368);
        this.progressView = progress;
        TuxIconView icon = (TuxIconView)itemView.findViewById(R.id.sq6);
        this.iconView = icon;
    }

    public final void setContentHeight(int height) {
        // A zero or negative height is ignored, and both views keep their current size.
        if (height > 0) {
            // The container is looked up again from rootView instead of using the cached field. A
            // missing view or missing layout params skips only this step.
            View content = this.rootView.findViewById(R.id.kmf);
            ViewGroup.LayoutParams params;
            if (content != null) {
                params = content.getLayoutParams();
                if (params != null) {
                    params.height = height;
                }
            }

            params = this.rootView.getLayoutParams();
            if (params != null) {
                // The root is 16 dp taller than the content after conversion to pixels; for
                // example, a height of 200 with a 48-pixel padding gives 248.
                int padding = DimensionUtils2.adjustForDensity(DpConverter2.dpToPx(16));
                params.height = height + padding;
            }

        }
    }
}
