/*
 * Animator listener for switching bubbles on a tag head, with kinds 0 and 1 as the two directions
 * of the switch. At start, both kinds turn on a toggle on the tag head view's root when the
 * TagHead's toggleRootView flag is set. At end, they notify each bubble in the list, reset one
 * view's transform and make the bubble and anchor visible. They then switch the root toggle off
 * under the same flag and run the stored end action last. The kinds differ only in the boolean
 * passed to onSwitched and in which view's transform is reset.
 */
package Y;

import X.BubbleInfo;
import X.MatrixUtils3;
import X.TagHead;
import X.ViewTransformUtils;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ALAdapterS4S0400000_27 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this shared adapter runs.
    public final int kind;
    public Object tagHead;
    public Object tagHeadView;
    public Object bubbleInfoList;
    /**
     * Runnable executed at the very end of either end callback, after all bubbles are restored and
     * the root toggle is cleared.
     */
    public Object endAction;

    /**
     * Parameters are stored as Object and cast back in each callback; the list must hold
     * BubbleInfo elements or the loop's cast fails.
     */
    public ALAdapterS4S0400000_27(final TagHead tagHead, final View tagHeadView,
            final List adBubbleInfoList, final Runnable addBubbleCanceledMessageBuffered, final int kind) {
        super();
        this.kind = kind;
        this.tagHead = tagHead;
        this.tagHeadView = tagHeadView;
        this.bubbleInfoList = adBubbleInfoList;
        this.endAction = addBubbleCanceledMessageBuffered;
    }

    public static final void onAnimationEndKind0(ALAdapterS4S0400000_27 adapter, Animator animator) {
        // The base callback runs first. An empty bubble list skips the loop but still clears the
        // toggle and runs the end action.
        adapter.callSuperOnAnimationEnd(animator);
        for (final BubbleInfo addBubbleInfo : (List<BubbleInfo>) adapter.bubbleInfoList) {
            addBubbleInfo.bubble.onSwitched(true);
            // Kind 0 resets the bubble view's transform, while kind 1 resets the anchor view's.
            ViewTransformUtils.reset(addBubbleInfo.bubbleView);
            ViewUtils5.setVisibility(0, addBubbleInfo.bubbleView);
            ViewUtils5.setVisibility(0, addBubbleInfo.anchorView);
        }
        // Uses the same toggleRootView guard as the start callback and turns off the root toggle
        // that start turned on.
        if (((TagHead) adapter.tagHead).toggleRootView) {
            MatrixUtils3.toggle((ViewGroup) ((View) adapter.tagHeadView).getRootView(), false);
        }
        ((Runnable) adapter.endAction).run();
    }

    public static final void onAnimationEndKind1(ALAdapterS4S0400000_27 adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        for (final BubbleInfo bubbleInfo : (List<BubbleInfo>) adapter.bubbleInfoList) {
            // Passes false where kind 0 passes true, and resets the anchor view rather than the
            // bubble view.
            bubbleInfo.bubble.onSwitched(false);
            ViewTransformUtils.reset(bubbleInfo.anchorView);
            ViewUtils5.setVisibility(0, bubbleInfo.bubbleView);
            ViewUtils5.setVisibility(0, bubbleInfo.anchorView);
        }
        if (((TagHead) adapter.tagHead).toggleRootView) {
            MatrixUtils3.toggle((ViewGroup) ((View) adapter.tagHeadView).getRootView(), false);
        }
        ((Runnable) adapter.endAction).run();
    }

    public static final void onAnimationStartKind0(ALAdapterS4S0400000_27 adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        // Turns the root toggle on for the animation's run; the end callbacks switch it off again.
        if (((TagHead) adapter.tagHead).toggleRootView) {
            MatrixUtils3.toggle((ViewGroup) ((View) adapter.tagHeadView).getRootView(), true);
        }
    }

    public static final void onAnimationStartKind1(ALAdapterS4S0400000_27 adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        if (((TagHead) adapter.tagHead).toggleRootView) {
            MatrixUtils3.toggle((ViewGroup) ((View) adapter.tagHeadView).getRootView(), true);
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
        switch (this.kind) {
            default:
                super.onAnimationStart(animator);
                break;
            case 0:
                onAnimationStartKind0(this, animator);
                break;
            case 1:
                onAnimationStartKind1(this, animator);
                break;
        }
    }

    /**
     * Static kind methods cannot use super, so these helpers give them the base
     * AnimatorListenerAdapter callbacks.
     */
    private void callSuperOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    private void callSuperOnAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
