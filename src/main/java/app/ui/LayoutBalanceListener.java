/*
 * Global-layout callback that, once the card's views have been measured, sets the text container's
 * padding and margins so it fits beside the avatar and, in photo mode, an icon, then calls
 * MusicCardUtils.layoutAnchor to place the anchor. It needs widths that exist only after a layout
 * pass, so it runs from the container's ViewTreeObserver rather than at construction.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class LayoutBalanceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Aweme aweme;
    public final AvatarView avatarView;
    public final View cropLayout;
    public final TuxIconView iconView;
    public final LinearLayout container;
    public final View anchorView;
    public final TuxTextView textView;

    public LayoutBalanceListener(View view, View view2, LinearLayout linearLayout, AvatarView avatarView, TuxIconView iconView, TuxTextView textView, Aweme aweme) {
        this.container = linearLayout;
        this.textView = textView;
        this.aweme = aweme;
        this.cropLayout = view;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.anchorView = view2;
    }

    // Runs once: removes itself, then fits the container's margins to the measured widths.
    @Override
    public void onGlobalLayout() {
        ViewCallProxy.removeOnGlobalLayoutListener(this.container.getViewTreeObserver(), this);
        // Read once, so every branch below sees the same value.
        boolean paddingEnabled = MusicCardUtils.paddingEnabled;
        if (paddingEnabled) {
            TuxTextView view = this.textView;
            // Replaces the left padding with 4dp in pixels, keeping top, right and bottom.
            int paddingStart = DimensionUtils.toPixels(DpConverter.toDpUnit(4));
            view.setPadding(paddingStart, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
        if (AwemeExtKt.isPhotoMode(this.aweme)) {
            TuxIconView icon = this.iconView;
            // In photo mode without an icon view, no margins change and layoutAnchor is not
            // called.
            if (icon != null) {
                ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
                // The icon's footprint is its width plus both margins.
                int iconSpace = icon.getWidth() + iconParams.getMarginStart() + iconParams.getMarginEnd();
                // Adjusts only when the container is at least as wide as the anchor width minus
                // 8dp on each side, the icon footprint and another 8dp. At 3x density with a
                // 1000px anchor and a 60px icon, the limit is 1000-48-60-24=868, so a 900px
                // container is adjusted.
                if (this.container.getWidth()
                        >= this.anchorView.getWidth() - DimensionUtils.toPixels(DpConverter.toDpUnit(8)) * 2 - iconSpace - DimensionUtils.toPixels(DpConverter.toDpUnit(8))) {
                    ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) this.container.getLayoutParams();
                    // Same as the limit without the last 8dp; in the example 1000-48-60=892.
                    int maxWidth = this.anchorView.getWidth() - DimensionUtils.toPixels(DpConverter.toDpUnit(8)) * 2 - iconSpace;
                    if (paddingEnabled) {
                        FrameLayout.LayoutParams cropParams = (FrameLayout.LayoutParams) this.cropLayout.getLayoutParams();
                        // Pins the crop layout to the start edge and shifts the container past the
                        // avatar by the avatar's width.
                        cropParams.gravity = Gravity.START;
                        ViewCallProxy.setViewLayoutParams(this.cropLayout, cropParams);
                        containerParams.setMarginStart(this.avatarView.getWidth());
                    }
                    // End margin is anchor width minus maxWidth minus 16dp; in the example
                    // 1000-892-48=60px.
                    containerParams.setMarginEnd(this.anchorView.getWidth() - maxWidth - DimensionUtils.toPixels(DpConverter.toDpUnit(16)));
                    ViewCallProxy.setContainerLayoutParams(this.container, containerParams);
                }
                // Runs in photo mode whether or not the container was resized, with 8dp spacing
                // and the icon's width.
                MusicCardUtils.layoutAnchor(this.aweme, this.cropLayout, this.container.getWidth(), this.anchorView.getWidth(), DimensionUtils.toPixels(DpConverter.toDpUnit(8)),
                        icon.getWidth(), DimensionUtils.toPixels(DpConverter.toDpUnit(8)));
            }
            return;
        }
        // Non-photo mode: same start alignment as above, but no end margin is set.
        if (paddingEnabled) {
            ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) this.container.getLayoutParams();
            FrameLayout.LayoutParams cropParams = (FrameLayout.LayoutParams) this.cropLayout.getLayoutParams();
            cropParams.gravity = Gravity.START;
            ViewCallProxy.setViewLayoutParams(this.cropLayout, cropParams);
            containerParams.setMarginStart(this.avatarView.getWidth());
        }
        // No icon here, so its width and spacing are passed as 0.
        MusicCardUtils.layoutAnchor(this.aweme, this.cropLayout, this.container.getWidth(), this.anchorView.getWidth(), DimensionUtils.toPixels(DpConverter.toDpUnit(8)), 0, 0);
    }
}
