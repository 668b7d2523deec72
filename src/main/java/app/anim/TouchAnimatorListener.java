/*
 * Runs when a touch-driven animation ends and checks the owning touch listener by type. Each end
 * helper first runs the adapter's onAnimationEnd, then calls getClass on the owner, which throws
 * only if the owner is null. The constructors store owner and view in different fields: the
 * PressAnimationTouchListener and EcOnSearchTouchListener constructors put the owner in second and
 * the view in first, while the OnSearchTouchListener constructor swaps them.
 */
package app.anim;

import app.ui.PressAnimationTouchListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.search.sug.ui.comon.EcOnSearchTouchListener;
import com.ss.android.ugc.aweme.search.common.communicate.OnSearchTouchListener;

/**
 * Shared animator listener for touch listeners; {@link #type} selects the owner.
 */
public class TouchAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Must match the constructor used: 0 for EcOnSearchTouchListener, 1 for OnSearchTouchListener,
     * 2 for PressAnimationTouchListener.
     */
    public final int type;
    /**
     * Holds the owner for types 0 and 2, and the view for type 1.
     */
    public Object second;
    /**
     * Holds the view for types 0 and 2, and the owner for type 1.
     */
    public Object first;

    public TouchAnimatorListener(PressAnimationTouchListener owner, View view, MotionEvent event, int type) {
        super();
        this.type = type;
        this.second = owner;
        this.first = view;
    }

    public TouchAnimatorListener(EcOnSearchTouchListener listener, View view, MotionEvent event, int type) {
        super();
        this.type = type;
        this.second = listener;
        this.first = view;
    }

    /**
     * Field order is reversed here, which is why onSearchTouchEnd reads first rather than second.
     */
    public TouchAnimatorListener(OnSearchTouchListener listener, View view, MotionEvent event, int type) {
        super();
        this.type = type;
        this.first = listener;
        this.second = view;
    }

    /**
     * Casts second, so this listener must come from the EcOnSearchTouchListener constructor.
     */
    public static final void onEcSearchTouchEnd(TouchAnimatorListener listener, Animator animator) {
        listener.superOnAnimationEnd(animator);
        ((EcOnSearchTouchListener) listener.second).getClass();
    }

    public static final void onSearchTouchEnd(TouchAnimatorListener listener, Animator animator) {
        listener.superOnAnimationEnd(animator);
        ((OnSearchTouchListener) listener.first).getClass();
    }

    public static final void onPressTouchEnd(TouchAnimatorListener listener, Animator animator) {
        listener.superOnAnimationEnd(animator);
        ((PressAnimationTouchListener) listener.second).getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A mismatched type throws: a listener built from OnSearchTouchListener with type 0 would
        // cast the View in second to EcOnSearchTouchListener and fail with ClassCastException.
        switch (type) {
            case 0:
                onEcSearchTouchEnd(this, animator);
                return;
            case 1:
                onSearchTouchEnd(this, animator);
                return;
            case 2:
                onPressTouchEnd(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    /**
     * Gives the static helpers access to the adapter's onAnimationEnd.
     */
    private void superOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
