/*
 * Applies UI side effects at the start and end of an animation, with the work chosen by the
 * `branch` value fixed at construction. `host` and `secondary` are untyped, and each branch casts
 * them to the types it expects. On end, branch 0 clears the bubble repository's items, branches 1
 * and 2 hide a text view, and branch 3 moves `host` to an offset. On start, branch 0 sets the
 * bubble text, and branches 1 and 2 launch a coroutine on the main dispatcher that receives the
 * `AnimatorSet`. Any other branch only forwards to the empty adapter callbacks.
 */
package app.anim;

import app.ui.CoroutineDispatchers;
import app.ui.CoroutineLauncher6;
import app.ui.CoroutineScopeFactory2;
import app.ui.EmptyCoroutineScope;
import app.ui.GiftBottomAnimator3StartCoroutine;
import app.ui.GiftPanelLeafAnimator3StartCoroutine;
import app.ui.SkylightDataSource2;
import app.ui.SkylightRepository;
import app.ui.ValueBox;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.chatroom.mention.assem.LiveMentionPanelAssem;
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightBubbleAssem;

public class MixedAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Holds a `FeedSkylightBubbleAssem` for branch 0, an `AnimatorSet` for branches 1 and 2 (used
     * only at start), and a `View` for branch 3.
     */
    public Object host;
    /**
     * Holds a `ValueBox` for branch 0, a `TextView` for branches 1 and 2, and a
     * `LiveMentionPanelAssem` for branch 3; a wrong type surfaces as a `ClassCastException` only
     * when the callback runs.
     */
    public Object secondary;

    public MixedAnimatorListener(Object host, Object secondary, int branch) {
        this.branch = branch;
        this.host = host;
        this.secondary = secondary;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (branch){
            case 0: {
                super.onAnimationEnd(animation);
                SkylightRepository repository = ((FeedSkylightBubbleAssem) host).getListVm().getRepository();
                SkylightDataSource2 skylightDataSource = null;
                // `instanceof` is false for null and for other repository types, so only a
                // `SkylightDataSource2` gets its items cleared; anything else is left untouched.
                if (repository instanceof SkylightDataSource2) {
                    skylightDataSource = (SkylightDataSource2) repository;
                }
                if (skylightDataSource != null) {
                    skylightDataSource.clearItems();
                }
                break;
            }
            case 1: {
                super.onAnimationEnd(animation);
                TextView textView = (TextView) secondary;
                // Casting null to `TextView` succeeds, so this check is what lets a null
                // `secondary` skip the hide; 8 is Android's `View.GONE` value.
                if (textView != null) {
                    ViewUtils5.setViewVisibility(textView, 8);
                }
                break;
            }
            case 2: {
                super.onAnimationEnd(animation);
                TextView textView = (TextView) secondary;
                if (textView != null) {
                    ViewUtils5.setViewVisibility(textView, 8);
                }
                break;
            }
            case 3:
                super.onAnimationEnd(animation);
                // Sets `host`'s translationY to the panel's `hiddenOffset` when the animation
                // ends, whatever value the animation itself left there.
                ViewUtils5.setTranslationY((View) host, ((LiveMentionPanelAssem) secondary).hiddenOffset);
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (branch){
            case 0:
                super.onAnimationStart(animation);
                ((FeedSkylightBubbleAssem) host).setBubbleText((String) ((ValueBox) secondary).element);
                break;
            case 1:
                super.onAnimationStart(animation);
                // The coroutine is given the `AnimatorSet` from `host` and runs on an empty scope
                // with the main dispatcher.
                CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.mainDispatcher, null, new GiftBottomAnimator3StartCoroutine((AnimatorSet) host, null), 2);
                break;
            case 2:
                super.onAnimationStart(animation);
                // Unlike branch 1, this builds a fresh scope from the main dispatcher and passes
                // null for the dispatcher argument.
                CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.mainDispatcher), null, null, new GiftPanelLeafAnimator3StartCoroutine((AnimatorSet) host, null), 3);
                break;
            // Branch 3 has no start work and lands here.
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
    // Selects which of the merged listener variants this instance runs.
    public final int branch;

}
