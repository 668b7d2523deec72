/*
 * Handles animation callbacks for many unrelated UI pieces, with kind deciding both the behaviour
 * and the type that target is cast to. Only kind 10 reacts to a cancel, while the end callback
 * handles kinds 0 to 12. Kinds 2, 4 and 5 chain a follow-up scale animation. Kind 10 runs a repeat
 * loop over a RepeatingAnimatorHolder. Kinds 3 and 8 step a StoryAbRollComponent through its roll
 * states using its animating, exitPending and pressCompleted flags.
 */
package Y;

import app.ui.AbilityRegistry;
import app.ui.InteractionReportCallback;
import app.ui.InterpolatorFactory3;
import app.ui.ItemHolder5;
import app.ProtocolRegistry;
import app.ui.RepeatingAnimatorHolder;
import app.ui.StoryServiceDelegate;
import app.ui.ViewUtils;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CleanModeProtocol;
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.speed.LandscapeCellSpeedAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.api.StoryApi;
import com.ss.android.ugc.aweme.story.feed.common.sub.abroll.StoryAbRollComponent;
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryPhotoAbility;
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryStickerInteractAbility;
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton;
import com.ss.android.ugc.feed.platform.cell.clean.CellCleanComponent;
import com.ss.android.ugc.feed.platform.panel.clean.FeedCleanComponent;

import java.util.ArrayList;
import java.util.List;

public class ALAdapterS9S0100000_11 extends AnimatorListenerAdapter {
    // Selects which of the merged listeners this instance acts as.
    public final int kind;
    /**
     * The object each kind acts on. It is cast to a type chosen by kind with no check, so pairing
     * an object with the wrong kind throws ClassCastException at the first callback.
     */
    public Object target;

