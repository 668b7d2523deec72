/*
 * Pairs two objects with one Android animator and, by integer type, runs start, end or cancel work
 * on them. Types 0 and 1 keep a holder's runningAnimator pointing at the animator now playing.
 * Types 2 and 3 report a component's layout to its callback once the animated view has height, and
 * type 3 also clears the component's animator and replays a pending layout command. Types 4 to 9
 * show, size, offset, hide or reset StageView overlays, take their sizes from a PanelHolder4, and
 * send them change_stage_event messages. Each type needs target and secondTarget of specific
 * classes and throws ClassCastException otherwise.
 */
package Y;

import X.AnoleComponentBase2;
import X.AnoleLayoutCommand;
import X.AnimatorHolder5;
import X.ComponentCallback;
import X.ElementHolder;
import X.LayoutAnimator2;
import X.OverlayLayoutUtils;
import X.PanelHolder4;
import X.StageView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel;

import kotlin.Pair;

public class DualTargetAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public Object target;
    /**
     * Means something different per type: an ObjectAnimator to track, a component, a second stage,
     * or a PanelHolder4 that supplies heights.
     */
    public Object secondTarget;

    public DualTargetAnimatorListener(Object target, Object secondTarget, int type) {
        this.type = type;
        this.target = target;
        this.secondTarget = secondTarget;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0: endClearAnimator0(animation); break;
            case 1: endClearAnimator1(animation); break;
            case 2: endNotifyLayout(animation); break;
            case 3: endNotifyLayoutAndClear(animation); break;
            case 6: endResetStages(animation); break;
            case 9: endResetBothStages(animation); break;
            case 8: endResetStageMargin(animation); break;
            default: super.onAnimationEnd(animation);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        switch (type) {
            case 0: startTrackAnimator(animation, isReverse); break;
            case 1: startTrackAnimatorAlt(animation, isReverse); break;
            default: super.onAnimationStart(animation, isReverse);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (type) {
            case 4: startSlideInStage(animation); break;
            case 5: startSlideOutStage(animation); break;
            case 7: startShowAppInfo(animation); break;
            default: super.onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (type) {
            case 0: cancelClearAnimator0(animation); break;
            case 1: cancelClearAnimator1(animation); break;
            default: super.onAnimationCancel(animation);
        }
    }

    // the holder's running animator is cleared on end and cancel
    private void endClearAnimator0(Animator animation) {
        AnimatorHolder5 holder = (AnimatorHolder5) target;
        holder.runningAnimator = null;
    }

    private void cancelClearAnimator0(Animator animation) {
        AnimatorHolder5 holder = (AnimatorHolder5) target;
        holder.runningAnimator = null;
    }

    private void cancelClearAnimator1(Animator animation) {
        AnimatorHolder5 holder = (AnimatorHolder5) target;
        holder.runningAnimator = null;
    }

    private void endClearAnimator1(Animator animation) {
        AnimatorHolder5 holder = (AnimatorHolder5) target;
        holder.runningAnimator = null;
    }

    // reports the layout to the callback once the view has a height
    private void endNotifyLayout(Animator animation) {
        View v = (View) target;
        // A view with zero height, such as one not yet laid out, is not reported.
        if (v.getHeight() > 0) {
            // ElementHolder is used here where type 3 uses AnoleComponentBase2; the assignment
            // compiles only because ElementHolder is a subtype.
            AnoleComponentBase2 comp = (ElementHolder) secondTarget;
            AnoleComponentLayoutModel layout = comp.model.getLayout();
            if (layout != null) {
                AnoleComponentBase2 self = (ElementHolder) secondTarget;
                View view = (View) target;
                ComponentCallback cb = self.layoutCallback;
                if (cb != null) cb.onLayoutChanged(self.getType(), view, layout);
            }
        }
    }

    // reports the layout, clears the animator and applies a pending layout command
    private void endNotifyLayoutAndClear(Animator animation) {
        View v = (View) target;
        if (v.getHeight() > 0) {
            AnoleComponentBase2 comp = (AnoleComponentBase2) secondTarget;
            AnoleComponentLayoutModel layout = comp.model.getLayout();
            if (layout != null) {
                AnoleComponentBase2 self = (AnoleComponentBase2) secondTarget;
                View view = (View) target;
                ComponentCallback cb = self.layoutCallback;
                if (cb != null) cb.onLayoutChanged(self.getType(), view, layout);
            }
        }
        // The component's animator is cleared whether or not a layout was reported, and before the
        // pending command is replayed, so nulling it cannot undo an animator the replay may start.
        AnoleComponentBase2 self = (AnoleComponentBase2) secondTarget;
        self.currentAnimator = null;
        AnoleLayoutCommand pending = self.pendingCommand;
        if (pending != null) {
            // Replays the stored start and end states with the stored duration; onViewAnimated
            // follows only after this call returns.
            LayoutAnimator2.animateLayout((AnoleComponentBase2) secondTarget, pending.containerView, pending.startState, pending.endState, pending.duration, true);
        }
        ((AnoleComponentBase2) secondTarget).onViewAnimated((View) target);
    }

    // hides each stage and sends its reset event (8 = GONE)
    private void endResetStages(Animator animation) {
        StageView s1 = (StageView) target;
        OverlayLayoutUtils.setVisibility(s1, 8);
        s1.sendEvent("change_stage_event", new Pair<>("stageName", "reset"));
        StageView s2 = (StageView) secondTarget;
        OverlayLayoutUtils.setVisibility(s2, 8);
        s2.sendEvent("change_stage_event", new Pair<>("stageName", "reset"));
    }

    // sizes the stage, shifts it by its height and makes it visible
    private void startSlideInStage(Animator animation) {
        StageView stage = (StageView) target;
        OverlayLayoutUtils.setHeight(stage, ((PanelHolder4) secondTarget).stageHeight);
        // Shifting by minus the full height puts the stage one height above its resting place. For
        // example, a stageHeight of 300 gives translationY -300.
        OverlayLayoutUtils.setTranslationY((StageView) target, -((PanelHolder4) secondTarget).stageHeight);
        OverlayLayoutUtils.setVisibility((StageView) target, 0);
    }

    // cancels the previously running animator and tracks the new one
    private void startTrackAnimator(Animator animation, boolean isReverse) {
        AnimatorHolder5 holder = (AnimatorHolder5) target;
        // The cancel comes before the assignment. If the old animator carries a type 0 or 1
        // listener on the same holder, its cancel and end callbacks null runningAnimator, and done
        // after the assignment they would wipe the new value.
        if (holder.runningAnimator != null) holder.runningAnimator.cancel();
        holder.runningAnimator = (ObjectAnimator) secondTarget;
    }
    private void startTrackAnimatorAlt(Animator animation, boolean isReverse) {
        AnimatorHolder5 holder = (AnimatorHolder5) target;
        if (holder.runningAnimator != null) holder.runningAnimator.cancel();
        holder.runningAnimator = (ObjectAnimator) secondTarget;
    }

    // hides both stages, then sends both reset events
    private void endResetBothStages(Animator animation) {
        // Same effect as type 6, but both stages are hidden before either reset event is sent.
        StageView s1 = (StageView) target;
        OverlayLayoutUtils.setVisibility(s1, 8);
        StageView s2 = (StageView) secondTarget;
        OverlayLayoutUtils.setVisibility(s2, 8);
        ((StageView) target).sendEvent("change_stage_event", new Pair<>("stageName", "reset"));
        ((StageView) secondTarget).sendEvent("change_stage_event", new Pair<>("stageName", "reset"));
    }

    // sizes the stage and sends the showAppInfo event to the linked stage and the stage
    private void startShowAppInfo(Animator animation) {
        StageView stage = (StageView) target;
        OverlayLayoutUtils.setHeight(stage, ((PanelHolder4) secondTarget).stageHeight);
        // linkedStage may be null; the target stage gets the event either way, after the linked
        // one.
        StageView secondary = ((PanelHolder4) secondTarget).linkedStage;
        if (secondary != null) {
            secondary.sendEvent("change_stage_event", new Pair<>("stageName", "showAppInfo"));
        }
        ((StageView) target).sendEvent("change_stage_event", new Pair<>("stageName", "showAppInfo"));
    }

    // shifts the stage by the slide distance and makes it visible
    private void startSlideOutStage(Animator animation) {
        StageView stage = (StageView) target;
        // Unlike type 4, the height is left unchanged and the offset uses slideDistance rather
        // than stageHeight.
        OverlayLayoutUtils.setTranslationY(stage, -((PanelHolder4) secondTarget).slideDistance);
        OverlayLayoutUtils.setVisibility((StageView) target, 0);
    }

    // hides the stage and restores its height
    private void endResetStageMargin(Animator animation) {
        StageView stage = (StageView) target;
        // Height is restored after hiding, so the next run that shows the stage starts from
        // stageHeight.
        OverlayLayoutUtils.setVisibility(stage, 8);
        stage = (StageView) target;
        OverlayLayoutUtils.setHeight(stage, ((PanelHolder4) secondTarget).stageHeight);
    }
}
