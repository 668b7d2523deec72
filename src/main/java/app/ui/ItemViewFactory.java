/*
 * Creates each child for a ViewSwitcher as a wrap-content ScalableTextView2 with a fixed style.
 * The text colour comes from a theme attribute, resolved in the context of the holder's item view.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.ss.android.ugc.tiktok.lite.R;

public final class ItemViewFactory implements ViewSwitcher.ViewFactory {
    public final LiveGiftFavFreqHeaderViewHolder holder;

    @Override
    public final View makeView() {
        ScalableTextView2 scalableTextView2 = new ScalableTextView2(this.holder.itemView.getContext(), null);
        // -2 is WRAP_CONTENT, for both width and height.
        ViewUtils5.applyLayoutParams(scalableTextView2, new FrameLayout.LayoutParams(-2, -2));
        scalableTextView2.applyStyle(R.style.a7r);
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.c76, this.holder.itemView.getContext());
        // The colour is set only when the attribute resolves; otherwise the style's colour stays.
        if (color != null) {
            scalableTextView2.setTextColor(color.intValue());
        }
        return scalableTextView2;
    }

    public ItemViewFactory(LiveGiftFavFreqHeaderViewHolder liveGiftFavFreqHeaderViewHolder) {
        this.holder = liveGiftFavFreqHeaderViewHolder;
    }
}