    public ALAdapterS9S0100000_11(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancel ends the repeat loop instead of restarting it, whatever playCount is at that
        // moment.
        switch (this.kind) {
            case 10:
                RepeatingAnimatorHolder repeatingAnimatorHolder =
                    (RepeatingAnimatorHolder) this.target;
                repeatingAnimatorHolder.running = false;
                ALAdapterS9S0100000_11 animatorListenerAdapter =
                    repeatingAnimatorHolder.listener;
                // The stored listener is detached only when one is set, but running is cleared
                // either way.
                if (animatorListenerAdapter != null) {
                    repeatingAnimatorHolder.animator.removeListener(
                        animatorListenerAdapter
                    );
                    return;
                }
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        StoryStickerInteractAbility storyStickerInteractAbility;
        ObjectAnimator ofFloat;
        ObjectAnimator ofFloat2;
        switch (this.kind) {
            // Kinds 0 and 12 do the same reset of the target view.
            case 0:
                ViewUtils.resetView((View)this.target);
                return;
            case 1:
                CommerceVideoDelegateKt commerceVideoDelegateKt =
                    (CommerceVideoDelegateKt) this.target;
                // The visibility update runs only while the delegate is selected; otherwise this
                // end does nothing.
                if (commerceVideoDelegateKt.isSelected) {
                    commerceVideoDelegateKt.updateVisibility(4);
                    return;
                }
                return;
            // Kinds 2, 4 and 5 start a second animation once the first ends: the target's scale
            // grows from 0.6 to 1.0 over 500 ms, on the X axis for kind 4 and on the Y axis for
            // kinds 2 and 5.
            case 2:
                super.onAnimationEnd(animator);
                ofFloat =
                    ObjectAnimator.ofFloat(
                        (View)this.target,
                        View.SCALE_Y,
                        new float[] {
                            0.6f,
                            1.0f
                        }
                    );
                ofFloat.setInterpolator(InterpolatorFactory3.create());
                ofFloat.setDuration(500L);
                ViewUtils5.startAnimator(ofFloat);
                return;
            // animating is cleared first, so the checks below and any later callback see no roll
            // animation in flight.
            case 3:
                super.onAnimationEnd(animator);
                StoryAbRollComponent storyAbRollComponent2 =
                    (StoryAbRollComponent) this.target;
                storyAbRollComponent2.animating = false;
                // A pending exit is completed here: the roll is switched off, the progress button
                // reset, photo playback resumed, each registered clean-mode protocol told to enter
                // clean mode, the story marked not visible and the stickers shown again.
                if (storyAbRollComponent2.exitPending) {
                    storyAbRollComponent2.exitPending = false;
                    storyAbRollComponent2.rollActive = false;
                    StoryAbRollProgressButton storyAbRollProgressButton =
                        storyAbRollComponent2.getProgressButton();
                    if (storyAbRollProgressButton != null) {
                        storyAbRollProgressButton.reset();
                    }
                    StoryPhotoAbility storyPhotoAbility =
                        (StoryPhotoAbility) ((StoryAbRollComponent) this.target)
                            .photoAbility
                            .getValue();
                    if (storyPhotoAbility != null) {
                        storyPhotoAbility.resume();
                    }
                    // The protocols registered for the component's ability scope are cast to
                    // ArrayList; a null list skips the loop.
                    List list =
                        ProtocolRegistry.getProtocols(
                            AbilityRegistry.getAbilityScope(
                                (StoryAbRollComponent) this.target
                            ),
                            CleanModeProtocol.class
                        );
                    if (list != null) {
                        for (CleanModeProtocol cleanModeProtocol :
                                (ArrayList<CleanModeProtocol>) list) {
                            cleanModeProtocol.enterCleanMode();
                        }
                    }
                    StoryServiceDelegate.INSTANCE.setStoryVisible(
                        AbilityRegistry.getAbilityScope(
                            (StoryAbRollComponent) this.target
                        ),
                        false
                    );
                    storyStickerInteractAbility =
                        (StoryStickerInteractAbility)
                            ((StoryAbRollComponent) this.target)
                                .stickerInteractAbility
                                .getValue();
                    if (storyStickerInteractAbility != null) {
                        storyStickerInteractAbility.showStickers();
                    }
                    return;
                } else {
                    // With no exit pending, this end only sets exitPending. The break then leaves
                    // the switch without the default call, so the exit steps wait for a later end
                    // that finds the flag set.
                    storyAbRollComponent2.exitPending = true;
                    break;
                }
            case 4:
                super.onAnimationEnd(animator);
                ofFloat =
                    ObjectAnimator.ofFloat(
                        (View)this.target,
                        View.SCALE_X,
                        new float[] {
                            0.6f,
                            1.0f
                        }
                    );
                ofFloat.setInterpolator(InterpolatorFactory3.create());
                ofFloat.setDuration(500L);
                ViewUtils5.startAnimator(ofFloat);
                return;
            case 5:
                super.onAnimationEnd(animator);
                ofFloat2 =
                    ObjectAnimator.ofFloat(
                        (View)this.target,
                        View.SCALE_Y,
                        new float[] {
                            0.6f,
                            1.0f
                        }
                    );
                ofFloat2.setInterpolator(InterpolatorFactory3.create());
                ofFloat2.setDuration(500L);
                ViewUtils5.startAnimator(ofFloat2);
                return;
            // Hides the whole group; 8 matches View.GONE.
            case 6:
                ViewUtils5.setGroupVisibility(8, (ViewGroup)this.target);
                return;
            // Dropping the stored reference marks the component as having no animator running.
            case 7:
                ((CellCleanComponent) this.target).runningAnimator = null;
                return;
            // A completed press with no animation running shows the roll. An incomplete press with
            // no animation running cancels it. While an animation is running, nothing happens
            // either way.
            case 8:
                super.onAnimationEnd(animator);
                StoryAbRollComponent storyAbRollComponent =
                    (StoryAbRollComponent) this.target;
                if (storyAbRollComponent.pressCompleted) {
                    if (!storyAbRollComponent.animating) {
                        storyAbRollComponent.switchRoll(true);
                        ReusedAssem reusedAssem =
                            (StoryAbRollComponent) this.target;
                        // Any exception while building or sending the interaction report is caught
                        // and dropped, including one from a null item holder, so setRollShown
                        // below still runs.
                        try {
                            StoryApi storyApi = StoryApi.INSTANCE;
                            ItemHolder5 itemHolder = reusedAssem.itemHolder;
                            storyApi.reportUserInteraction(
                                ((VideoItemParams) (itemHolder != null ? itemHolder.data : null))
                                    .getAweme()
                                    .getAid(),
                                4,
                                ""
                            ).enqueue(new InteractionReportCallback());
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        ((StoryAbRollComponent) this.target).setRollShown(true);
                    }
                    return;
                } else if (!storyAbRollComponent.animating) {
                    storyAbRollComponent.cancelRoll();
                    return;
                } else {
                    return;
                }
            // Kind 9 hides the speed view once its animation ends.
            case 9:
                super.onAnimationEnd(animator);
                View view =
                    ((LandscapeCellSpeedAssem) this.target).speedView;
                ViewUtils5.setViewVisibility(4, view);
                return;
            // Each end restarts the same animator until the holder is stopped or playCount reaches
            // maxPlayCount. The loop then ends by clearing running and detaching the stored
            // listener.
            case 10:
                RepeatingAnimatorHolder repeatingAnimatorHolder =
                    (RepeatingAnimatorHolder) this.target;
                // A stop request takes priority over remaining plays, so setting stopped ends the
                // loop at the next end even when plays are left.
                if (repeatingAnimatorHolder.stopped) {
                    repeatingAnimatorHolder.running = false;
                    ALAdapterS9S0100000_11 animatorListenerAdapter =
                        repeatingAnimatorHolder.listener;
                    if (animatorListenerAdapter != null) {
                        repeatingAnimatorHolder.animator.removeListener(
                            animatorListenerAdapter
                        );
                        return;
                    }
                    return;
                }
                // Take playCount 1 and maxPlayCount 3. The next two ends restart the animator,
                // raising playCount to 2 and then 3, and the third end stops the loop.
                int i = repeatingAnimatorHolder.playCount;
                if (i < repeatingAnimatorHolder.maxPlayCount) {
                    repeatingAnimatorHolder.playCount = i + 1;
                    Animator animator2 = repeatingAnimatorHolder.animator;
                    animator2.start();
                    return;
                } else {
                    repeatingAnimatorHolder.running = false;
                    ALAdapterS9S0100000_11 animatorListenerAdapter =
                        repeatingAnimatorHolder.listener;
                    if (animatorListenerAdapter != null) {
                        repeatingAnimatorHolder.animator.removeListener(
                            animatorListenerAdapter
                        );
                        return;
                    }
                    return;
                }
            // Clearing both fields leaves the component with no clean animator and clean mode off.
            case 11:
                FeedCleanComponent feedCleanComponent =
                    (FeedCleanComponent) this.target;
                feedCleanComponent.cleanAnimator = null;
                feedCleanComponent.cleanModeEnabled = false;
                return;
            case 12:
                ViewUtils.resetView((View)this.target);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
