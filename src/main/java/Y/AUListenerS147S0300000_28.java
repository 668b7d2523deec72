/*
 * Drives three update animations selected by $t. One slides two views up together by a flipper's
 * height, one tweens a bottom margin, and one grows a corner radius and a vertical clip on an
 * image. The third also fires a one-shot callback once the animated fraction reaches a configured
 * ratio.
 */
package Y;

import app.ui.CornerClipImageView;
import app.ui.FlagHolder91;
import app.ui.FlipperLayout;
import app.ui.SlideListenerRegistry;
import app.ui.StoryPublishAnimConfigProvider;
import app.ui.DiffLifecycleListener;
import app.ui.ViewTimestampItem;
import app.ui.ViewUtils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public class AUListenerS147S0300000_28 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;

    /**
     * The second and third arguments are swapped when stored: obj2 goes to l2 and obj3 to l1.
     */
    public AUListenerS147S0300000_28(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj3;
        this.l2 = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged update bodies runs
        switch (this.$t) {
            case 0:
                AUListenerS147S0300000_28.onAnimationUpdate$0((AUListenerS147S0300000_28) this, valueAnimator);
                return;
            case 1:
                AUListenerS147S0300000_28.onAnimationUpdate$1((AUListenerS147S0300000_28) this, valueAnimator);
                return;
            case 2:
                AUListenerS147S0300000_28.onAnimationUpdate$2((AUListenerS147S0300000_28) this, valueAnimator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationUpdate$0(AUListenerS147S0300000_28 listener, ValueAnimator valueAnimator) {
        Float valueOf;
        Object animatedValue = valueAnimator.getAnimatedValue();
        float f = 0.0f;
        if (animatedValue instanceof Float) {
            valueOf = (Float) animatedValue;
        } else {
            valueOf = null;
        }
        // A missing or non-Float value counts as 0, which leaves both views at their start
        // positions.
        if (valueOf != null) {
            f = valueOf.floatValue();
        }
        // Both offsets use the same height, so the two views stay one height apart. With height
        // 400 and f = 0.25, l0 sits at -100 and the item view at 300.
        ViewUtils.setViewTranslationY((View) listener.l0, (-f) * ((FlipperLayout) listener.l1).getHeight());
        ViewUtils.setViewTranslationY(((ViewTimestampItem) listener.l2).view, (1 - f) * ((FlipperLayout) listener.l1).getHeight());
        ((View) listener.l0).invalidate();
        ((ViewTimestampItem) listener.l2).view.invalidate();
    }

    public static final void onAnimationUpdate$1(AUListenerS147S0300000_28 listener, ValueAnimator valueAnimator) {
        Integer num;
        // Reads the value from the animator stored in l0 rather than the one passed in; a
        // non-Integer value leaves the margin unchanged.
        Object animatedValue = ((ValueAnimator) listener.l0).getAnimatedValue();
        if (animatedValue instanceof Integer) {
            num = (Integer) animatedValue;
        } else {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) listener.l1;
            View view = (View) listener.l2;
            // The margin is written into the shared params object, which is then set back on the
            // view so the change is applied.
            marginLayoutParams.bottomMargin = intValue;
            ViewUtils.setViewLayoutParams(view, marginLayoutParams);
        }
    }

    public static final void onAnimationUpdate$2(AUListenerS147S0300000_28 listener, ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        CornerClipImageView clipView = (CornerClipImageView) listener.l0;
        // For a 200 by 400 view at fraction 0.5, the radius is 50 and the top and bottom insets
        // are (400 - 200) / 2 * 0.5 = 50. A view wider than it is tall gets negative vertical
        // insets.
        float width = (clipView.getWidth() / 2.0f) * fraction;
        float width2 = ((((CornerClipImageView) listener.l0).getHeight() - ((CornerClipImageView) listener.l0).getWidth()) / 2.0f) * fraction;
        // The flag is set before the callback runs, so the callback fires at most once per flag
        // object even though later frames keep passing the ratio.
        if (fraction >= StoryPublishAnimConfigProvider.getConfig().ratio && !((FlagHolder91) listener.l1).triggered) {
            ((FlagHolder91) listener.l1).triggered = true;
            ((Function0) listener.l2).invoke();
        }
        clipView.setRenderRadius(width);
        CornerClipImageView cornerClipImageView = (CornerClipImageView) listener.l0;
        float[] fArr = cornerClipImageView.clipInsets;
        float f = 0.0f;
        fArr[0] = f;
        fArr[1] = width2;
        fArr[2] = f;
        fArr[3] = width2;
        cornerClipImageView.invalidate();
        // Iterate over a copy so listeners may unregister while being notified
        for (Object diffLifecycleListener : new ArrayList<>(SlideListenerRegistry.listeners)) {
            ((DiffLifecycleListener) diffLifecycleListener).onUpdate();
        }
    }
}
