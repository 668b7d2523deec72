/*
 * Drives per-frame updates for many unrelated value animations through a single
 * AnimatorUpdateListener type. Each instance pairs an integer tag with an untyped target. On every
 * frame, onAnimationUpdate switches on the tag and hands itself and the animator to one static
 * helper. That helper casts the target to the type it expects and pushes the animator's current
 * value into it, with Integer tags resizing or scrolling views and Float tags setting alpha or
 * progress. The tag and target given to the constructor must agree, because a wrong pairing only
 * fails when the first frame casts.
 */
package Y;

import app.ui.DimensionUtils;
import app.ui.HeaderType;
import app.ui.HeaderView3;
import app.ui.RegionHeaderHolder;
import app.ui.UpdateCallbackHolder;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamic.PoiDynamicBottomBarComponent;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamicscroll.PoiScrollBottomBarComponent;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.PoiDynamicDetailNavBar;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.normal.PoiDetailNavBar;
import com.ss.android.ugc.aweme.poi.detail.container.navbar.popup.PoiHeaderPopTextAssem;
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBottomBarAssem;

import kotlin.jvm.functions.Function1;

// One listener class shared by several animations; the tag selects which update runs.
public class AUListenerS256S0100000_22 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction and consulted on every frame. Values outside 0 to 13 make every update
     * a no-op.
     */
    public final int tag;
    /**
     * The object the chosen helper casts and mutates. Its runtime type must match the helper's
     * cast, or a ClassCastException is thrown on the first frame.
     */
    public Object target;

    /**
     * Stores the pair without checking it, so no cast happens until the animator reports a frame.
     */
    public AUListenerS256S0100000_22(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    /**
     * The animator must yield Integer values. Each frame sets the view's layout height in pixels
     * (a value of 120 gives a 120 px tall view) and hands the mutated params back through
     * ViewUtils5 so the change applies. The view must already have layout params, since they are
     * dereferenced directly.
     */
    public static final void onAnimationUpdate$0(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        layoutParams.height = intValue;
        ViewUtils5.setLayoutParams((View) listener.target, layoutParams);
    }

    /**
     * Passes the boxed Integer unconverted, together with the view, to DimensionUtils. A
     * non-Integer value throws on the cast.
     */
    public static final void onAnimationUpdate$1(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        DimensionUtils.applyDimension((Integer) valueAnimator.getAnimatedValue(), (View) listener.target);
    }

    /**
     * Unlike tag 0, a non-Integer value leaves the width untouched instead of throwing.
     * requestLayout still runs, so the view is remeasured with its previous width.
     */
    public static final void onAnimationUpdate$10(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        View view = (View) listener.target;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num != null) {
                layoutParams.width = num.intValue();
            }
        }
        view.requestLayout();
    }

    /**
     * Animates height and top margin together, and does nothing at all when the view's params
     * carry no margins.
     */
    public static final void onAnimationUpdate$11(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                View view = (View) listener.target;
                Object animatedValue = valueAnimator.getAnimatedValue();
                if (animatedValue instanceof Integer) {
                    Integer num = (Integer) animatedValue;
                    if (num != null) {
                        int intValue = num.intValue();
                        // getHeight still reports the height from the last layout pass, so with
                        // 200 laid out and 260 animated the top margin becomes -60.
                        marginLayoutParams.height = intValue;
                        // keeps the bottom edge in place while the height changes
                        marginLayoutParams.topMargin = view.getHeight() - intValue;
                    }
                }
                // Runs even when the animated value is not an Integer, in which case neither field
                // has changed.
                view.requestLayout();
            }
        }
    }

    /**
     * Forwards the whole animator rather than just its value, so the callback can read the
     * fraction or value itself. A null callback turns the frame into a no-op.
     */
    public static final void onAnimationUpdate$12(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        UpdateCallbackHolder updateCallbackHolder = (UpdateCallbackHolder) listener.target;
        Function1 function1 = updateCallbackHolder.updateCallback;
        if (function1 != null) {
            function1.invoke(valueAnimator);
        }
    }

    public static final void onAnimationUpdate$13(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        UpdateCallbackHolder updateCallbackHolder = (UpdateCallbackHolder) listener.target;
        Function1 function1 = updateCallbackHolder.updateCallback;
        if (function1 != null) {
            function1.invoke(valueAnimator);
        }
    }

    /**
     * Passes 0 as the x offset on every frame and only the animated Integer as the y offset.
     */
    public static final void onAnimationUpdate$2(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        ((HeaderView3) listener.target).scrollTo(0, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    public static final void onAnimationUpdate$3(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        ((HeaderView3) listener.target).scrollTo(0, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    /**
     * Tags 4 to 9 share this pattern: a Float is used as is and anything else becomes 0. A
     * mismatched animator therefore pushes 0 instead of throwing.
     */
    public static final void onAnimationUpdate$4(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f;
        float floatValue;
        if (animatedValue instanceof Float && (f = (Float) animatedValue) != null) {
            floatValue = f.floatValue();
        } else {
            floatValue = 0.0f;
        }
        // The alpha goes to the component's bottom bar view, not to the component itself.
        ViewUtils5.setViewAlpha(((PoiDynamicBottomBarComponent) listener.target).getBottomBarView(), floatValue);
    }

    public static final void onAnimationUpdate$5(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f;
        float floatValue;
        if (animatedValue instanceof Float && (f = (Float) animatedValue) != null) {
            floatValue = f.floatValue();
        } else {
            floatValue = 0.0f;
        }
        ViewUtils5.setViewAlpha(((PoiScrollBottomBarComponent) listener.target).getContainerView(), floatValue);
    }

    /**
     * Only records the value in the nav bar's progress field. Nothing here redraws, so whatever
     * reads progress must run separately.
     */
    public static final void onAnimationUpdate$6(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        PoiDynamicDetailNavBar navBar = (PoiDynamicDetailNavBar) listener.target;
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f;
        float floatValue;
        if (animatedValue instanceof Float && (f = (Float) animatedValue) != null) {
            floatValue = f.floatValue();
        } else {
            floatValue = 0.0f;
        }
        navBar.progress = floatValue;
    }

    public static final void onAnimationUpdate$7(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f;
        float floatValue;
        if (animatedValue instanceof Float && (f = (Float) animatedValue) != null) {
            floatValue = f.floatValue();
        } else {
            floatValue = 0.0f;
        }
        // The title always follows the value. The close icon and operate button follow it only
        // while the header state reports TOP_MAP, so under other header types they keep their
        // current alpha.
        PoiDetailNavBar poiDetailNavBar = (PoiDetailNavBar) listener.target;
        TextView textView = poiDetailNavBar.titleView;
        ViewUtils5.applyTextAlpha(floatValue, textView);
        if (((RegionHeaderHolder) poiDetailNavBar.getPoiDetailHeaderVm3().getState()).headerType == HeaderType.TOP_MAP) {
            // The close icon may be null and is then skipped; the operate button is passed without
            // that check.
            TuxIconView tuxIconView = poiDetailNavBar.closeIcon;
            if (tuxIconView != null) {
                ViewUtils5.setIconAlpha(tuxIconView, floatValue);
            }
            TuxIconView tuxIconView2 = poiDetailNavBar.operateButton;
            ViewUtils5.setIconAlpha(tuxIconView2, floatValue);
        }
    }

    /**
     * Stores the value on the assem and then applies it through the setter, so popTextProgress
     * holds the last frame's value for later reads.
     */
    public static final void onAnimationUpdate$8(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        PoiHeaderPopTextAssem popTextAssem = (PoiHeaderPopTextAssem) listener.target;
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f;
        float floatValue;
        if (animatedValue instanceof Float && (f = (Float) animatedValue) != null) {
            floatValue = f.floatValue();
        } else {
            floatValue = 0.0f;
        }
        popTextAssem.popTextProgress = floatValue;
        popTextAssem.setPopTextProgress(popTextAssem.popTextProgress);
    }

    /**
     * Same fallback as tag 4, here fading the bottom bar assem's container view.
     */
    public static final void onAnimationUpdate$9(AUListenerS256S0100000_22 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f;
        float floatValue;
        if (animatedValue instanceof Float && (f = (Float) animatedValue) != null) {
            floatValue = f.floatValue();
        } else {
            floatValue = 0.0f;
        }
        ViewUtils5.setViewAlpha(((PoiDetailBottomBarAssem) listener.target).getContainerView(), floatValue);
    }

    /**
     * Each tag maps to exactly one helper and returns right after it; an unknown tag reaches
     * default and the frame is ignored.
     */
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.tag) {
            case 0:
                onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(this, valueAnimator);
                return;
            case 2:
                onAnimationUpdate$2(this, valueAnimator);
                return;
            case 3:
                onAnimationUpdate$3(this, valueAnimator);
                return;
            case 4:
                onAnimationUpdate$4(this, valueAnimator);
                return;
            case 5:
                onAnimationUpdate$5(this, valueAnimator);
                return;
            case 6:
                onAnimationUpdate$6(this, valueAnimator);
                return;
            case 7:
                onAnimationUpdate$7(this, valueAnimator);
                return;
            case 8:
                onAnimationUpdate$8(this, valueAnimator);
                return;
            case 9:
                onAnimationUpdate$9(this, valueAnimator);
                return;
            case 10:
                onAnimationUpdate$10(this, valueAnimator);
                return;
            case 11:
                onAnimationUpdate$11(this, valueAnimator);
                return;
            case 12:
                onAnimationUpdate$12(this, valueAnimator);
                return;
            case 13:
                onAnimationUpdate$13(this, valueAnimator);
                return;
            default:
                return;
        }
    }
}
