/*
 * Animator listener that, when an animation ends, forwards a stored MotionEvent and View to a
 * touch listener's onTouchAnimationEnd, with kind picking the listener type. Each branch first
 * calls the empty AnimatorListenerAdapter end hook, so only the forwarding has any effect.
 */
package Y;

import X.PressAnimationTouchListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.search.sug.ui.comon.EcOnSearchTouchListener;
import com.ss.android.ugc.aweme.search.common.communicate.OnSearchTouchListener;

public class ALAdapterS15S0300000_33 extends AnimatorListenerAdapter {
    // Selects which listener body runs.
    public final int kind;
    public Object listener;
    public Object view;
    public Object event;

    /**
     * Kinds 0 and 2 expect the arguments as (listener, view, event). For any kind other than 0 to
     * 2, the end hook does nothing.
     */
    public ALAdapterS15S0300000_33(Object listener, Object view, Object event, int i) {
        this.kind = i;
        this.listener = listener;
        this.view = view;
        this.event = event;
    }

    public static final void onAnimationEndKind0(ALAdapterS15S0300000_33 self, Animator animator) {
        ((EcOnSearchTouchListener)self.listener).onTouchAnimationEnd((MotionEvent)self.event, (View)self.view);
    }

    /**
     * Kind 1 reads the fields in a different order from kinds 0 and 2. The constructor's second
     * argument must be the OnSearchTouchListener, the first the MotionEvent and the third the
     * View.
     */
    public static final void onAnimationEndKind1(ALAdapterS15S0300000_33 self, Animator animator) {
        ((OnSearchTouchListener)self.view).onTouchAnimationEnd((MotionEvent)self.listener, (View)self.event);
    }

    public static final void onAnimationEndKind2(ALAdapterS15S0300000_33 self, Animator animator) {
        ((PressAnimationTouchListener)self.listener).onTouchAnimationEnd((MotionEvent)self.event, (View)self.view);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                super.onAnimationEnd(animator);
                onAnimationEndKind0(this, animator);
                break;
            }
            case 1: {
                super.onAnimationEnd(animator);
                onAnimationEndKind1(this, animator);
                break;
            }
            case 2: {
                super.onAnimationEnd(animator);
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
