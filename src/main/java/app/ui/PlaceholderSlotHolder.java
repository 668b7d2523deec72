/*
 * Styles a placeholder slot for CutSameClipAdapter once its size is applied. It gives the slot
 * rounded 8 dp corners, centered placeholder text, theme-dependent colors and a badge tint.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderSlotHolder extends MediaItemViewHolder {
    public final CutSameClipAdapter owner;

    public PlaceholderSlotHolder(CutSameClipAdapter cutSameClipAdapter, ViewGroup viewGroup) {
        super(cutSameClipAdapter, viewGroup, 6);
        this.owner = cutSameClipAdapter;
    }

    @Override
    public final void applyDefaultSize(ViewGroup viewGroup) {
        // The base sizing runs first, and the styling below is layered on top of it.
        super.applyDefaultSize(viewGroup);
        Context context = viewGroup.getContext();
        if (this.itemFrame != null) {
            this.itemFrame.setRadius(DimensionUtils2.round(DpConverter2.dpToPx(8)));
        }
        // 17 is Gravity.CENTER, and it is set both on the text and on its frame layout params.
        this.placeholderText.setGravity(17);
        ViewGroup.LayoutParams layoutParams = this.placeholderText.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
            if (layoutParams2 != null) {
                layoutParams2.gravity = 17;
            }
        }
        if (this.thumbnailContainer != null) {
            this.thumbnailContainer.setBackgroundResource(R.drawable.ffo);
        }
        int intValue;
        // The slot background color comes from a dark or light theme attribute. If that cannot be
        // resolved, -1 (opaque white) is used.
        if (ThemeUtils.isDarkTheme(context)) {
            Integer darkColor = ThemeAttrResolver2.resolveColor(R.attr.a0t, context);
            intValue = darkColor != null ? darkColor.intValue() : -1;
        } else {
            Integer lightColor = ThemeAttrResolver2.resolveColor(R.attr.zd, context);
            intValue = lightColor != null ? lightColor.intValue() : -1;
        }
        // The text color is resolved from the same attribute in both themes and also falls back to
        // white.
        Integer textColor = ThemeAttrResolver2.resolveColor(R.attr.a0t, context);
        if (textColor != null) {
            this.placeholderText.setTextColor(textColor.intValue());
        } else {
            this.placeholderText.setTextColor(-1);
        }
        this.slotBackground.setBackground(DrawableFactory.createRect(intValue, 0, (int) DisplayUtils.dp2px(2.0f, viewGroup.getContext()), (int) DisplayUtils.dp2px(6.0f, viewGroup.getContext())));
        ViewUtils5.applyVisibility(8, this.hiddenView);
        ViewUtils5.setVisibility(0, this.visibleView);
        // The badge tint is left unchanged when the attribute does not resolve.
        Integer tintColor = ThemeAttrResolver2.resolveColor(R.attr.a0u, context);
        if (tintColor != null) {
            this.badgeIcon.setTintColor(tintColor.intValue());
        }
    }
}
