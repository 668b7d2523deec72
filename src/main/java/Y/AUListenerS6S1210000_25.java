/*
 * Forwards each frame of an ObjectAnimator to the tab callback of an XTabPanelView, along with the
 * stored tag and reverse flag. The two branches differ only in the last boolean passed to
 * onAnimationProgress: branch 0 passes true and branch 1 passes false. Any other branch does
 * nothing.
 */
package Y;

import app.ui.TabCallback3;
import app.ui.XTabPanelView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class AUListenerS6S1210000_25 implements ValueAnimator.AnimatorUpdateListener {
    public final int branch;
    public Object animator;
    public Object owner;
    public boolean reverse;
    public String tag;

    public AUListenerS6S1210000_25(ObjectAnimator objectAnimator, XTabPanelView xTabPanelView, boolean z, String str, int i) {
        this.branch = i;
        this.animator = objectAnimator;
        this.owner = xTabPanelView;
        this.reverse = z;
        this.tag = str;
    }

    private final void onAnimationUpdate$0(ValueAnimator valueAnimator) {
        // The value is read from the stored animator, not from the valueAnimator parameter. A
        // value that is not a Float is reported as 0.0f.
        Object animatedValue = ((ObjectAnimator) this.animator).getAnimatedValue();
        float f = 0.0f;
        if (animatedValue instanceof Float) {
            f = ((Float) animatedValue).floatValue();
        }
        TabCallback3 tabCallback3 = ((XTabPanelView) this.owner).tabCallback;
        // The callback is read again on every frame. If it is null, the frame is dropped without
        // error.
        if (tabCallback3 != null) {
            tabCallback3.onAnimationProgress(f, this.tag, this.reverse, true);
        }
    }

    private final void onAnimationUpdate$1(ValueAnimator valueAnimator) {
        Object animatedValue = ((ObjectAnimator) this.animator).getAnimatedValue();
        float f = 0.0f;
        if (animatedValue instanceof Float) {
            f = ((Float) animatedValue).floatValue();
        }
        TabCallback3 tabCallback3 = ((XTabPanelView) this.owner).tabCallback;
        if (tabCallback3 != null) {
            tabCallback3.onAnimationProgress(f, this.tag, this.reverse, false);
        }
    }

    // Dispatches to the variant chosen at construction.
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.branch) {
            case 0:
                onAnimationUpdate$0(valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(valueAnimator);
                return;
            default:
                return;
        }
    }
}
