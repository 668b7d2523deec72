/*
 * One listener class finishes the per-item animations of two RecyclerView item animators, with
 * kind choosing the animator type, the operation and how the four captured objects are laid out.
 * On end, each kind 0 to 8 detaches itself from the property animator and restores the view's
 * alpha or translation. It then reports the holder as finished to the item animator, removes it
 * from the matching running list and lets the animator end its batch if nothing remains. Kinds 0,
 * 5 and 6 also reset the view on cancel. The two typed constructors swap the view and animator
 * slots by kind, so each callback can cast them in place.
 */
package Y;

import app.ui.ChangeInfo3;
import app.ui.ListItemAnimator;
import app.ui.MoveInfo;
import app.ui.PaidSeriesItemAnimator;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ALAdapterS3S0400000_19 extends AnimatorListenerAdapter {
    // Selects which item animation this shared listener serves; the meaning of the captured values depends on it.
    public final int kind;
    /**
     * The slots are untyped; kind decides which one holds the view, the property animator, the
     * holder or a change record, and each callback casts them.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ALAdapterS3S0400000_19(final View view, final ViewPropertyAnimator animator, final RecyclerView.ViewHolder holder, final ListItemAnimator itemAnimator, final int kind) {
        super();
        this.kind = kind;
        // Kind 0, an add on ListItemAnimator, keeps the view third and the animator fourth. Every
        // other kind built here, such as 3, swaps them to match its end callback.
        switch (this.kind) {
            default: {
                this.first = itemAnimator;
                this.second = holder;
                this.third = animator;
                this.fourth = view;
                break;
            }
            case 0: {
                this.first = itemAnimator;
                this.second = holder;
                this.third = view;
                this.fourth = animator;
                break;
            }
        }
    }

    public ALAdapterS3S0400000_19(final View view, final ViewPropertyAnimator animator, final RecyclerView.ViewHolder holder, final PaidSeriesItemAnimator itemAnimator, final int kind) {
        super();
        this.kind = kind;
        // Four minus kind makes case 0 mean kind 4, a removal, which puts the animator third and
        // the view fourth. Kinds 5 and 6 give -1 and -2 and fall to the default, with the view
        // third.
        switch (4 - this.kind) {
            default: {
                this.first = itemAnimator;
                this.second = holder;
                this.third = view;
                this.fourth = animator;
                break;
            }
            case 0: {
                this.first = itemAnimator;
                this.second = holder;
                this.third = animator;
                this.fourth = view;
                break;
            }
        }
    }

    /**
     * Stores values as passed. Kinds 1, 2, 7 and 8 read a change record from the second slot,
     * which neither typed constructor accepts, so those kinds need this constructor.
     */
    public ALAdapterS3S0400000_19(final Object first, final Object second, final Object third, final Object fourth, final int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        switch (this.kind) {
            // A cancelled add puts the view back to full alpha and zero vertical offset. The
            // finishing bookkeeping is left to the end callback, which the framework also delivers
            // after a cancel.
            case 0: {
                ViewUtils5.setAlpha((View)this.third, 1.0f);
                ViewUtils5.setTranslationY((View)this.third, 0.0f);
                break;
            }
            // Only alpha is restored for kind 5, matching its end callback.
            case 5: {
                ViewUtils5.setAlpha((View)this.third, 1.0f);
                break;
            }
            case 6: {
                ViewUtils5.setAlpha((View)this.third, 1.0f);
                ViewUtils5.setTranslationY((View)this.third, 0.0f);
                break;
            }
            default: {
                super.onAnimationCancel(animator);
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            // Finishes the old holder of a change. It clears this listener from the animator, so a
            // later animation on the same view does not call back here. It resets alpha and both
            // translations, reports the holder finished and drops it from runningMoves.
            // endAnimationsIfIdle runs last so its check sees the removal.
            case 7: {
                ((ViewPropertyAnimator)this.third).setListener(null);
                ViewUtils5.setAlpha((View)this.fourth, 1.0f);
                ViewUtils5.setTranslationX((View)this.fourth, 0.0f);
                ViewUtils5.setTranslationY((View)this.fourth, 0.0f);
                ((PaidSeriesItemAnimator)this.first).dispatchItemFinished(((ChangeInfo3)this.second).oldHolder);
                ((PaidSeriesItemAnimator)this.first).runningMoves.remove(((ChangeInfo3)this.second).oldHolder);
                ((PaidSeriesItemAnimator)this.first).endAnimationsIfIdle();
                break;
            }
            // Same steps as kind 7, but for the change's new holder.
            case 8: {
                ((ViewPropertyAnimator)this.third).setListener(null);
                ViewUtils5.setAlpha((View)this.fourth, 1.0f);
                ViewUtils5.setTranslationX((View)this.fourth, 0.0f);
                ViewUtils5.setTranslationY((View)this.fourth, 0.0f);
                ((PaidSeriesItemAnimator)this.first).dispatchItemFinished(((ChangeInfo3)this.second).newHolder);
                ((PaidSeriesItemAnimator)this.first).runningMoves.remove(((ChangeInfo3)this.second).newHolder);
                ((PaidSeriesItemAnimator)this.first).endAnimationsIfIdle();
                break;
            }
            // Add finish on ListItemAnimator: here the view is third and the animator fourth, the
            // reverse of the change kinds, so these slots must not be swapped.
            case 0: {
                ViewUtils5.setTranslationY((View)this.third, 0.0f);
                ((ViewPropertyAnimator)this.fourth).setListener(null);
                ((ListItemAnimator)this.first).dispatchAddFinished((RecyclerView.ViewHolder)this.second);
                ((ListItemAnimator)this.first).runningAdditions.remove(this.second);
                ((ListItemAnimator)this.first).endAnimationsIfIdle();
                break;
            }
            // Kinds 1 and 2 finish the old and new holders of a MoveInfo on ListItemAnimator and
            // remove them from runningChanges.
            case 1: {
                ((ViewPropertyAnimator)this.third).setListener(null);
                ViewUtils5.setAlpha((View)this.fourth, 1.0f);
                ViewUtils5.setTranslationX((View)this.fourth, 0.0f);
                ViewUtils5.setTranslationY((View)this.fourth, 0.0f);
                ((ListItemAnimator)this.first).dispatchItemFinished(((MoveInfo)this.second).oldHolder);
                ((ListItemAnimator)this.first).runningChanges.remove(((MoveInfo)this.second).oldHolder);
                ((ListItemAnimator)this.first).endAnimationsIfIdle();
                break;
            }
            case 2: {
                ((ViewPropertyAnimator)this.third).setListener(null);
                ViewUtils5.setAlpha((View)this.fourth, 1.0f);
                ViewUtils5.setTranslationX((View)this.fourth, 0.0f);
                ViewUtils5.setTranslationY((View)this.fourth, 0.0f);
                ((ListItemAnimator)this.first).dispatchItemFinished(((MoveInfo)this.second).newHolder);
                ((ListItemAnimator)this.first).runningChanges.remove(((MoveInfo)this.second).newHolder);
                ((ListItemAnimator)this.first).endAnimationsIfIdle();
                break;
            }
            // Removal finish: only alpha is restored, then the holder is reported finished and
            // dropped from runningRemovals. Kind 4 does the same on PaidSeriesItemAnimator.
            case 3: {
                ((ViewPropertyAnimator)this.third).setListener(null);
                ViewUtils5.setAlpha((View)this.fourth, 1.0f);
                ((ListItemAnimator)this.first).dispatchItemFinished((RecyclerView.ViewHolder)this.second);
                ((ListItemAnimator)this.first).runningRemovals.remove(this.second);
                ((ListItemAnimator)this.first).endAnimationsIfIdle();
                break;
            }
            case 4: {
                ((ViewPropertyAnimator)this.third).setListener(null);
                ViewUtils5.setAlpha((View)this.fourth, 1.0f);
                ((PaidSeriesItemAnimator)this.first).dispatchItemFinished((RecyclerView.ViewHolder)this.second);
                ((PaidSeriesItemAnimator)this.first).runningRemovals.remove(this.second);
                ((PaidSeriesItemAnimator)this.first).endAnimationsIfIdle();
                break;
            }
            // Kinds 5 and 6 finish adds on PaidSeriesItemAnimator, resetting alpha or vertical
            // offset respectively, with the view third and the animator fourth.
            case 5: {
                ViewUtils5.setAlpha((View)this.third, 1.0f);
                ((ViewPropertyAnimator)this.fourth).setListener(null);
                ((PaidSeriesItemAnimator)this.first).dispatchAddFinished((RecyclerView.ViewHolder)this.second);
                ((PaidSeriesItemAnimator)this.first).runningAdditions.remove(this.second);
                ((PaidSeriesItemAnimator)this.first).endAnimationsIfIdle();
                break;
            }
            case 6: {
                ViewUtils5.setTranslationY((View)this.third, 0.0f);
                ((ViewPropertyAnimator)this.fourth).setListener(null);
                ((PaidSeriesItemAnimator)this.first).dispatchAddFinished((RecyclerView.ViewHolder)this.second);
                ((PaidSeriesItemAnimator)this.first).runningAdditions.remove(this.second);
                ((PaidSeriesItemAnimator)this.first).endAnimationsIfIdle();
                break;
            }
            // Any other kind keeps the adapter's empty end behaviour.
            default: {
                super.onAnimationEnd(animator);
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.kind) {
            case 8:
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0: {
                // Nothing to do when these item animations start.
                break;
            }
            // Kinds outside 0 to 8 fall back to the base start callback.
            default: {
                super.onAnimationStart(animator);
                break;
            }
        }
    }
}
