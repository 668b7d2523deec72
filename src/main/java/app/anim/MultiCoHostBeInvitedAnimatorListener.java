/*
 * Brings the co-host invitation fragment's list height and avatar caption to their final state
 * when a height animation is cancelled or ends. `branch` selects one of three variants that differ
 * only in log text and in whether a non-1 `inviteType` rewrites the caption. On cancel, the
 * recycler view is forced to `finalHeight` and the caption is set. On end, the listener removes
 * itself from the animator and sets the caption. When `inviteType` is 1, the caption is a plural
 * string with count `pluralCount`, formatted with `inviterName` and the count and passed through
 * `toAsciiDigits`. Otherwise it is a single string formatted with `inviterName`.
 */
package app.anim;

import app.ui.CoHostRecyclerView;
import app.ui.DisplayUtils3;
import app.ui.LiveUtilsKt;
import app.ui.Logger26;
import app.ui.ScalableTextView2;
import app.ui.StringBuilderUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;
import com.ss.android.ugc.tiktok.lite.R;

public class MultiCoHostBeInvitedAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Kept as a float but applied through an `(int)` cast, which truncates toward zero: 240.9f
     * becomes a height of 240.
     */
    public float finalHeight;
    /**
     * Used twice per caption: as the quantity that picks the plural form, and again as the second
     * format argument after `inviterName`.
     */
    public int pluralCount;
    /**
     * The constructor only accepts a `MultiCoHostBeInvitedFragment`; every cast below relies on
     * this public field still holding one.
     */
    public Object target;

    /**
     * The parameter order (height, count, fragment, branch) differs from the field order, so
     * callers must pass the count second.
     */
    public MultiCoHostBeInvitedAnimatorListener(float finalHeight, int pluralCount, MultiCoHostBeInvitedFragment target, int branch) {
        this.branch = branch;
        this.finalHeight = finalHeight;
        this.target = target;
        this.pluralCount = pluralCount;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (branch){
            case 0: {
                super.onAnimationCancel(animation);
                // The log line names the variant only; branches 1 and 2 also append `finalHeight`.
                Logger26.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("animateFrom0WithHeader").append(", animation Cancel")));
                CoHostRecyclerView recyclerView = ((MultiCoHostBeInvitedFragment) target).getRecyclerView();
                // A cancelled animation never reaches its end value, so the height is set directly
                // to keep the list at its target size.
                LiveUtilsKt.setHeight((int) finalHeight, recyclerView);
                if (((MultiCoHostBeInvitedFragment) target).inviteType == 1) {
                    ScalableTextView2 textView = ((MultiCoHostBeInvitedFragment) target).getAvatarTextView();
                    // `getQuantityString(id, quantity, args...)` picks the plural form for the
                    // current locale from `pluralCount`, then fills the format with `inviterName`
                    // and `pluralCount`.
                    textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources().getQuantityString(R.plurals.tl, pluralCount, ((MultiCoHostBeInvitedFragment) target).inviterName, pluralCount)));
                } else {
                    ((MultiCoHostBeInvitedFragment) target).getAvatarTextView().setText(DisplayUtils3.getStringFormatted(R.string.urk, ((MultiCoHostBeInvitedFragment) target).inviterName));
                }
                break;
            }
            case 1: {
                // Logs before calling super, unlike branches 0 and 2; the adapter's cancel
                // callback is empty, so the order has no effect.
                Logger26.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("animatefrom0WithoutHeader").append(", animation Cancel, finalHeight = ").append(finalHeight)));
                super.onAnimationCancel(animation);
                CoHostRecyclerView recyclerView = ((MultiCoHostBeInvitedFragment) target).getRecyclerView();
                LiveUtilsKt.setHeight((int) finalHeight, recyclerView);
                if (((MultiCoHostBeInvitedFragment) target).inviteType == 1) {
                    ScalableTextView2 textView = ((MultiCoHostBeInvitedFragment) target).getAvatarTextView();
                    textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources().getQuantityString(R.plurals.tl, pluralCount, ((MultiCoHostBeInvitedFragment) target).inviterName, pluralCount)));
                } else {
                    ((MultiCoHostBeInvitedFragment) target).getAvatarTextView().setText(DisplayUtils3.getStringFormatted(R.string.urk, ((MultiCoHostBeInvitedFragment) target).inviterName));
                }
                break;
            }
            case 2: {
                super.onAnimationCancel(animation);
                Logger26.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("animateFrom1Member").append(", animation Cancel, finalHeight = ").append(finalHeight)));
                CoHostRecyclerView recyclerView = ((MultiCoHostBeInvitedFragment) target).getRecyclerView();
                LiveUtilsKt.setHeight((int) finalHeight, recyclerView);
                // Branch 2 rewrites the caption only for `inviteType` 1; every other invite type
                // keeps whatever text the view already shows.
                if (((MultiCoHostBeInvitedFragment) target).inviteType == 1) {
                    ScalableTextView2 textView = ((MultiCoHostBeInvitedFragment) target).getAvatarTextView();
                    textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources().getQuantityString(R.plurals.tl, pluralCount, ((MultiCoHostBeInvitedFragment) target).inviterName, pluralCount)));
                }
                break;
            }
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (branch){
            case 0: {
                super.onAnimationEnd(animation);
                // Removes this listener from the animator's listener list so a later start of the
                // same animator does not rerun it. Android's `Animator` also calls
                // `onAnimationEnd` after `onAnimationCancel`, so the removal happens on the cancel
                // path as well.
                animation.getListeners().remove(this);
                if (((MultiCoHostBeInvitedFragment) target).inviteType == 1) {
                    ScalableTextView2 textView = ((MultiCoHostBeInvitedFragment) target).getAvatarTextView();
                    // Same caption as in the cancel handler; after a cancel, it is set a second
                    // time here.
                    textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources().getQuantityString(R.plurals.tl, pluralCount, ((MultiCoHostBeInvitedFragment) target).inviterName, pluralCount)));
                } else {
                    ((MultiCoHostBeInvitedFragment) target).getAvatarTextView().setText(DisplayUtils3.getStringFormatted(R.string.urk, ((MultiCoHostBeInvitedFragment) target).inviterName));
                }
                break;
            }
            case 1: {
                super.onAnimationEnd(animation);
                animation.getListeners().remove(this);
                if (((MultiCoHostBeInvitedFragment) target).inviteType == 1) {
                    ScalableTextView2 textView = ((MultiCoHostBeInvitedFragment) target).getAvatarTextView();
                    textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources().getQuantityString(R.plurals.tl, pluralCount, ((MultiCoHostBeInvitedFragment) target).inviterName, pluralCount)));
                } else {
                    ((MultiCoHostBeInvitedFragment) target).getAvatarTextView().setText(DisplayUtils3.getStringFormatted(R.string.urk, ((MultiCoHostBeInvitedFragment) target).inviterName));
                }
                break;
            }
            case 2: {
                super.onAnimationEnd(animation);
                // Branch 2 removes itself the same way, but like its cancel handler, it updates
                // the caption only for `inviteType` 1.
                animation.getListeners().remove(this);
                if (((MultiCoHostBeInvitedFragment) target).inviteType == 1) {
                    ScalableTextView2 textView = ((MultiCoHostBeInvitedFragment) target).getAvatarTextView();
                    textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources().getQuantityString(R.plurals.tl, pluralCount, ((MultiCoHostBeInvitedFragment) target).inviterName, pluralCount)));
                }
                break;
            }
            // Any branch other than 0–2 only forwards to the empty adapter callback.
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
    // Selects which of the merged listener variants this instance runs.
    public final int branch;

}
