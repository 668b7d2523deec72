/*
 * Finishes item animations for several RecyclerView item animators: one listener class carries
 * four untyped slots, and the integer $t picks which cast layout and cleanup branch its callbacks
 * run. A constructor fills the slots, swapping the View and animator positions for the add
 * variants 0, 7 and 11. When an animation ends, the matching branch detaches the listener, resets
 * view properties where needed, reports the holder as finished to the owning animator, drops it
 * from that animator's tracking list and calls checkIdle. Cancel changes view properties only for
 * the add variants.
 */
package Y;

import X.ChangeInfo4;
import X.ChangeInfoHolder;
import X.ChangeItemHolder;
import X.ChangeRecord;
import X.InviteItemAnimator;
import X.ItemAddAnimator;
import X.ItemAnimatorBase;
import X.PublicScreenItemAnimator;
import X.ViewPropertyAnimatorHolder;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/* Shared animator listener; $t selects which item-animation callback this instance serves. */
public class ALAdapterS6S0400000_34 extends AnimatorListenerAdapter {
    /**
     * $t is fixed at construction and is the only selector for all three callbacks; values 0 to 14
     * have end and start branches, only 0, 7 and 11 have cancel branches, and other values fall
     * back to the empty AnimatorListenerAdapter behaviour.
     */
    public final int $t;
    /**
     * The slots hold different types per $t: with $t 4 to 6, first is the holder or
     * ChangeItemHolder, second the ViewPropertyAnimator, third the View and fourth the
     * ItemAddAnimator, while the other variants put the owning animator in first.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Builds an InviteItemAnimator listener; the slot order must match the casts in the branch for
     * i, since nothing checks it here.
     */
    public ALAdapterS6S0400000_34(View view, ViewPropertyAnimator viewPropertyAnimator, RecyclerView.ViewHolder viewHolder, InviteItemAnimator inviteItemAnimator, int i) {
        this.$t = i;
        // Only i = 11 (11 - 11 = 0) stores the View in third and the animator in fourth, which is
        // what case 11 reads on end and cancel; i = 12 to 14 take this first layout, with the
        // animator in third and the View in fourth.
        if (11 - i != 0) {
            this.first = inviteItemAnimator;
            this.second = viewHolder;
            this.third = viewPropertyAnimator;
            this.fourth = view;
            return;
        }
        this.first = inviteItemAnimator;
        this.second = viewHolder;
        this.third = view;
        this.fourth = viewPropertyAnimator;
    }

