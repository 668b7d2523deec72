/*
 * An animator listener with two behaviors chosen by `switching_field`. Type 0 runs a Function0
 * callback once when an animation ends. Type 1 switches a FootNoteRatingCardAssem's text layout
 * and hides its title during the animation. The boolean `flag` means something different for each
 * type: for type 0 it records whether the callback has already run, and for type 1 it holds the
 * caller's value and decides whether the layout switch happens at start (true) or at end (false).
 */
package Y;

import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.footnote.detail.ui.FootNoteRatingCardAssem;

import kotlin.jvm.functions.Function0;

public class ALAdapterS10S0110000_25 extends AnimatorListenerAdapter {
    public final int switching_field;
    public boolean flag;
    public Object target;

    public ALAdapterS10S0110000_25(FootNoteRatingCardAssem assem, boolean bZ, int i) {
        super();
        this.switching_field = i;
        this.flag = bZ;
        this.target = assem;
    }

    /**
     * Used for type 0. `flag` starts false, so the first end event invokes the callback.
     */
    public ALAdapterS10S0110000_25(Function0 function0, int i) {
        super();
        this.switching_field = i;
        this.target = function0;
    }

    // Invokes the callback only on the first end event.
    public static final void onAnimationEnd$0(ALAdapterS10S0110000_25 adapter, Animator animator) {
        adapter.super$onAnimationEnd(animator);
        if (!adapter.flag) {
            // `flag` is set before the callback runs, so an end event fired from inside the
            // callback does not invoke it a second time.
            adapter.flag = true;
            ((Function0) adapter.target).invoke();
        }
    }

    public static final void onAnimationEnd$1(ALAdapterS10S0110000_25 adapter, Animator animator) {
        // For type 1 with `flag` false, the layout switches only after the animation, just before
        // the title is shown again.
        if (!adapter.flag) {
            ((FootNoteRatingCardAssem) adapter.target).switchTextLayout(false);
        }

        TuxTextView view = ((FootNoteRatingCardAssem) adapter.target).titleView;
        if (view != null) {
            // 0 is View.VISIBLE, which restores the title hidden at start.
            ViewUtils5.updateVisibility(view, 0);
        }
    }

    public static final void onAnimationStart$0(ALAdapterS10S0110000_25 adapter, Animator animator) {
        if (adapter.flag) {
            ((FootNoteRatingCardAssem) adapter.target).switchTextLayout(true);
        }

        TuxTextView view = ((FootNoteRatingCardAssem) adapter.target).titleView;
        if (view != null) {
            // 4 is View.INVISIBLE, so the title keeps its space in the layout while hidden during
            // the animation.
            ViewUtils5.updateVisibility(view, 4);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animation) {
        switch (this.switching_field) {
            case 0:
                onAnimationEnd$0(this, animation);
                return;
            case 1:
                onAnimationEnd$1(this, animation);
                return;
            default:
                super.onAnimationEnd(animation);
        }

    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animation) {
        // Only type 1 has a start reaction.
        switch (this.switching_field) {
            case 1:
                onAnimationStart$0(this, animation);
                return;
            default:
                super.onAnimationStart(animation);
        }

    }

    private void super$onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

}
