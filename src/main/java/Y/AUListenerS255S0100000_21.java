/*
 * Bundles fourteen ValueAnimator update listeners behind one type code, with a stored target and a
 * switch in onAnimationUpdate that calls one static body per code. Bodies 0 and 9 compute a
 * pulsing alpha from a looping integer value, 1, 5 to 8 and 12 apply rectangles, heights or widths
 * to view layout params, 10 offsets a content view and optionally a preview surface, and 2, 4, 11
 * and 13 forward a float or a scaled fraction to another object; body 3 only logs the target's
 * alpha. Each body casts target to the class it needs, so the code passed to the constructor must
 * match the target.
 */
package Y;

import app.StringBuilderUtils;
import app.ui.RtlUtils4;
import app.ui.ViewUtils5;
import app.ui.CarouselUtilsKt;
import app.ui.HeightAnimHolder;
import app.ui.FilterSwipeHandler;
import app.ui.FilterLoopSwipeHandler;
import app.ui.CollageTransitionHelper;
import app.ui.DualPanelSwitchLayout;
import app.ui.PhotoShutterView;
import app.ui.ProgressCalculator;
import app.ui.BottomPanelController3;
import app.ui.ChangeCameraModeFragment;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.shortvideo.component.CreativeEditComponent;

/**
 * type is fixed at construction while target stays public and writable, so changing target
 * redirects the following frames.
 */
