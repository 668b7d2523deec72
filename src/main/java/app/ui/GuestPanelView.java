/*
 * Holds the views of one guest panel entry together with its animation state, and switches the
 * entry between two looks. updateState(true) disables the container and applies one background,
 * one icon at 14 dp and a fixed label. updateState(false) re-enables it with the other background
 * and icon at 16 dp, and picks the label from the Long argument. Every view may be null and is
 * checked before use.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class GuestPanelView {
    /**
     * Played by FollowBackGuideAnimator when the new-style guide is off; null means no guide
     * animation.
     */
    public Animatable animatable;
    /**
     * Set by FollowBackGuideAnimator to the fade sequence it starts.
     */
    public AnimatorSet animatorSet;
    public ViewGroup container;
    public LiveIconView iconView;
    public boolean isActive;
    public ScalableTextView2 textView;
    public AvatarView6 zoomCallback;

    public final void updateState(Long l, boolean z) {
        if (z) {
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                viewGroup.setEnabled(false);
            }
            viewGroup = this.container;
            if (viewGroup != null) {
                viewGroup.setClickable(false);
            }
            viewGroup = this.container;
            if (viewGroup != null) {
                viewGroup.setBackgroundResource(R.drawable.e0a);
            }
            LiveIconView liveIconView = this.iconView;
            if (liveIconView != null) {
                liveIconView.setIconAttr(R.attr.ed2);
            }
            // When the icon has no layout params, null reaches ViewUtils5.setLayoutParams
            // unchanged.
            ViewGroup.LayoutParams layoutParams = null;
            LiveIconView liveIconView2 = this.iconView;
            if (liveIconView2 != null) {
                layoutParams = liveIconView2.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ViewHider.dpToPx(14);
                    layoutParams.height = ViewHider.dpToPx(14);
                }
            }
            LiveIconView liveIconView3 = this.iconView;
            if (liveIconView3 != null) {
                ViewUtils5.setLayoutParams(liveIconView3, layoutParams);
            }
            ScalableTextView2 scalableTextView2 = this.textView;
            if (scalableTextView2 != null) {
                scalableTextView2.setText(DisplayUtils3.getStringResource(R.string.tye));
            }
            // Returning here keeps the enabled branch below from running.
            return;
        }
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.setEnabled(true);
        }
        viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.setClickable(true);
        }
        viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.setBackgroundResource(R.drawable.e0_);
        }
        LiveIconView liveIconView4 = this.iconView;
        if (liveIconView4 != null) {
            liveIconView4.setIconAttr(R.attr.e48);
        }
        ViewGroup.LayoutParams layoutParams = null;
        LiveIconView liveIconView5 = this.iconView;
        if (liveIconView5 != null) {
            layoutParams = liveIconView5.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ViewHider.dpToPx(16);
                layoutParams.height = ViewHider.dpToPx(16);
            }
        }
        LiveIconView liveIconView6 = this.iconView;
        if (liveIconView6 != null) {
            ViewUtils5.setLayoutParams(liveIconView6, layoutParams);
        }
        ScalableTextView2 scalableTextView2 = this.textView;
        if (scalableTextView2 != null) {
            // Only a value of exactly 3 selects the tyd label; null or any other number gets nwl.
            // For example, 3 gives tyd and 2 gives nwl.
            scalableTextView2.setText(l != null && l.longValue() == 3 ? DisplayUtils3.getStringResource(R.string.tyd) : DisplayUtils3.getStringResource(R.string.nwl));
        }
    }
}
