/*
 * Handles animation callbacks for an order submit page, with the meaning of each field set by
 * kind. Kind 0 runs when an animation ends: it removes an AnimationOverlayView from the page
 * host's content container and clears the view model's pendingAnimation. Kind 1 lets a suspended
 * coroutine wait on a ValueAnimator. An end resumes the coroutine with Unit while its context is
 * still active. A cancel resumes it through tryResumeNull and detaches the animator's update
 * listeners and this adapter.
 */
package Y;

import app.AnimationOverlayView;
import app.ui.CancellableContinuation3;
import app.ContinuationBase;
import app.CoroutineContextHolder;
import app.ui.JobCanceller2;
import app.ui.JobStateHelper;
import app.ui.OspPageHost;
import app.Result2;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;

import kotlin.Unit;

public class ALAdapterS9S0300000_18 extends AnimatorListenerAdapter {
    // Selects which of the merged listeners this instance acts as.
    public final int kind;
    public Object target;
    /**
     * For kind 1 this is a CancellableContinuation3; for kind 0 it is the overlay view to remove.
     */
    public Object continuation;
    /**
     * For kind 1 this is the ValueAnimator being awaited; for kind 0 it is the
     * OrderSubmitFragment.
     */
    public Object fragment;

    public ALAdapterS9S0300000_18(
        Object obj,
        Object obj2,
        Object obj3,
        int i
    ) {
        super();
        this.kind = i;
        this.target = obj;
        this.continuation = obj2;
        this.fragment = obj3;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                JobStateHelper.tryResumeNull(
                    (CancellableContinuation3) this.continuation
                );
                ((ValueAnimator) this.fragment).removeAllUpdateListeners();
                ((ValueAnimator) this.fragment).removeListener(this);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                OspPageHost ospPageHost = (OspPageHost) this.target;
                // A null host or container skips the removal, but pendingAnimation is still
                // cleared.
                if (ospPageHost != null) {
                    ViewGroup viewGroup = ospPageHost.getContentContainer();
                    if (viewGroup != null) {
                        ViewUtils5.removeFromGroup(
                            (AnimationOverlayView) this.continuation,
                            viewGroup
                        );
                    }
                }
                ((OrderSubmitFragment) this.fragment).getViewModel().pendingAnimation = null;
                return;
            case 1:
                // When the coroutine context is no longer active, the end is ignored and the
                // continuation is not resumed.
                if (
                    JobCanceller2.isActive(
                        ((CoroutineContextHolder) this.target).getCoroutineContext()
                    )
                ) {
                    ContinuationBase cancellableContinuation3 =
                        (CancellableContinuation3) this.continuation;
                    Unit unit = Unit.INSTANCE;
                    Result2.constructor_impl(unit);
                    cancellableContinuation3.resumeWith(unit);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
