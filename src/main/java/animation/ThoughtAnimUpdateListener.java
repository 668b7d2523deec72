/*
 * Five frame updaters for story thought creation and profile nav bar views, sharing two untyped
 * references, primary and secondary, whose types depend on kind. The color mode cross-fades footer
 * colors between white and black and moves the scroll view's bottom padding between its soft-input
 * hidden and shown values. Two modes fade a nav bar center view, and the others set a layout
 * height or an outline radius. A primary or secondary of the wrong type for kind throws
 * ClassCastException on the first frame.
 */
package animation;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ArgbEvaluator2;
import app.ui.AvatarThoughtViewHolder;
import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import common.ElementRef;
import common.IconTintButton;
import app.ui.LayoutParamsView;
import app.ui.OutlineHolder;
import app.ui.SoftInputPaddingConfig;
import app.ui.ViewAttachTracker;
import common.ViewUtils2;

import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment;
import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;
import com.ss.android.ugc.tiktok.lite.R;

public class ThoughtAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update this listener performs.
    public final int kind;
    /**
     * By kind: a StoryThoughtCreationFragment, an ElementRef, layout params or an OutlineHolder.
     */
    public Object primary;
    public Object secondary;

    public ThoughtAnimUpdateListener(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                updateThoughtColors((ThoughtAnimUpdateListener) (Object) this, animator);
                break;
            case 1:
                updateNavBarCenter((ThoughtAnimUpdateListener) (Object) this, animator);
                break;
            case 2:
                updateNavBarCenterAgain((ThoughtAnimUpdateListener) (Object) this, animator);
                break;
            case 3:
                updateLayoutHeight((ThoughtAnimUpdateListener) (Object) this, animator);
                break;
            case 4:
                updateOutlineRadius((ThoughtAnimUpdateListener) (Object) this, animator);
                break;
        }
    }

    public static final void updateThoughtColors(ThoughtAnimUpdateListener listener, ValueAnimator animator) {
        float fraction = (Float) animator.getAnimatedValue();
        SoftInputPaddingConfig config = ((StoryThoughtCreationFragment) listener.primary).getCreationState().paddingConfig;
        // Opaque white and opaque black in ARGB. primaryColor goes from white to black as fraction
        // rises while secondaryColor goes the other way, so footer text and icon stay opposite to
        // the footer background.
        int cursorStart = 0xFFFFFFFF;
        int cursorEnd = 0xFF000000;
        int primaryColor = ArgbEvaluator2.evaluate(fraction, cursorStart, cursorEnd);
        int secondaryColor = ArgbEvaluator2.evaluate(fraction, cursorEnd, cursorStart);
        // Fraction 0 gives the hidden-input padding and 1 the shown one; with shown 8 dp, hidden
        // 24 dp and fraction 0.5 it is 8 + 16 * 0.5 = 16 dp before conversion to pixels.
        int bottomPadding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(config.getScrollViewPaddingBottomOnSoftInputShownDp()
                + (config.getScrollViewPaddingBottomOnSoftInputHiddenDp() - config.getScrollViewPaddingBottomOnSoftInputShownDp()) * (1.0f - fraction)));
        ((StoryThoughtCreationFragment) listener.primary).getCreationState().textColor = secondaryColor;
        View footerBackground = ((AvatarThoughtViewHolder) listener.secondary).footer;
        // Each footer reference is null-checked separately, so a missing view is skipped while the
        // rest still update.
        if (footerBackground != null) {
            footerBackground.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
        }
        TextView footerText = ((AvatarThoughtViewHolder) listener.secondary).footer;
        if (footerText != null) {
            footerText.setTextColor(secondaryColor);
        }
        IconTintButton footerIcon = ((AvatarThoughtViewHolder) listener.secondary).footer;
        if (footerIcon != null) {
            footerIcon.setIconTintColor(secondaryColor);
        }
        View scrollView = ((AvatarThoughtViewHolder) listener.secondary).scrollView;
        if (scrollView != null) {
            // Left and right padding are kept; the top is recomputed from the config on every
            // frame rather than animated.
            scrollView.setPadding(scrollView.getPaddingLeft(),
                    DimensionUtils2.roundToInt(DpConverter2.dpToPx(
                            ((StoryThoughtCreationFragment) listener.primary).getCreationState().paddingConfig.getScrollViewPaddingTopDp())),
                    scrollView.getPaddingRight(),
                    bottomPadding);
        }
    }

    /**
     * Looks the view up again on every frame and overwrites the ElementRef's element, null
     * included, so the shared ref holds this frame's lookup. The alpha is the animator's Float
     * value unchanged.
     */
    public static final void updateNavBarCenter(ThoughtAnimUpdateListener listener, ValueAnimator animator) {
        ((ElementRef) listener.primary).element = ((ProfileNavBarCenterComponent) listener.secondary).getContainerView().findViewById(R.id.og6);
        LinearLayout view = (LinearLayout) ((ElementRef) listener.primary).element;
        if (view != null) {
            ViewUtils2.setLayoutAlpha(view, (Float) animator.getAnimatedValue());
        }
    }

    /**
     * Identical to updateNavBarCenter, so kinds 1 and 2 behave the same.
     */
    public static final void updateNavBarCenterAgain(ThoughtAnimUpdateListener listener, ValueAnimator animator) {
        ((ElementRef) listener.primary).element = ((ProfileNavBarCenterComponent) listener.secondary).getContainerView().findViewById(R.id.og6);
        LinearLayout view = (LinearLayout) ((ElementRef) listener.primary).element;
        if (view != null) {
            ViewUtils2.setLayoutAlpha(view, (Float) animator.getAnimatedValue());
        }
    }

    public static final void updateLayoutHeight(ThoughtAnimUpdateListener listener, ValueAnimator animator) {
        int height = (Integer) animator.getAnimatedValue();
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) listener.primary;
        // The params are mutated and then set back on the view, because setLayoutParams is what
        // requests a new layout with the changed height.
        params.height = height;
        View view = (LayoutParamsView) listener.secondary;
        ViewAttachTracker.track(view);
        view.setLayoutParams(params);
    }

    public static final void updateOutlineRadius(ThoughtAnimUpdateListener listener, ValueAnimator animator) {
        // The radius is stored before invalidateOutline, so an outline rebuilt in response reads
        // the new value.
        int radius = (Integer) animator.getAnimatedValue();
        ((OutlineHolder) listener.primary).radius = radius;
        ((View) listener.secondary).invalidateOutline();
    }
}