public class AUListenerS255S0100000_21 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses the body run per frame; codes outside 0 to 13 do nothing.
     */
    public final int type;
    /**
     * Receiver of the updates; its class must match the selected body's cast.
     */
    public Object target;

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Dispatches to the listener body selected by type
        switch (this.type) {
            case 0:
                AUListenerS255S0100000_21.onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                AUListenerS255S0100000_21.onAnimationUpdate$1(this, valueAnimator);
                return;
            case 2:
                AUListenerS255S0100000_21.onAnimationUpdate$2(this, valueAnimator);
                return;
            case 3:
                AUListenerS255S0100000_21.onAnimationUpdate$3(this, valueAnimator);
                return;
            case 4:
                AUListenerS255S0100000_21.onAnimationUpdate$4(this, valueAnimator);
                return;
            case 5:
                AUListenerS255S0100000_21.onAnimationUpdate$5(this, valueAnimator);
                return;
            case 6:
                AUListenerS255S0100000_21.onAnimationUpdate$6(this, valueAnimator);
                return;
            case 7:
                AUListenerS255S0100000_21.onAnimationUpdate$7(this, valueAnimator);
                return;
            case 8:
                AUListenerS255S0100000_21.onAnimationUpdate$8(this, valueAnimator);
                return;
            case 9:
                AUListenerS255S0100000_21.onAnimationUpdate$9(this, valueAnimator);
                return;
            case 10:
                AUListenerS255S0100000_21.onAnimationUpdate$10(this, valueAnimator);
                return;
            case 11:
                AUListenerS255S0100000_21.onAnimationUpdate$11(this, valueAnimator);
                return;
            case 12:
                AUListenerS255S0100000_21.onAnimationUpdate$12(this, valueAnimator);
                return;
            case 13:
                AUListenerS255S0100000_21.onAnimationUpdate$13(this, valueAnimator);
                return;
            // Unknown codes ignore every frame.
            default:
                return;
        }
    }

    /**
     * Stores the pair without checking it; a mismatch surfaces only on the first frame.
     */
    public AUListenerS255S0100000_21(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Parses the animated value's string form as an int and keeps the remainder modulo 1000, so a
     * value counting up through the thousands repeats the pulse once per thousand.
     */
    public static final void onAnimationUpdate$0(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        float f = CastIntegerProtector.parseInt(valueAnimator.getAnimatedValue().toString()) % 1000 * 1.0f;
        // Within each 1000-step cycle: rises from 0.3 to 1.0 over the first 300, then falls back to 0.3
        float f2 = f < ((float) 300) ? ((f / 300) * (1.0f - 0.3f)) + 0.3f : 1.0f - (((f - 300) / (1000 - 300)) * (1.0f - 0.3f));
        // For example, 2150 gives f = 150 and alpha 150/300 × 0.7 + 0.3 = 0.65, while 2650 gives f
        // = 650 and alpha 1.0 − (350/700) × 0.7 = 0.65; the peak of 1.0 falls at f = 300.
        ViewUtils5.setContainerAlpha(((BottomPanelController3) aUListenerS255S0100000_21.target).container, f2);
    }

    /**
     * Copies the animated Rect into the cover view's margin layout params: width and height from
     * its size, top margin from rect.top and the left margin from rect.left, then reapplies the
     * params. A view whose params are not margin params is left untouched.
     */
    public static final void onAnimationUpdate$1(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Rect rect = (Rect) animatedValue;
        View view = ((ChangeCameraModeFragment) aUListenerS255S0100000_21.target).coverView;
        if (view == null) {
            view = null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            return;
        }
        ChangeCameraModeFragment changeCameraModeFragment = (ChangeCameraModeFragment) aUListenerS255S0100000_21.target;
        marginLayoutParams.width = rect.width();
        marginLayoutParams.height = rect.height();
        marginLayoutParams.topMargin = rect.top;
        View view2 = changeCameraModeFragment.coverView;
        if (view2 == null) {
            view2 = null;
        }
        // The left inset goes through the RTL helper with the view's context instead of being set
        // directly; the other three margin arguments are passed as null.
        RtlUtils4.applyMargins(marginLayoutParams, view2.getContext(), rect.left, null, null, null, true);
        ImageView imageView = changeCameraModeFragment.coverView;
        ViewUtils5.setImageViewLayoutParams(imageView != null ? imageView : null, marginLayoutParams);
    }

    /**
     * Forwards a Float value unchanged to updateValue on the component's defaultUrl; any other
     * type throws ClassCastException.
     */
    public static final void onAnimationUpdate$2(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ((CreativeEditComponent) aUListenerS255S0100000_21.target).defaultUrl.updateValue(floatValue);
    }

    /**
     * Changes no state: it logs the target view group's current alpha on each frame, building the
     * message with a builder obtained from and released back to StringBuilderUtils.
     */
    public static final void onAnimationUpdate$3(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        CarouselUtilsKt.log("CameraEffectCarouselBottomFuncComponentScene", StringBuilderUtils.release(StringBuilderUtils.obtain().append("showWithAnimV2 alpha: ").append(((ViewGroup) aUListenerS255S0100000_21.target).getAlpha())));
    }

    /**
     * Ignores the animated value and scales the animated fraction to 0 to 2000, truncating toward
     * zero; a fraction of 0.4 sets progress to 800. The fraction already includes the animator's
     * interpolation, so progress need not grow linearly in time.
     */
    public static final void onAnimationUpdate$4(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        ((PhotoShutterView) aUListenerS255S0100000_21.target).progress.setValue((long) (valueAnimator.getAnimatedFraction() * 2000L));
    }

    /**
     * Writes the animated Integer into the target view's height and reapplies that same params
     * object through ViewUtils5.
     */
    public static final void onAnimationUpdate$5(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = ((HeightAnimHolder) aUListenerS255S0100000_21.target).targetView.getLayoutParams();
        layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewUtils5.setViewLayoutParams(((HeightAnimHolder) aUListenerS255S0100000_21.target).targetView, layoutParams);
    }

    /**
     * Same as body 5.
     */
    public static final void onAnimationUpdate$6(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = ((HeightAnimHolder) aUListenerS255S0100000_21.target).targetView.getLayoutParams();
        layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewUtils5.setViewLayoutParams(((HeightAnimHolder) aUListenerS255S0100000_21.target).targetView, layoutParams);
    }

    /**
     * Same as body 5.
     */
    public static final void onAnimationUpdate$7(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = ((HeightAnimHolder) aUListenerS255S0100000_21.target).targetView.getLayoutParams();
        layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewUtils5.setViewLayoutParams(((HeightAnimHolder) aUListenerS255S0100000_21.target).targetView, layoutParams);
    }

    /**
     * Same as body 5.
     */
    public static final void onAnimationUpdate$8(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = ((HeightAnimHolder) aUListenerS255S0100000_21.target).targetView.getLayoutParams();
        layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewUtils5.setViewLayoutParams(((HeightAnimHolder) aUListenerS255S0100000_21.target).targetView, layoutParams);
    }

    /**
     * Gives the same pulse as body 0 for values up to 5000, computed in double, then a linear fade
     * for values above 5000.
     */
    public static final void onAnimationUpdate$9(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        double f;
        ProgressCalculator progressCalculator = (ProgressCalculator) aUListenerS255S0100000_21.target;
        // Any exception from parsing, casting or setting alpha is swallowed, so that frame simply
        // leaves the alpha unchanged.
        try {
            int parseInt = CastIntegerProtector.parseInt(valueAnimator.getAnimatedValue().toString());
            float f2 = parseInt % 1000;
            if (parseInt > 5000) {
                // Past 5000 the value fades out, and the end is signalled at 5500
                f = 1.0f - (f2 / 500.0f);
                // Exact equality is used, so the end flag is set only on a frame whose value is
                // exactly 5500.
                if (parseInt == 5500) {
                    progressCalculator.setAnimationEnded(true);
                }
            } else {
                // Within each 1000-step cycle: rises from 0.3 to 1.0 over the first 300, then falls back to 0.3
                f = f2 < ((float) 300) ? ((f2 / 300.0f) * 0.7) + 0.3 : 1.0 - (((f2 - 300.0f) / (1000 - 300)) * 0.7);
            }
            // For example, 5250 gives f2 = 250 and alpha 1 − 250/500 = 0.5, and 5500 gives f2 =
            // 500 and alpha 0.0.
            ViewUtils5.setViewAlpha(progressCalculator.indicatorView, (float) f);
        } catch (Exception unused) {
        }
    }

    /**
     * Negates the animated Integer, so a value of 120 offsets the content view by −120 through
     * ViewUtils5; the pivot is set to the top-left corner on every frame before the offset. A
     * missing content view skips those steps without stopping the surface update.
     */
    public static final void onAnimationUpdate$10(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        float f = -(float) ((Integer) valueAnimator.getAnimatedValue()).intValue();
        CollageTransitionHelper collageTransitionHelper = (CollageTransitionHelper) aUListenerS255S0100000_21.target;
        View view = collageTransitionHelper.contentView;
        if (view != null) {
            view.setPivotX(0.0f);
        }
        CollageTransitionHelper collageTransitionHelper2 = (CollageTransitionHelper) aUListenerS255S0100000_21.target;
        View view2 = collageTransitionHelper2.contentView;
        if (view2 != null) {
            view2.setPivotY(0.0f);
        }
        CollageTransitionHelper collageTransitionHelper3 = (CollageTransitionHelper) aUListenerS255S0100000_21.target;
        View view3 = collageTransitionHelper3.contentView;
        if (view3 != null) {
            ViewUtils5.setViewOffset(view3, f);
        }
        CollageTransitionHelper collageTransitionHelper4 = (CollageTransitionHelper) aUListenerS255S0100000_21.target;
        // When syncSurface is set, the owner's preview surface view, if present, receives the same
        // offset so both move together.
        if (collageTransitionHelper4.syncSurface) {
            SurfaceView surfaceView = collageTransitionHelper4.owner.getPreview().getSurfaceView();
            if (surfaceView != null) {
                ViewUtils5.setSurfaceViewOffset(surfaceView, f);
            }
        }
    }

    /**
     * Passes the animated Float to the handler's onFilterScroll; body 13 does the same for
     * FilterSwipeHandler.
     */
    public static final void onAnimationUpdate$11(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        ((FilterLoopSwipeHandler) aUListenerS255S0100000_21.target).onFilterScroll((Float) valueAnimator.getAnimatedValue());
    }

    /**
     * Sets the left panel's width to the animated Integer and the right panel's to leftWidth −
     * value + rightWidth, so the two sum to leftWidth + rightWidth; with 600 and 400 and a value
     * of 250 the right panel gets 750.
     */
    public static final void onAnimationUpdate$12(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams;
        View view = ((DualPanelSwitchLayout) aUListenerS255S0100000_21.target).leftContent;
        // Only RelativeLayout params are resized; a view with other or no params keeps its width,
        // but requestLayout on the target still runs at the end.
        if (view != null && (layoutParams = view.getLayoutParams()) != null) {
            RelativeLayout.LayoutParams layoutParams2 = layoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams : null;
            if (layoutParams2 != null) {
                layoutParams2.width = ((Integer) valueAnimator.getAnimatedValue()).intValue();
            }
        }
        View view2 = ((DualPanelSwitchLayout) aUListenerS255S0100000_21.target).rightContent;
        if (view2 != null) {
            DualPanelSwitchLayout dualPanelSwitchLayout = (DualPanelSwitchLayout) aUListenerS255S0100000_21.target;
            int intValue = (dualPanelSwitchLayout.leftWidth - ((Integer) valueAnimator.getAnimatedValue()).intValue()) + dualPanelSwitchLayout.rightWidth;
            ViewGroup.LayoutParams layoutParams3 = view2.getLayoutParams();
            if (layoutParams3 != null) {
                RelativeLayout.LayoutParams layoutParams4 = layoutParams3 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams3 : null;
                if (layoutParams4 != null) {
                    layoutParams4.width = intValue;
                }
            }
        }
        ((DualPanelSwitchLayout) aUListenerS255S0100000_21.target).requestLayout();
    }

    /**
     * Mirrors body 11 for the FilterSwipeHandler target.
     */
    public static final void onAnimationUpdate$13(AUListenerS255S0100000_21 aUListenerS255S0100000_21, ValueAnimator valueAnimator) {
        ((FilterSwipeHandler) aUListenerS255S0100000_21.target).onFilterScroll((Float) valueAnimator.getAnimatedValue());
    }
}
