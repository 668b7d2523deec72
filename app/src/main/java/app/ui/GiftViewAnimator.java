/*
 * Moves the gift icon and countdown views between two looks with static calls. animateIn enlarges
 * the icon and shifts both views up and toward the leading edge, or only hides the container when
 * not expanded. animateOut clears those shifts, then either shrinks the icon or hides both views.
 * Neither method keeps state between calls, so the caller must pass the current state every time.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes and offsets the gift icon views for the expanded and collapsed states.
 */
public final class GiftViewAnimator {
    /**
     * The sizes and offsets are converted from dp to pixels once, when the class loads, and
     * truncated to int: large 42x20 dp, small 16x13 dp, shift 8 dp across and 5 dp up.
     */
    public static final int SMALL_WIDTH  = (int) ResourceUtils4.dpToPx(16.0f);
    public static final int LARGE_WIDTH  = (int) ResourceUtils4.dpToPx(42.0f);
    public static final int SMALL_HEIGHT = (int) ResourceUtils4.dpToPx(13.0f);
    public static final int LARGE_HEIGHT = (int) ResourceUtils4.dpToPx(20.0f);
    public static final int OFFSET_X     = (int) ResourceUtils4.dpToPx(8.0f);
    public static final int OFFSET_Y     = (int) ResourceUtils4.dpToPx(5.0f);

    /** Shows and offsets the views for the expanded state; otherwise hides the container. */
    public static void animateIn(ImageView countdownView, ViewGroup countdownContainer, View iconView, boolean expanded) {
        // In the collapsed case only the container is hidden and the method returns, so the icon
        // and countdown keep whatever size and offsets they had before.
        if (!expanded) {
            if (countdownContainer != null) ViewUtils.setGone(countdownContainer);
            return;
        }
        ViewUtils.setVisible(countdownContainer);
        // The horizontal shift is positive in right-to-left layouts and negative otherwise, so the
        // views always move toward the leading edge; the vertical shift is always negative, which
        // moves them up.
        float offX = ResourceUtils4.isRtl() ? OFFSET_X : -OFFSET_X;
        float offY = -OFFSET_Y;
        if (iconView != null) {
            ViewUtils.setVisible(iconView);
            // Width and height are applied in two separate setLayoutParams calls, each on the
            // view's current params, so getLayoutParams must return non-null params.
            int lp = LARGE_WIDTH;
            { ViewGroup.LayoutParams _lp = iconView.getLayoutParams(); _lp.width = lp; ViewUtils2.setLayoutParams(iconView, _lp); }
            lp = LARGE_HEIGHT;
            { ViewGroup.LayoutParams _lp = iconView.getLayoutParams(); _lp.height = lp; ViewUtils2.setLayoutParams(iconView, _lp); }
            ViewUtils2.setTranslationX(iconView, offX);
            ViewUtils2.setTranslationY(iconView, offY);
        }
        if (countdownView != null) {
            ViewUtils.setVisible(countdownView);
            ViewUtils2.setImageTranslationX(countdownView, offX);
            // The countdown image rises only 1/3.5 as far as the icon, so with the 5 dp shift it
            // moves about 1.43 dp up.
            ViewUtils2.setImageTranslationY(countdownView, offY / 3.5f);
        }
    }

    /** Resets the offsets and shows the views at small size, or hides them. */
    public static void animateOut(ImageView countdownView, View iconView, boolean collapsed) {
        // Offsets are cleared before the visibility branch, so even hidden views come back at zero
        // translation the next time they are shown.
        if (iconView != null) {
            ViewUtils2.setTranslationX(iconView, 0.0f);
            ViewUtils2.setTranslationY(iconView, 0.0f);
        }
        if (countdownView != null) {
            ViewUtils2.setImageTranslationX(countdownView, 0.0f);
            ViewUtils2.setImageTranslationY(countdownView, 0.0f);
        }
        // The expanded width and height are replaced by the small 16x13 dp size only in this
        // branch; the else branch hides both views and leaves their sizes as they were.
        if (collapsed) {
            if (countdownView != null) ViewUtils.setVisible(countdownView);
            if (iconView != null) {
                ViewUtils.setVisible(iconView);
                int smallW = SMALL_WIDTH;
                { ViewGroup.LayoutParams _lp = iconView.getLayoutParams(); _lp.width = smallW; ViewUtils2.setLayoutParams(iconView, _lp); }
                int smallH = SMALL_HEIGHT;
                { ViewGroup.LayoutParams _lp = iconView.getLayoutParams(); _lp.height = smallH; ViewUtils2.setLayoutParams(iconView, _lp); }
            }
        } else {
            if (countdownView != null) ViewUtils.setGone(countdownView);
            if (iconView != null) ViewUtils.setGone(iconView);
        }
    }
}
