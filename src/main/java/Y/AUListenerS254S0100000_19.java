/*
 * Packs thirteen ValueAnimator update listeners into one class: the constructor stores a target
 * object and a type code, and onAnimationUpdate switches on that code to one static body that
 * casts the target to the class it expects and pushes the current animated value into it. Bodies 0
 * and 8 forward integer progress, 1 and 2 scale a float fraction by the sheet controller's
 * moveRange, 3 to 7, 10 and 11 set view alpha, 9 sets a corner radius and 12 sets drawable alpha.
 * The target must match the type code, or the cast throws ClassCastException on the first frame.
 */
package Y;

import app.ui.RoundedHolder;
import app.ui.SheetStateController;
import app.ui.OnPointMovedListener;
import app.ui.SpeechViewRefs;
import app.ui.TakoInputOptimizeConfig;
import app.ui.TakoLoadingView;
import app.ui.TipView2;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoNewImageAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.videogeneration.TakoVideoGenProgressAssem;

/**
 * One instance serves one animator; type is fixed at construction while target is a public
 * writable field, so reassigning target redirects the following frames.
 */
public class AUListenerS254S0100000_19 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses the body run on each frame; codes outside 0 to 12 make every frame a no-op.
     */
    public final int type;
    /**
     * Receiver of the updates; its runtime class must match what the selected body casts it to.
     */
    public Object target;

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Dispatches to the listener body selected by type
        switch (this.type) {
            case 0:
                AUListenerS254S0100000_19.onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                AUListenerS254S0100000_19.onAnimationUpdate$1(this, valueAnimator);
                return;
            case 2:
                AUListenerS254S0100000_19.onAnimationUpdate$2(this, valueAnimator);
                return;
            case 3:
                AUListenerS254S0100000_19.onAnimationUpdate$3(this, valueAnimator);
                return;
            case 4:
                AUListenerS254S0100000_19.onAnimationUpdate$4(this, valueAnimator);
                return;
            case 5:
                AUListenerS254S0100000_19.onAnimationUpdate$5(this, valueAnimator);
                return;
            case 6:
                AUListenerS254S0100000_19.onAnimationUpdate$6(this, valueAnimator);
                return;
            case 7:
                AUListenerS254S0100000_19.onAnimationUpdate$7(this, valueAnimator);
                return;
            case 8:
                AUListenerS254S0100000_19.onAnimationUpdate$8(this, valueAnimator);
                return;
            case 9:
                AUListenerS254S0100000_19.onAnimationUpdate$9(this, valueAnimator);
                return;
            case 10:
                AUListenerS254S0100000_19.onAnimationUpdate$10(this, valueAnimator);
                return;
            case 11:
                AUListenerS254S0100000_19.onAnimationUpdate$11(this, valueAnimator);
                return;
            case 12:
                AUListenerS254S0100000_19.onAnimationUpdate$12(this, valueAnimator);
                return;
            // Unknown codes are ignored silently rather than throwing.
            default:
                return;
        }
    }

    /**
     * Stores the target and code without checking them, so a mismatched pair fails only when the
     * animator first ticks.
     */
    public AUListenerS254S0100000_19(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Reads an Integer animated value, falling back to 0 when the value is not an Integer, then
     * applies it as the displayed progress width and then as the saved progress, in that order.
     */
    public static final void onAnimationUpdate$0(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        int i = 0;
        Integer num;
        if ((animatedValue instanceof Integer) && (num = (Integer) animatedValue) != null) {
            i = num.intValue();
        }
        ((TakoVideoGenProgressAssem) aUListenerS254S0100000_19.target).setProgressWidth(i);
        ((TakoVideoGenProgressAssem) aUListenerS254S0100000_19.target).saveProgress(i);
    }

    /**
     * Expects a Float fraction and throws ClassCastException otherwise; it is scaled by moveRange,
     * so 0.25 with a range of 800 reports a point of 200.0 together with the range 800. Nothing
     * happens while no point-moved listener is set.
     */
    public static final void onAnimationUpdate$1(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        SheetStateController sheetStateController = (SheetStateController) aUListenerS254S0100000_19.target;
        OnPointMovedListener onPointMovedListener = sheetStateController.pointMovedListener;
        if (onPointMovedListener != null) {
            int range = sheetStateController.moveRange;
            onPointMovedListener.onPointMoved(floatValue * range, range);
        }
    }

    /**
     * Identical to body 1; both codes produce the same callbacks.
     */
    public static final void onAnimationUpdate$2(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        SheetStateController sheetStateController = (SheetStateController) aUListenerS254S0100000_19.target;
        OnPointMovedListener onPointMovedListener = sheetStateController.pointMovedListener;
        if (onPointMovedListener != null) {
            int range = sheetStateController.moveRange;
            onPointMovedListener.onPointMoved(floatValue * range, range);
        }
    }

    /**
     * Fades the secondary view, defaulting to fully opaque 1.0 for a non-Float value; a missing
     * view makes the frame a no-op.
     */
    public static final void onAnimationUpdate$3(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        View view = ((SpeechViewRefs) aUListenerS254S0100000_19.target).secondaryView;
        if (view == null) {
            return;
        }
        Object animatedValue = valueAnimator.getAnimatedValue();
        float f = 1.0f;
        Float value;
        if ((animatedValue instanceof Float) && (value = (Float) animatedValue) != null) {
            f = value.floatValue();
        }
        // The view is registered with ViewAttachTracker before its alpha is set directly, whereas
        // bodies 4 and 5 go through ViewUtils5.
        ViewAttachTracker.track(view);
        view.setAlpha(f);
    }

    /**
     * Skipped entirely while the optimize config is enabled; otherwise sets the primary view's
     * alpha, defaulting to 0.0 for a non-Float value.
     */
    public static final void onAnimationUpdate$4(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        if (TakoInputOptimizeConfig.isEnabled()) {
            return;
        }
        View view = ((SpeechViewRefs) aUListenerS254S0100000_19.target).primaryView;
        if (view == null) {
            return;
        }
        Object animatedValue = valueAnimator.getAnimatedValue();
        float f = 0.0f;
        Float value;
        if ((animatedValue instanceof Float) && (value = (Float) animatedValue) != null) {
            f = value.floatValue();
        }
        ViewUtils5.setViewAlpha(view, f);
    }

    /**
     * Same guards as body 4 but defaults to 1.0, so a bad value leaves the view opaque rather than
     * hidden.
     */
    public static final void onAnimationUpdate$5(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        if (TakoInputOptimizeConfig.isEnabled()) {
            return;
        }
        View view = ((SpeechViewRefs) aUListenerS254S0100000_19.target).primaryView;
        if (view == null) {
            return;
        }
        Object animatedValue = valueAnimator.getAnimatedValue();
        float f = 1.0f;
        Float value;
        if ((animatedValue instanceof Float) && (value = (Float) animatedValue) != null) {
            f = value.floatValue();
        }
        ViewUtils5.setViewAlpha(view, f);
    }

    /**
     * Like body 3, but a non-Float value sets the secondary view's alpha to 0.0.
     */
    public static final void onAnimationUpdate$6(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        View view = ((SpeechViewRefs) aUListenerS254S0100000_19.target).secondaryView;
        if (view == null) {
            return;
        }
        Object animatedValue = valueAnimator.getAnimatedValue();
        float f = 0.0f;
        Float value;
        if ((animatedValue instanceof Float) && (value = (Float) animatedValue) != null) {
            f = value.floatValue();
        }
        ViewAttachTracker.track(view);
        view.setAlpha(f);
    }

    /**
     * Same result as body 3, written as one conditional: a non-Float value gives alpha 1.0.
     */
    public static final void onAnimationUpdate$7(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        View view = ((SpeechViewRefs) aUListenerS254S0100000_19.target).secondaryView;
        if (view == null) {
            return;
        }
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float value;
        ViewAttachTracker.track(view);
        view.setAlpha((!(animatedValue instanceof Float) || (value = (Float) animatedValue) == null) ? 1.0f : value.floatValue());
    }

    /**
     * Only Integer values are used; any other type is ignored rather than defaulted, and nothing
     * is set while the target has no loading view.
     */
    public static final void onAnimationUpdate$8(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num == null) {
                return;
            }
            TakoNewImageAssem takoNewImageAssem = (TakoNewImageAssem) aUListenerS254S0100000_19.target;
            int intValue = num.intValue();
            TakoLoadingView takoLoadingView = takoNewImageAssem.loadingView;
            if (takoLoadingView == null) {
                return;
            }
            takoLoadingView.setProgress(intValue);
        }
    }

    /**
     * Sets the holder's corner radius from a Float value, using a radius of 0.0 when the value is
     * not a Float.
     */
    public static final void onAnimationUpdate$9(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        RoundedHolder roundedHolder = (RoundedHolder) aUListenerS254S0100000_19.target;
        Object animatedValue = valueAnimator.getAnimatedValue();
        float f = 0.0f;
        Float value;
        if ((animatedValue instanceof Float) && (value = (Float) animatedValue) != null) {
            f = value.floatValue();
        }
        roundedHolder.setRadius(f);
    }

    /**
     * Fades the tip's content text view, defaulting to 1.0; body 11 applies the same rule to the
     * tip layout.
     */
    public static final void onAnimationUpdate$10(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        TuxTextView contentFromXml = ((TipView2) aUListenerS254S0100000_19.target).getContentFromXml();
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float value;
        ViewUtils5.setTextViewAlpha(contentFromXml, (!(animatedValue instanceof Float) || (value = (Float) animatedValue) == null) ? 1.0f : value.floatValue());
    }

    /**
     * Same defaulting as body 10, applied to the tip's LinearLayout.
     */
    public static final void onAnimationUpdate$11(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        LinearLayout tipFromXml = ((TipView2) aUListenerS254S0100000_19.target).getTipFromXml();
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float value;
        ViewUtils5.setLinearLayoutAlpha(tipFromXml, (!(animatedValue instanceof Float) || (value = (Float) animatedValue) == null) ? 1.0f : value.floatValue());
    }

    /**
     * Unboxes the animated Integer as drawable alpha, whose range is 0 to 255; a non-Integer value
     * throws ClassCastException and a null one a NullPointerException on unboxing.
     */
    public static final void onAnimationUpdate$12(AUListenerS254S0100000_19 aUListenerS254S0100000_19, ValueAnimator valueAnimator) {
        ((GradientDrawable) aUListenerS254S0100000_19.target).setAlpha((Integer) valueAnimator.getAnimatedValue());
    }
}
