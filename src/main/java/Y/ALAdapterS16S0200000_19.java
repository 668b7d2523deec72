/*
 * Animator listener with three end behaviours. Kinds 0 and 1 are identical: the listener passes
 * itself to its _154m host's removeAnimatorListener, then invokes a Function0. Kind 2 posts a
 * runnable onto a ScreenBrightnessFader's view when its overlay layout exists, then resumes the
 * stored _03KS with Boolean.TRUE.
 */
package Y;

import X.ScreenBrightnessFader;
import X._01ih;
import X._03KS;
import X._154m;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.jvm.functions.Function0;

public class ALAdapterS16S0200000_19 extends AnimatorListenerAdapter {
    // Selects which listener body runs.
    public final int kind;
    public Object listenerHost;
    public Object callback;

    public ALAdapterS16S0200000_19(Object listenerHost, Object callback, int i) {
        this.kind = i;
        this.listenerHost = listenerHost;
        this.callback = callback;
    }

    /**
     * self is passed to removeAnimatorListener before the callback runs. callback must be a
     * non-null Function0, because it is invoked without a check.
     */
    public static final void onAnimationEndKind0(ALAdapterS16S0200000_19 self, Animator animator) {
        ((_154m)self.listenerHost).removeAnimatorListener(self);
        ((Function0)self.callback).invoke();
    }

    public static final void onAnimationEndKind1(ALAdapterS16S0200000_19 self, Animator animator) {
        ((_154m)self.listenerHost).removeAnimatorListener(self);
        ((Function0)self.callback).invoke();
    }

    public static final void onAnimationEndKind2(ALAdapterS16S0200000_19 self, Animator animator) {
        FrameLayout frameLayout = ((ScreenBrightnessFader)self.listenerHost).overlayLayout;
        if (frameLayout != null) {
            HandlerHook.viewPost(((ScreenBrightnessFader)self.listenerHost).view, new ARunnableS85S0200000_19(frameLayout, (ScreenBrightnessFader)self.listenerHost, 44));
        }
        // The resumption does not depend on the overlay: whether or not a runnable was posted,
        // resumeWith receives Boolean.TRUE.
        _03KS continuation = (_03KS)self.callback;
        Boolean result = Boolean.TRUE;
        _01ih.constructor_impl(result);
        continuation.resumeWith(result);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                onAnimationEndKind0(this, animator);
                break;
            }
            case 1: {
                onAnimationEndKind1(this, animator);
                break;
            }
            case 2: {
                onAnimationEndKind2(this, animator);
                break;
            }
            default: {
                super.onAnimationEnd(animator);
                break;
            }
        }
    }
}
