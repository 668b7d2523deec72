/*
 * Receives Animator callbacks for popup-style panels and routes each one, by the kind fixed at
 * construction, to one of three behaviour sets that read their targets from three untyped captured
 * slots. Kind 0 tears a popup down on end or cancel. Kind 1 prepares a panel for display when its
 * animation starts. Kind 2, on end, rebinds every adapter row and then schedules staggered per-row
 * runnables. The captured slots must hold the types each kind casts them to, or a
 * ClassCastException is thrown inside the animation callback.
 */
package app.anim;

import app.ui.IndexIterator;
import app.ui.PopupAnimationController;
import app.ui.ReactionSelectionPanel;
import app.ui.ReactionListAdapter2;
import app.ui.SharedInstanceU;
import app.ui.ViewUtils5;
import app.ui.ListUtils16;

import android.animation.Animator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public class PopupAnimatorListener implements Animator.AnimatorListener {
    /**
     * Selects the behaviour set; any value other than 0, 1 or 2 makes every callback a no-op.
     */
    public final int kind;
    /**
     * Slot types by kind: 0 holds a Function0, a View and a PopupAnimationController; 1 holds a
     * View, a Function0 and a ReactionSelectionPanel; 2 holds a ReactionListAdapter2, a
     * RecyclerView and a View.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;

    public PopupAnimatorListener(Object c0, Object c1, Object c2, int kind) {
        this.kind = kind;
        this.captured0 = c0;
        this.captured1 = c1;
        this.captured2 = c2;
    }
    /**
     * Runs the callback first and then hides the view, where 8 is the value of View.GONE. End and
     * cancel share this body, so an interrupted hide leaves the popup in the same final state as a
     * completed one.
     */
    public static final void onAnimationEnd0(final PopupAnimatorListener $captured, Animator animator) {
        ((Function0) $captured.captured0).invoke();
        ViewUtils5.setVisibility(8, ((View) $captured.captured1));
        View view = ((PopupAnimationController) $captured.captured2).contentView;
        // The content view and its layout params may both be absent; either null skips the width
        // reset without failing.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, which releases any fixed width
                // the animation set. The params are changed in place with no requestLayout call
                // here, so the new width takes effect when the view is next laid out.
                layoutParams.width = -2;
            }
        }
    }

    public static final void onAnimationStart0(final PopupAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationRepeat0(final PopupAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel0(final PopupAnimatorListener $captured, Animator animator) {
        ((Function0) $captured.captured0).invoke();
        ViewUtils5.setVisibility(8, ((View) $captured.captured1));
        View view = ((PopupAnimationController) $captured.captured2).contentView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = -2;
            }
        }
    }
    public static final void onAnimationEnd1(final PopupAnimatorListener $captured, Animator animator) {
    }

    /**
     * Puts the view at zero alpha before making it visible, so it can fade in without first
     * flashing at full opacity.
     */
    public static final void onAnimationStart1(final PopupAnimatorListener $captured, Animator animator) {
        ViewUtils5.setAlpha((View) $captured.captured0, 0.0f);
        ViewUtils5.setVisibility(0, ((View) $captured.captured0));
        View view = (View) $captured.captured0;
        // The pivot sits on the bottom edge, so vertical scaling is anchored at the base. A view
        // that has not been laid out has height 0 and pivots at its top instead.
        view.setPivotY(view.getHeight());
        ((Function0) $captured.captured1).invoke();
        // Each list is looked up by id and may be missing. Any list that is found is reset to its
        // first item, so the panel opens scrolled to the start.
        RecyclerView recyclerView = (RecyclerView) ((ReactionSelectionPanel) $captured.captured2).findViewById(R.id.glz);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        RecyclerView recyclerView2 = (RecyclerView) ((ReactionSelectionPanel) $captured.captured2).findViewById(R.id.alo);
        if (recyclerView2 != null) {
            recyclerView2.scrollToPosition(0);
        }
    }

    public static final void onAnimationRepeat1(final PopupAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel1(final PopupAnimatorListener $captured, Animator animator) {
    }
    /**
     * Makes two passes over the same index range. The first pass queues a rebind of every row with
     * the shared payload, and the second posts one delayed runnable per row, so all rebinds are
     * requested before any staggered step runs.
     */
    public static final void onAnimationEnd2(final PopupAnimatorListener $captured, Animator animator) {
        IndexIterator it2 = ListUtils16.indices(((ReactionListAdapter2) $captured.captured0).items).iterator();
        while (it2.hasNext) {
            int index = it2.nextInt();
            ((ReactionListAdapter2) $captured.captured0).notifyItemChanged(index, SharedInstanceU.INSTANCE);
        }
        // The list is shown and the view set to full alpha between the two passes.
        ViewUtils5.setRecyclerViewVisibility((RecyclerView) $captured.captured1, 0);
        ViewUtils5.setAlpha((View) $captured.captured2, 1.0f);
        IndexIterator it3 = ListUtils16.indices(((ReactionListAdapter2) $captured.captured0).items).iterator();
        while (it3.hasNext) {
            int index2 = it3.nextInt();
            ReactionListAdapter2 reactionAdapter = ((ReactionListAdapter2) $captured.captured0);
            BPEAHandler bPEAHandler = reactionAdapter.handler;
            Runnable targetRunnable = new TargetRunnable(reactionAdapter, index2, 5);
            // Stagger each item by 150 ms, scaled by the system animator duration scale.
            long animatorDuration = (long) (index2 * 150L * Settings.Global.getFloat(reactionAdapter.context.getContentResolver(), "animator_duration_scale", 1.0f));
            // Index 0 runs at once. Index 3 waits 450 ms at scale 1.0 and 225 ms at scale 0.5, and
            // a scale of 0 collapses every delay to 0. The product is truncated to a long, and 1.0
            // is used when the setting is absent.
            ViewUtils5.postDelayed(animatorDuration, bPEAHandler, targetRunnable);
        }
    }

    public static final void onAnimationStart2(final PopupAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationRepeat2(final PopupAnimatorListener $captured, Animator animator) {
    }

    public static final void onAnimationCancel2(final PopupAnimatorListener $captured, Animator animator) {
    }

    /**
     * All four overrides switch on kind in the same way; a new kind needs a case in each of them
     * or its handlers never run.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationStart0(this, animator);
            break;
        case 1:
            onAnimationStart1(this, animator);
            break;
        case 2:
            onAnimationStart2(this, animator);
            break;
        default:
            break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationEnd0(this, animator);
            break;
        case 1:
            onAnimationEnd1(this, animator);
            break;
        case 2:
            onAnimationEnd2(this, animator);
            break;
        default:
            break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationCancel0(this, animator);
            break;
        case 1:
            onAnimationCancel1(this, animator);
            break;
        case 2:
            onAnimationCancel2(this, animator);
            break;
        default:
            break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
        case 0:
            onAnimationRepeat0(this, animator);
            break;
        case 1:
            onAnimationRepeat1(this, animator);
            break;
        case 2:
            onAnimationRepeat2(this, animator);
            break;
        default:
            break;
        }
    }

}
