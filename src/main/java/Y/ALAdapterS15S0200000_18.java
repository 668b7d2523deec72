/*
 * Animator listener that keeps a ViewerModel's animating flag and its header pager entry flag in
 * step with an animation, choosing its behaviour by kind. For kind 0, the start hook sets
 * showEnterPagerEntry to false and the end hook sets it back to true. For both kinds 0 and 1, the
 * end hook clears animating and then runs the optional callback. Any other kind defers to
 * AnimatorListenerAdapter, whose hooks are empty.
 */
package Y;

import X.PromoState;
import X.ViewerModel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

public class ALAdapterS15S0200000_18 extends AnimatorListenerAdapter {
    // Selects which listener body runs.
    public final int kind;
    public Object host;
    public Object callback;

    /**
     * host must be a ViewerModel for kinds 0 and 1. callback may be null or a Function0, since
     * both end bodies check it before invoking it.
     */
    public ALAdapterS15S0200000_18(Object host, Object callback, int i) {
        this.kind = i;
        this.host = host;
        this.callback = callback;
    }

    /**
     * The entry flag is set back to true before animating is cleared and the callback runs, so the
     * callback already sees the entry re-enabled. A null pager adapter just skips that step.
     */
    public static final void onAnimationEndKind0(ALAdapterS15S0200000_18 self, Animator animator) {
        PromoState headerPagerAdapter = ((ViewerModel)self.host).getHeaderPagerAdapter();
        if (headerPagerAdapter != null) {
            headerPagerAdapter.showEnterPagerEntry = true;
        }
        ((ViewerModel)self.host).animating = false;
        Function0 function0 = (Function0)self.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationEndKind1(ALAdapterS15S0200000_18 self, Animator animator) {
        ((ViewerModel)self.host).animating = false;
        Function0 function0 = (Function0)self.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationStartKind0(ALAdapterS15S0200000_18 self, Animator animator) {
        PromoState headerPagerAdapter = ((ViewerModel)self.host).getHeaderPagerAdapter();
        if (headerPagerAdapter != null) {
            headerPagerAdapter.showEnterPagerEntry = false;
        }
    }

    public static final void onAnimationStartKind1(ALAdapterS15S0200000_18 self, Animator animator) {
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
            default: {
                super.onAnimationEnd(animator);
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0: {
                onAnimationStartKind0(this, animator);
                break;
            }
            case 1: {
                onAnimationStartKind1(this, animator);
                break;
            }
            default: {
                super.onAnimationStart(animator);
                break;
            }
        }
    }
}
