/*
 * Animation update listener that sends each frame to one of five handlers, picked by the type code
 * fixed at construction. The other three fields mean something different in each handler. Handlers
 * 0 and 1 read a Float animated value and resize or fade views. Handlers 2 and 3 shift the second
 * entry of a four-float array and pass all four values to an EditPlayer. Handler 4 reads the value
 * of the ValueAnimator held in target rather than the one passed in. The fields are public and
 * mutable, so callers can change them between frames.
 */
package Y;

import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.EditPlayer;
import app.ui.RtlUtils4;
import app.ui.StarAtlasToastView;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.basicui.BasicImageHeaderSheetFragment;
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssemV2;

import java.util.Objects;

public class AUListenerS62S0201000_5 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the merged update handlers runs.
    public final int $t;
    /**
     * Cast differently per handler: a VideoRelationBtnAssemV2 in 0, a StarAtlasToastView in 1, a
     * float array of at least four entries in 2 and 3, and a ValueAnimator in 4.
     */
    public Object target;
    /**
     * A View in 0, the toast's MarginLayoutParams in 1, an EditPlayer in 2 and 3, and a
     * BasicImageHeaderSheetFragment in 4.
     */
    public Object view;
    /**
     * Mode selector in 0 (0 width, 1 height, 2 float value), base top margin in 1, and the factor
     * multiplied by the animated value in 2, 3 and 4.
     */
    public int offset;

    public AUListenerS62S0201000_5(Object target, Object view, int offset, int type) {
        this.$t = type;
        this.target = target;
        this.view = view;
        this.offset = offset;
    }

    /**
     * Casts the animated value straight to Float, so the animator must produce floats, and a null
     * view skips the frame. Offset 0 truncates the value to a pixel width, so 120.7 becomes 120.
     * Offset 1 treats the value as dp and rounds it to pixels for the height. Offset 2 hands the
     * value to ViewUtils5.applyFloatValue.
     */
    public static final void onAnimationUpdate$0(AUListenerS62S0201000_5 listener, ValueAnimator valueAnimator) {
        VideoRelationBtnAssemV2 videoRelationBtnAssemV2 = (VideoRelationBtnAssemV2) listener.target;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = (View) listener.view;
        int i = listener.offset;
        Objects.requireNonNull(videoRelationBtnAssemV2);
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (i == 0) {
                layoutParams.width = (int) floatValue;
            } else if (i != 1) {
                if (i == 2) {
                    ViewUtils5.applyFloatValue(view, floatValue);
                }
            } else {
                layoutParams.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(floatValue));
            }
            // Runs for every offset, including ones that changed nothing, so the params are
            // reapplied on each frame.
            ViewUtils5.setLayoutParams(view, layoutParams);
        }
    }

    /**
     * Alpha is 1 - value/200 inside 0..200 and 0 anywhere else. From 100 to 300, the view under
     * the toast rises by a growing share of the toast height plus its vertical margins. At 200
     * with height 80 and margins 10 and 10, alpha is 0 and the shift is 0.5 * 100 = 50.
     */
    public static final void onAnimationUpdate$1(AUListenerS62S0201000_5 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        StarAtlasToastView starAtlasToastView = (StarAtlasToastView) listener.target;
        float f = 0.0f;
        if (0.0f <= floatValue && floatValue <= 200.0f) {
            f = 1.0f - (floatValue / 200.0f);
        }
        ViewAttachTracker.track(starAtlasToastView);
        starAtlasToastView.setAlpha(f);
        if (100.0f <= floatValue && floatValue <= 300.0f) {
            View underView = ((StarAtlasToastView) listener.target).getUnderView();
            if (underView != null) {
                StarAtlasToastView starAtlasToastView2 = (StarAtlasToastView) listener.target;
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) listener.view;
                int i = listener.offset;
                float height = ((floatValue - 100.0f) / 200.0f) * ((float) starAtlasToastView2.getHeight() + marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) underView.getLayoutParams();
                // The shift is truncated to int and subtracted from the base margin stored in
                // offset, so every frame measures from the same start.
                marginLayoutParams.topMargin = i - ((int) height);
                ViewUtils5.setLayoutParams(underView, marginLayoutParams);
            }
        }
    }

    /**
     * Non-Float values skip the frame. Subtracts offset times the value from target[1], while
     * target itself stays untouched, so each frame starts from the same bounds. With target[1] 50,
     * offset 20 and value 0.5, the player gets 40.
     */
    public static final void onAnimationUpdate$2(AUListenerS62S0201000_5 listener, ValueAnimator valueAnimator) {
        Float f;
        float f2;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        } else {
            f = null;
        }
        if (f != null) {
            float floatValue = f.floatValue();
            f2 = ((float[]) listener.target)[1] - (listener.offset * floatValue);
            ((EditPlayer) listener.view).updateBounds(((float[]) listener.target)[0], f2, ((float[]) listener.target)[2], ((float[]) listener.target)[3], null);
        }
    }

    /**
     * Mirror of handler 2 that adds the product instead; with the same numbers the player gets 60.
     */
    public static final void onAnimationUpdate$3(AUListenerS62S0201000_5 listener, ValueAnimator valueAnimator) {
        Float f;
        float f2;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        } else {
            f = null;
        }
        if (f != null) {
            float floatValue = f.floatValue();
            f2 = ((float[]) listener.target)[1] + (listener.offset * floatValue);
            ((EditPlayer) listener.view).updateBounds(((float[]) listener.target)[0], f2, ((float[]) listener.target)[2], ((float[]) listener.target)[3], null);
        }
    }

    /**
     * Reads the value from the ValueAnimator in target, not the one passed in. A non-Float value
     * or a null bottomContainer skips the frame. The product is truncated, so offset 300 and value
     * 0.25 give 75, which goes to RtlUtils4.updateMargins together with the constant 23.
     */
    public static final void onAnimationUpdate$4(AUListenerS62S0201000_5 listener, ValueAnimator valueAnimator) {
        Float f;
        int i;
        Object animatedValue = ((ValueAnimator) listener.target).getAnimatedValue();
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        } else {
            f = null;
        }
        if (f != null) {
            float floatValue = f.floatValue();
            FrameLayout frameLayout = ((BasicImageHeaderSheetFragment) listener.view).bottomContainer;
            if (frameLayout != null) {
                i = (int) (listener.offset * floatValue);
                RtlUtils4.updateMargins(frameLayout, null, null, null, i, 23);
            }
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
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
            default:
                return;
        }
    }
}
