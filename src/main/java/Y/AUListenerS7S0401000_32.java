/*
 * Steps window-inset animations one frame at a time, in two variants chosen by $t: 0 works on an
 * InsetsAnimationHolder with _15AZ inset sets, and 1 works on an AlphaController with
 * InsetsSnapshot sets. Each frame first stores the animator fraction in the controller. It then
 * rebuilds a full inset set in which types whose bit is set in i4 move from the start set l1
 * toward the end set l2, and every other type keeps its start value. Finally it hands that set and
 * the controller, wrapped as a one-element list, to the view in l3.
 */
package Y;

import X.AlphaController;
import X.AnimationSetup;
import X.DisplayUtilsBuilder;
import X.InsetsAnimationHolder;
import X.InsetsAnimator;
import X.InsetsHolder;
import X.InsetsSnapshot;
import X.InsetsValues;
import X.WindowInsetsCompatBuilder;
import X._15AZ;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.Collections;
import java.util.List;

public class AUListenerS7S0401000_32 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    /**
     * Bit mask of animated inset types; only bits 1 through 256 are examined, so higher bits have
     * no effect.
     */
    public int i4;
    public Object l3;

    public AUListenerS7S0401000_32(Object obj, Object obj2, Object obj3, int i, Object obj4, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
        this.i4 = i;
        this.l3 = obj4;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i = this.$t;
        if (i == 0) {
            InsetsAnimationHolder animationHolder = (InsetsAnimationHolder) this.l0;
            animationHolder.state.setFraction(animator.getAnimatedFraction());
            _15AZ startInsets = (_15AZ) this.l1;
            _15AZ endInsets = (_15AZ) this.l2;
            // The fraction is stored first and then read back as the interpolated fraction, so the
            // easing comes from the holder's state rather than from the raw animator value.
            float fraction = ((InsetsAnimationHolder) this.l0).state.getInterpolatedFraction();
            int typeMask = this.i4;
            Interpolator interpolator = AnimationSetup.INSETS_INTERPOLATOR;
            WindowInsetsCompatBuilder windowInsetsCompatBuilder = new WindowInsetsCompatBuilder(startInsets);
            // Walk every inset type bit; only the animated types are interpolated
            for (int type = 1; type <= 256; type <<= 1) {
                if ((typeMask & type) == 0) {
                    windowInsetsCompatBuilder.impl.setInsets(type, startInsets.LIZ(type));
                } else {
                    InsetsValues insets = startInsets.LIZ(type);
                    InsetsValues insets2 = endInsets.LIZ(type);
                    // Each side's delta is the remaining distance (start - end) * (1 - fraction),
                    // rounded by adding 0.5 and truncating: start top 100, end top 0 and fraction
                    // 0.3 give 70.5, so 70; _15AZ.interpolate then receives the start insets and
                    // the four deltas.
                    windowInsetsCompatBuilder.impl.setInsets(type, _15AZ.interpolate(insets, (int) (((insets.left - insets2.left) * (1.0f - fraction)) + 0.5d), (int) (((insets.top - insets2.top) * (1.0f - fraction)) + 0.5d), (int) (((insets.right - insets2.right) * (1.0f - fraction)) + 0.5d), (int) (((insets.bottom - insets2.bottom) * (1.0f - fraction)) + 0.5d)));
                }
            }
            _15AZ build = windowInsetsCompatBuilder.build();
            List insetsListener = Collections.singletonList((InsetsAnimationHolder) this.l0);
            AnimationSetup.applyInsets((View) this.l3, build, insetsListener);
            return;
        }
        if (i != 1) {
            return;
        }
        AlphaController alphaController = (AlphaController) this.l0;
        alphaController.setFraction(animator.getAnimatedFraction());
        InsetsSnapshot startSnapshot = (InsetsSnapshot) this.l1;
        InsetsSnapshot endSnapshot = (InsetsSnapshot) this.l2;
        // This variant reads the plain fraction back from the state, not an interpolated one.
        float fraction2 = ((AlphaController) this.l0).state.getFraction();
        DisplayUtilsBuilder displayUtilsBuilder = new DisplayUtilsBuilder(startSnapshot);
        int typeMask2 = this.i4;
        for (int type = 1; type <= 256; type <<= 1) {
            if ((typeMask2 & type) == 0) {
                displayUtilsBuilder.impl.setInsets(type, startSnapshot.getInsets(type));
            } else {
                InsetsHolder insets = startSnapshot.getInsets(type);
                InsetsHolder targetInsets = endSnapshot.getInsets(type);
                // Example: start bottom 0, end bottom 300 and fraction 0.25 give (0 - 300) * 0.75
                // + 0.5 = -224.5, which truncates toward zero to -224, so the new bottom below is
                // 0 + 224 = 224.
                int deltaLeft = (int) (((insets.left - targetInsets.left) * (1.0f - fraction2)) + 0.5d);
                int deltaTop = (int) (((insets.top - targetInsets.top) * (1.0f - fraction2)) + 0.5d);
                int deltaRight = (int) (((insets.right - targetInsets.right) * (1.0f - fraction2)) + 0.5d);
                int deltaBottom = (int) (((insets.bottom - targetInsets.bottom) * (1.0f - fraction2)) + 0.5d);
                // Each side is clamped at 0, so a delta larger than the start value cannot yield a
                // negative inset.
                int newLeft = Math.max(0, insets.left - deltaLeft);
                int newTop = Math.max(0, insets.top - deltaTop);
                int newRight = Math.max(0, insets.right - deltaRight);
                int newBottom = Math.max(0, insets.bottom - deltaBottom);
                // The start InsetsHolder is reused unless some side moved, so no new object is
                // built on frames where nothing changed.
                if (newLeft != insets.left || newTop != insets.top || newRight != insets.right || newBottom != insets.bottom) {
                    insets = InsetsHolder.of(newLeft, newTop, newRight, newBottom);
                }
                displayUtilsBuilder.impl.setInsets(type, insets);
            }
        }
        InsetsSnapshot build2 = displayUtilsBuilder.impl.build();
        List insetsListener2 = Collections.singletonList((AlphaController) this.l0);
        InsetsAnimator.dispatch((View) this.l3, build2, insetsListener2);
    }
}
