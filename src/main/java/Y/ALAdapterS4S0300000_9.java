/*
 * Animator listener whose kind, fixed at construction, picks one of two behaviours on the three
 * objects it holds. In kind 0, first fades in while second gives way. At start, first is made
 * transparent and visible. At end, second gets visibility 8 and first gets 0, both views get full
 * alpha back, and the VisualSearchStatusViewAssem in third drops its animatorSet. Kind 1 resets
 * the view in first and removes the ValueAnimator in third from the running list of the
 * RectOverlayView2 in second.
 */
package Y;

import X.RectOverlayView2;
import X.ViewExtensionsKt2;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.assem.VisualSearchStatusViewAssem;

public class ALAdapterS4S0300000_9 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this shared adapter runs.
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public ALAdapterS4S0300000_9(Object first, Object second, Object third, final int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static final void onAnimationEndKind0(ALAdapterS4S0300000_9 adapter, Animator animator) {
        // Each view is null-checked on its own, so kind 0 still runs when either view is absent.
        final View view = (View) adapter.second;
        if (view != null) {
            ViewUtils5.setVisibility(8, view);
        }
        final View view2 = (View) adapter.first;
        if (view2 != null) {
            ViewUtils5.setVisibility(0, view2);
        }
        // Restoring alpha 1 on both views leaves them fully opaque whichever one was fading.
        final View view3 = (View) adapter.second;
        if (view3 != null) {
            ViewUtils5.setAlpha(view3, 1.0f);
        }
        final View view4 = (View) adapter.first;
        if (view4 != null) {
            ViewUtils5.setAlpha(view4, 1.0f);
        }
        ((VisualSearchStatusViewAssem) adapter.third).animatorSet = null;
    }

    public static final void onAnimationEndKind1(ALAdapterS4S0300000_9 adapter, Animator animator) {
        // After the view is reset, the finished animator is dropped from the overlay's running
        // list so the overlay stops tracking it.
        ViewExtensionsKt2.reset((View) adapter.first);
        ((RectOverlayView2) adapter.second).runningAnimators.remove((ValueAnimator) adapter.third);
    }

    public static final void onAnimationStartKind0(ALAdapterS4S0300000_9 adapter, Animator animator) {
        final View view = (View) adapter.first;
        if (view != null) {
            // Alpha is set to 0 before the view is made visible, so the view does not appear at
            // full opacity before the fade begins.
            ViewUtils5.setAlpha(view, 0.0f);
            ViewUtils5.setVisibility(0, view);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationEnd(animator);
                break;
            case 0:
                onAnimationEndKind0(this, animator);
                break;
            case 1:
                onAnimationEndKind1(this, animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only kind 0 has start behaviour; kind 1 falls through to the empty base callback.
        switch (this.kind) {
            default:
                super.onAnimationStart(animator);
                break;
            case 0:
                onAnimationStartKind0(this, animator);
                break;
        }
    }
}
