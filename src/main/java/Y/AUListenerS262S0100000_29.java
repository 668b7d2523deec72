/*
 * Drives seven unrelated frame-by-frame animations through one ValueAnimator listener. The
 * constructor stores a target and a type code, and each frame onAnimationUpdate picks one static
 * branch by type; that branch casts target to the class it expects. Branches 0 and 1 shift a
 * bottom margin, 2 and 5 fade a view (2 can slide a bottom popup instead), 3 scales a view, 4
 * slides a guide layout while fading its texts, and 6 cross-fades two navigation bars. The type
 * and the target's class must match, or the cast throws ClassCastException. A type outside 0 to 6
 * makes every frame do nothing.
 */
package Y;

import X.ActionState5;
import X.BaseBubble;
import X.BottomMarginListener;
import X.DualNavBarLayout;
import X.MixMallPopupView;
import X.PopupStyle;
import X.SearchGuideFragment;
import X.ViewAttachTracker;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend.ExtendAlbumAssem;

public class AUListenerS262S0100000_29 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update branch runs.
    public final int type;
    /**
     * Must be an ExtendAlbumAssem for types 0 and 1, a MixMallPopupView for 2, a View for 3, a
     * SearchGuideFragment for 4, a BaseBubble for 5 and a DualNavBarLayout for 6.
     */
    public Object target;

    public AUListenerS262S0100000_29(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Subtracts the animated value, cut to an int toward zero, from the assem's stored
     * bottomMargin and passes the result on. For example, a bottomMargin of 120 and a value of
     * 30.7 give 90. Nothing happens while no listener is set, and a non-Float animated value
     * throws on the cast.
     */
    public static final void onAnimationUpdate$0(AUListenerS262S0100000_29 listener, ValueAnimator valueAnimator) {
        ExtendAlbumAssem extendAlbumAssem = (ExtendAlbumAssem) listener.target;
        BottomMarginListener bottomMarginListener = extendAlbumAssem.bottomMarginListener;
        if (bottomMarginListener != null) {
            bottomMarginListener.updateBottomMargin(extendAlbumAssem.bottomMargin - ((int) ((Float) valueAnimator.getAnimatedValue()).floatValue()));
        }
    }

    /**
     * Runs the same margin computation as branch 0, for animators registered with type 1.
     */
    public static final void onAnimationUpdate$1(AUListenerS262S0100000_29 listener, ValueAnimator valueAnimator) {
        ExtendAlbumAssem extendAlbumAssem = (ExtendAlbumAssem) listener.target;
        BottomMarginListener bottomMarginListener = extendAlbumAssem.bottomMarginListener;
        if (bottomMarginListener != null) {
            bottomMarginListener.updateBottomMargin(extendAlbumAssem.bottomMargin - ((int) ((Float) valueAnimator.getAnimatedValue()).floatValue()));
        }
    }

    /**
     * Reads the animated value as a progress fraction and falls back to 1 when it is not a Float.
     * It then fades the popup's content view, or slides it for bottom-style popups.
     */
    public static final void onAnimationUpdate$2(AUListenerS262S0100000_29 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f = null;
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        // The fallback of 1 means a value of the wrong type leaves the view fully shown, at full
        // alpha or zero offset.
        float floatValue = 1.0f;
        if (((Float) animatedValue) != null) {
            f = (Float) animatedValue;
        }
        Object obj = listener.target;
        if (f != null) {
            floatValue = f.floatValue();
        }
        MixMallPopupView mixMallPopupView = (MixMallPopupView) obj;
        ActionState5 actionState5 = mixMallPopupView.config.actionState;
        // A missing action state counts as a non-bottom popup, so the view fades.
        if (actionState5 == null || actionState5.popupStyle != PopupStyle.BOTTOM_POPUP) {
            View view = mixMallPopupView.contentView;
            ViewAttachTracker.checkView(view);
            view.setAlpha(floatValue);
            return;
        }
        // Bottom popups slide in from below instead of fading.
        View view2 = mixMallPopupView.contentView;
        // The offset is the hidden share of the measured height. A value of 0.25 on a 400px view
        // gives translationY 300, and a value of 1 gives 0, the resting place.
        float measuredHeight = ((float) (1 - floatValue)) * ((float) view2.getMeasuredHeight());
        ViewAttachTracker.checkView(view2);
        view2.setTranslationY(measuredHeight);
    }

    /**
     * Applies one value to both axes, so the view scales evenly about its pivot.
     */
    public static final void onAnimationUpdate$3(AUListenerS262S0100000_29 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewUtils5.setScaleX((View) listener.target, floatValue);
        ViewUtils5.setScaleY((View) listener.target, floatValue);
    }

    public static final void onAnimationUpdate$4(AUListenerS262S0100000_29 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float f2 = (Float) animatedValue;
        // As in branch 2, a non-Float value counts as finished progress, 1.
        float floatValue = f2 != null ? f2.floatValue() : 1.0f;
        SearchGuideFragment searchGuideFragment = (SearchGuideFragment) listener.target;
        LinearLayout linearLayout = searchGuideFragment.guideLayout;
        // Until the guide layout exists, nothing changes, not even the text alphas.
        if (linearLayout != null) {
            float height = (float) linearLayout.getHeight();
            // This is the starting offset, minus the height plus half of (height minus 8). For a
            // height of 100 it is -100 + 46 = -54.
            float f3 = (-height) + (1.0f * ((height - ((float) 8)) / ((float) 2)));
            // Moves in a straight line from the start offset to 0. With the start at -54, a value
            // of 0.5 gives -27 and a value of 1 gives 0.
            ViewUtils5.setOffsetY(linearLayout, f3 + ((((float) 0) - f3) * floatValue));
            TuxTextView tuxTextView = searchGuideFragment.titleView;
            if (tuxTextView != null) {
                ViewUtils5.setAlpha(tuxTextView, floatValue);
            }
            TuxTextView tuxTextView2 = searchGuideFragment.subtitleView;
            TuxTextView tuxTextView3 = tuxTextView2 != null ? tuxTextView2 : null;
            if (tuxTextView3 != null) {
                // The subtitle dims while the title brightens. A value of 0 leaves it at alpha 1,
                // and a value of 1 brings it to 0.6.
                ViewUtils5.setAlpha(tuxTextView3, 1.0f - (0.4f * floatValue));
            }
        }
    }

    public static final void onAnimationUpdate$5(AUListenerS262S0100000_29 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f = null;
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        float floatValue = 1.0f;
        if (((Float) animatedValue) != null) {
            f = (Float) animatedValue;
        }
        View bubbleView = ((BaseBubble) listener.target).getBubbleView();
        if (f != null) {
            floatValue = f.floatValue();
        }
        ViewAttachTracker.checkView(bubbleView);
        bubbleView.setAlpha(floatValue);
    }

    public static final void onAnimationUpdate$6(AUListenerS262S0100000_29 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The two alphas always add up to 1. A value of 0.3 gives the secondary bar 0.7 and the
        // primary bar 0.3.
        ViewUtils5.applyAlpha(((DualNavBarLayout) listener.target).navBarSecondary, 1 - floatValue);
        ViewUtils5.applyAlpha(((DualNavBarLayout) listener.target).navBarPrimary, floatValue);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Types are checked in order, and an unmatched type falls through with no effect.
        int i = this.type;
        if (i == 0) {
            onAnimationUpdate$0(this, valueAnimator);
        } else if (i == 1) {
            onAnimationUpdate$1(this, valueAnimator);
        } else if (i == 2) {
            onAnimationUpdate$2(this, valueAnimator);
        } else if (i == 3) {
            onAnimationUpdate$3(this, valueAnimator);
        } else if (i == 4) {
            onAnimationUpdate$4(this, valueAnimator);
        } else if (i == 5) {
            onAnimationUpdate$5(this, valueAnimator);
        } else if (i == 6) {
            onAnimationUpdate$6(this, valueAnimator);
        }
    }
}