    /**
     * Stores the arguments in the given order with no checks, so callers must already arrange them
     * in the layout their $t branch casts to; a mismatch only shows up as a ClassCastException
     * when a callback runs.
     */
    public ALAdapterS6S0400000_34(Object first, Object second, Object third, Object fourth, int i) {
        this.$t = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Same scheme for ItemAnimatorBase: i = 0 puts the View in third and the animator in fourth,
     * matching case 0; any other i keeps the animator in third as cases 1 to 3 expect.
     */
    public ALAdapterS6S0400000_34(View view, ViewPropertyAnimator viewPropertyAnimator, RecyclerView.ViewHolder viewHolder, ItemAnimatorBase itemAnimatorBase, int i) {
        this.$t = i;
        if (i != 0) {
            this.first = itemAnimatorBase;
            this.second = viewHolder;
            this.third = viewPropertyAnimator;
            this.fourth = view;
            return;
        }
        this.first = itemAnimatorBase;
        this.second = viewHolder;
        this.third = view;
        this.fourth = viewPropertyAnimator;
    }

    public ALAdapterS6S0400000_34(View view, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorHolder viewPropertyAnimatorHolder, PublicScreenItemAnimator publicScreenItemAnimator, int i) {
        this.$t = i;
        // For PublicScreenItemAnimator the swap happens at i = 7, giving case 7 the View in third
        // and the ViewPropertyAnimatorHolder in fourth; other values leave the holder in third, as
        // cases 8 to 10 read it.
        if (7 - i != 0) {
            this.first = publicScreenItemAnimator;
            this.second = viewHolder;
            this.third = viewPropertyAnimatorHolder;
            this.fourth = view;
            return;
        }
        this.first = publicScreenItemAnimator;
        this.second = viewHolder;
        this.third = view;
        this.fourth = viewPropertyAnimatorHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Every branch keeps one order: clear the listener first, since a ViewPropertyAnimator
        // keeps its listener for later animations on the same view; reset view properties so a
        // reused view starts neutral; dispatch the finished event; remove the holder from the
        // tracking list; and only then call checkIdle, so the list no longer holds it at that
        // point.
        switch (this.$t) {
            // Add finish: unlike the remove and change branches, no view property is reset here;
            // alpha is restored only on cancel.
            case 0:
                ((ViewPropertyAnimator) this.fourth).setListener(null);
                ((ItemAnimatorBase) this.first).dispatchAddFinished((RecyclerView.ViewHolder) this.second);
                ((ItemAnimatorBase) this.first).cameraProxy.remove((RecyclerView.ViewHolder) this.second);
                ((ItemAnimatorBase) this.first).checkIdle();
                return;
            // Cases 1 and 2 are the two halves of one ChangeInfoHolder: 1 finishes holder and 2
            // finishes newHolder, each removing its own entry from atName.
            case 1:
                ((ViewPropertyAnimator) this.third).setListener(null);
                ViewUtils5.setAlpha((View) this.fourth, 1.0f);
                ViewUtils5.setTranslationX((View) this.fourth, 0.0f);
                ViewUtils5.setTranslationY((View) this.fourth, 0.0f);
                ((ItemAnimatorBase) this.first).dispatchRemoveFinished(((ChangeInfoHolder) this.second).holder);
                ((ItemAnimatorBase) this.first).atName.remove(((ChangeInfoHolder) this.second).holder);
                ((ItemAnimatorBase) this.first).checkIdle();
                return;
            case 2:
                ((ViewPropertyAnimator) this.third).setListener(null);
                ViewUtils5.setAlpha((View) this.fourth, 1.0f);
                ViewUtils5.setTranslationX((View) this.fourth, 0.0f);
                ViewUtils5.setTranslationY((View) this.fourth, 0.0f);
                ((ItemAnimatorBase) this.first).dispatchRemoveFinished(((ChangeInfoHolder) this.second).newHolder);
                ((ItemAnimatorBase) this.first).atName.remove(((ChangeInfoHolder) this.second).newHolder);
                ((ItemAnimatorBase) this.first).checkIdle();
                return;
            // Case 3 resets only alpha, not translation, and tracks the holder in cameraParam
            // rather than atName.
            case 3:
                ((ViewPropertyAnimator) this.third).setListener(null);
                ViewUtils5.setAlpha((View) this.fourth, 1.0f);
                ((ItemAnimatorBase) this.first).dispatchRemoveFinished((RecyclerView.ViewHolder) this.second);
                ((ItemAnimatorBase) this.first).cameraParam.remove((RecyclerView.ViewHolder) this.second);
                ((ItemAnimatorBase) this.first).checkIdle();
                return;
            // Cases 4 to 6 follow the pattern of 3, 1 and 2 for ItemAddAnimator, but with the
            // shifted layout: subject in first, animator in second, View in third, owner in
            // fourth.
            case 4:
                ((ViewPropertyAnimator) this.second).setListener(null);
                ViewUtils5.setAlpha((View) this.third, 1.0f);
                ((ItemAddAnimator) this.fourth).dispatchRemoveFinished((RecyclerView.ViewHolder) this.first);
                ((ItemAddAnimator) this.fourth).cameraParam.remove((RecyclerView.ViewHolder) this.first);
                ((ItemAddAnimator) this.fourth).checkIdle();
                return;
            case 5:
                ((ViewPropertyAnimator) this.second).setListener(null);
                ViewUtils5.setAlpha((View) this.third, 1.0f);
                ViewUtils5.setTranslationX((View) this.third, 0.0f);
                ViewUtils5.setTranslationY((View) this.third, 0.0f);
                ((ItemAddAnimator) this.fourth).dispatchRemoveFinished(((ChangeItemHolder) this.first).oldHolder);
                ((ItemAddAnimator) this.fourth).atName.remove(((ChangeItemHolder) this.first).oldHolder);
                ((ItemAddAnimator) this.fourth).checkIdle();
                return;
            case 6:
                ((ViewPropertyAnimator) this.second).setListener(null);
                ViewUtils5.setAlpha((View) this.third, 1.0f);
                ViewUtils5.setTranslationX((View) this.third, 0.0f);
                ViewUtils5.setTranslationY((View) this.third, 0.0f);
                ((ItemAddAnimator) this.fourth).dispatchRemoveFinished(((ChangeItemHolder) this.first).newHolder);
                ((ItemAddAnimator) this.fourth).atName.remove(((ChangeItemHolder) this.first).newHolder);
                ((ItemAddAnimator) this.fourth).checkIdle();
                return;
            // Besides the add finish, case 7 runs finishCallback after checkIdle, pairing with the
            // startCallback run in onAnimationStart; the holder is removed from removeAnimations.
            case 7:
                ((ViewPropertyAnimatorHolder) this.fourth).setAnimatorListener(null);
                ((PublicScreenItemAnimator) this.first).dispatchAddFinished((RecyclerView.ViewHolder) this.second);
                ((PublicScreenItemAnimator) this.first).removeAnimations.remove((RecyclerView.ViewHolder) this.second);
                ((PublicScreenItemAnimator) this.first).checkIdle();
                ((PublicScreenItemAnimator) this.first).finishCallback.run();
                return;
            // Cases 8 and 9 split one ChangeInfo4 into holder and newHolder, both tracked in
            // changeAnimations.
            case 8:
                ((ViewPropertyAnimatorHolder) this.third).setAnimatorListener(null);
                ViewUtils5.setAlpha((View) this.fourth, 1.0f);
                ViewUtils5.setTranslationX((View) this.fourth, 0.0f);
                ViewUtils5.setTranslationY((View) this.fourth, 0.0f);
                ((PublicScreenItemAnimator) this.first).dispatchRemoveFinished(((ChangeInfo4) this.second).holder);
                ((PublicScreenItemAnimator) this.first).changeAnimations.remove(((ChangeInfo4) this.second).holder);
                ((PublicScreenItemAnimator) this.first).checkIdle();
                return;
            case 9:
                ((ViewPropertyAnimatorHolder) this.third).setAnimatorListener(null);
                ViewUtils5.setAlpha((View) this.fourth, 1.0f);
                ViewUtils5.setTranslationX((View) this.fourth, 0.0f);
                ViewUtils5.setTranslationY((View) this.fourth, 0.0f);
                ((PublicScreenItemAnimator) this.first).dispatchRemoveFinished(((ChangeInfo4) this.second).newHolder);
                ((PublicScreenItemAnimator) this.first).changeAnimations.remove(((ChangeInfo4) this.second).newHolder);
                ((PublicScreenItemAnimator) this.first).checkIdle();
                return;
            // Case 10 resets only alpha and removes the holder from addAnimations.
            case 10:
                ((ViewPropertyAnimatorHolder) this.third).setAnimatorListener(null);
                ViewUtils5.setAlpha((View) this.fourth, 1.0f);
                ((PublicScreenItemAnimator) this.first).dispatchRemoveFinished((RecyclerView.ViewHolder) this.second);
                ((PublicScreenItemAnimator) this.first).addAnimations.remove((RecyclerView.ViewHolder) this.second);
                ((PublicScreenItemAnimator) this.first).checkIdle();
                return;
            // InviteItemAnimator add finish, reading the animator from fourth as the i = 11
            // constructor placed it.
            case 11:
                ((ViewPropertyAnimator) this.fourth).setListener(null);
                ((InviteItemAnimator) this.first).dispatchAddFinished((RecyclerView.ViewHolder) this.second);
                ((InviteItemAnimator) this.first).cameraParam.remove((RecyclerView.ViewHolder) this.second);
                ((InviteItemAnimator) this.first).checkIdle();
                return;
            // Cases 12 and 13 finish the oldHolder and newHolder of one ChangeRecord, both tracked
            // in atEmoteList.
            case 12:
                ((ViewPropertyAnimator) this.third).setListener(null);
                ViewUtils5.setAlpha((View) this.fourth, 1.0f);
                ViewUtils5.setTranslationX((View) this.fourth, 0.0f);
                ViewUtils5.setTranslationY((View) this.fourth, 0.0f);
                ((InviteItemAnimator) this.first).dispatchRemoveFinished(((ChangeRecord) this.second).oldHolder);
                ((InviteItemAnimator) this.first).atEmoteList.remove(((ChangeRecord) this.second).oldHolder);
                ((InviteItemAnimator) this.first).checkIdle();
                return;
            case 13:
                ((ViewPropertyAnimator) this.third).setListener(null);
                ViewUtils5.setAlpha((View) this.fourth, 1.0f);
                ViewUtils5.setTranslationX((View) this.fourth, 0.0f);
                ViewUtils5.setTranslationY((View) this.fourth, 0.0f);
                ((InviteItemAnimator) this.first).dispatchRemoveFinished(((ChangeRecord) this.second).newHolder);
                ((InviteItemAnimator) this.first).atEmoteList.remove(((ChangeRecord) this.second).newHolder);
                ((InviteItemAnimator) this.first).checkIdle();
                return;
            // Case 14 resets only alpha and removes the holder from anchorId.
            case 14:
                ((ViewPropertyAnimator) this.third).setListener(null);
                ViewUtils5.setAlpha((View) this.fourth, 1.0f);
                ((InviteItemAnimator) this.first).dispatchRemoveFinished((RecyclerView.ViewHolder) this.second);
                ((InviteItemAnimator) this.first).anchorId.remove((RecyclerView.ViewHolder) this.second);
                ((InviteItemAnimator) this.first).checkIdle();
                return;
            // Any other $t defers to AnimatorListenerAdapter, whose callbacks do nothing.
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Each branch casts the owner slot and calls getClass, which throws if that slot is null
        // or of another type; only case 7 does further work, running startCallback.
        switch (this.$t) {
            case 0:
                ((ItemAnimatorBase) this.first).getClass();
                return;
            case 1:
                ((ItemAnimatorBase) this.first).getClass();
                return;
            case 2:
                ((ItemAnimatorBase) this.first).getClass();
                return;
            case 3:
                ((ItemAnimatorBase) this.first).getClass();
                return;
            case 4:
                ((ItemAddAnimator) this.fourth).getClass();
                return;
            case 5:
                ((ItemAddAnimator) this.fourth).getClass();
                return;
            case 6:
                ((ItemAddAnimator) this.fourth).getClass();
                return;
            case 7:
                ((PublicScreenItemAnimator) this.first).getClass();
                ((PublicScreenItemAnimator) this.first).startCallback.run();
                return;
            case 8:
                ((PublicScreenItemAnimator) this.first).getClass();
                return;
            case 9:
                ((PublicScreenItemAnimator) this.first).getClass();
                return;
            case 10:
                ((PublicScreenItemAnimator) this.first).getClass();
                return;
            case 11:
                ((InviteItemAnimator) this.first).getClass();
                return;
            case 12:
                ((InviteItemAnimator) this.first).getClass();
                return;
            case 13:
                ((InviteItemAnimator) this.first).getClass();
                return;
            case 14:
                ((InviteItemAnimator) this.first).getClass();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only the add variants react to cancel, and each reads the View from third, where the
        // swapped constructors put it.
        switch (this.$t) {
            case 0:
                ViewUtils5.setAlpha((View) this.third, 1.0f);
                return;
            // shouldRestoreAlpha picks the single property to reset: alpha 1 when set, otherwise
            // translationY 0.
            case 7:
                if (((PublicScreenItemAnimator) this.first).shouldRestoreAlpha) {
                    ViewUtils5.setAlpha((View) this.third, 1.0f);
                    return;
                } else {
                    ViewUtils5.setTranslationY((View) this.third, 0.0f);
                    return;
                }
            case 11:
                ViewUtils5.setAlpha((View) this.third, 1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}
