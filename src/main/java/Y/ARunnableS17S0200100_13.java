/*
 * Runs one of four deferred tasks, chosen by taskIndex at construction: a shrinking circular
 * reveal on a view, posting extra-time card events from a match view model, dropping a pending id
 * and notifying a callback, or starting a score rank animation. The constructor stores one long
 * and two untyped objects, and each task casts them to the types it expects, so the creator must
 * pair the index with matching argument types. run() brackets each task with TraceLogger begin and
 * end calls, and it rethrows any throwable that ExceptionFilter does not mark as ignorable.
 */
package Y;

import X.BattleExtraTimeCardParams;
import X.BattleState;
import X.ExceptionFilter;
import X.LiveLogger;
import X.LiveMatchTeam;
import X.MatchScoreView;
import X.MultiGuestInviteRoutingCapability;
import X.ScoreRollListener;
import X.StringBuilderUtils;
import X.TraceLogger;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.liveinteract.match.business.event.BattleItemExtraTimeCardSentEvent;
import com.bytedance.android.live.liveinteract.match.business.event.BattleSentExtraTimeCardEvent;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ARunnableS17S0200100_13 implements Runnable {
    // Selects which of the merged tasks run() executes
    public final int taskIndex;
    /**
     * Object the task acts on: a View (task 0), a MatchItemViewModel (1), a
     * MultiGuestInviteRoutingCapability (2) or a MatchScoreView (3).
     */
    public Object target;
    /**
     * Reveal duration in milliseconds for task 0, the long sent with the extra-time events for
     * task 1, the id removed and passed on for task 2, and the team list index for task 3.
     */
    public long value;
    /**
     * Function0 for task 0, UUID for task 1, Function1 taking the boxed id for task 2, List of
     * LiveMatchTeam for task 3.
     */
    public Object callback;

    public ARunnableS17S0200100_13(long value, Object target, Object callback, int taskIndex) {
        this.taskIndex = taskIndex;
        this.target = target;
        this.value = value;
        this.callback = callback;
    }

    /**
     * Creating a circular reveal on a detached view throws, so nothing happens when the view is
     * detached, and the callback is then never handed to a listener.
     */
    public final void revealView() {
        if (((View) this.target).isAttachedToWindow()) {
            View view = (View) this.target;
            // The centre is the midpoint of the view's bounds, e.g. left 10 and right 210 give cx
            // 110.
            int cx = (view.getLeft() + ((View) this.target).getRight()) / 2;
            int cy = (((View) this.target).getTop() + ((View) this.target).getBottom()) / 2;
            float radius = (float) Math.max(((View) this.target).getWidth(), ((View) this.target).getHeight());
            // The start radius is the larger side and the end radius is 0, so a 200x80 view's
            // circle shrinks from radius 200 to nothing over value milliseconds.
            Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0.0f);
            animator.setDuration(value);
            animator.start();
            animator.addListener(new ALAdapterS11S0100000_13((Function0) this.callback, (int) 20));
        }
    }

    public final void animateScoreRank() {
        LiveLogger.log("LiveMatchBasicScoreComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("true first rank ").append(this.value)));
        MatchScoreView matchScoreView = (MatchScoreView) this.target;
        // value is used both as the team id given to the listener and as the list index, e.g.
        // value 2 reads the score of the third LiveMatchTeam.
        final int teamId = (int) this.value;
        final long nextStateId = ((LiveMatchTeam) ListProtector.get((List) this.callback, (int) this.value)).score;
        
        final ConstraintLayout llMatchScoreTextFromXml = matchScoreView.getLlMatchScoreTextFromXml();
        // Before layout has run, getHeight() is 0, so the measured height is used instead.
        int measuredHeight = llMatchScoreTextFromXml.getHeight() > 0 ? llMatchScoreTextFromXml.getHeight() : llMatchScoreTextFromXml.getMeasuredHeight();
        
        // The pivot sits at the bottom-left corner, so any scale or rotation applied to the layout
        // is anchored there.
        llMatchScoreTextFromXml.setPivotX((float) 0);
        llMatchScoreTextFromXml.setPivotY((float) measuredHeight);
        
        // The animator runs from 1 to 0 over 160 ms and speeds up toward the end.
        // ScoreRollListener receives the layout, the view, the team id and the score it should
        // roll to.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(160);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new AUListenerS248S0100000_13(llMatchScoreTextFromXml, 129));
        animator.addListener(new ScoreRollListener(llMatchScoreTextFromXml, matchScoreView, teamId, nextStateId));
        animator.start();
    }

    public final void sendExtraTimeCard() {
        // Events are posted only while the battle state is MATCH_START. In any other state the
        // call does nothing.
        if (((MatchItemViewModel) this.target).battleState == BattleState.MATCH_START) {
            DataChannel channel = ((MatchItemViewModel) this.target).dataChannel;
            if (channel != null) {
                channel.put(BattleItemExtraTimeCardSentEvent.class, new BattleExtraTimeCardParams((UUID) this.callback, this.value));
            }
            // The channel is read and null-checked again, so the second event is still posted or
            // skipped on its own.
            DataChannel dataChannel = ((MatchItemViewModel) this.target).dataChannel;
            if (dataChannel != null) {
                dataChannel.put(BattleSentExtraTimeCardEvent.class, this.value);
            }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the default Object string with the task index, e.g. "3_" followed by the class
        // name and hash.
        return this.taskIndex + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskIndex) {
            case 0:
                TraceLogger.begin("Balloon@9a33.dismiss$$inlined$circularUnRevealed$1");
                try {
                    revealView();
                } catch (Throwable t) {
                    // Ignorable throwables are swallowed and the end trace still runs. Any other
                    // throwable propagates before TraceLogger.end is reached.
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("Balloon@9a33.dismiss$$inlined$circularUnRevealed$1");
                return;
            case 1:
                TraceLogger.begin("MatchItemViewModel@5b2b.scheduleExtraTimeEvent$1");
                try {
                    sendExtraTimeCard();
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("MatchItemViewModel@5b2b.scheduleExtraTimeEvent$1");
                return;
            case 2:
                TraceLogger.begin("MultiGuestInviteRoutingCapabilityImpl@18e5.adaptOutsideFriendRequest$1$1");
                try {
                    ((MultiGuestInviteRoutingCapability) this.target).pendingUserIds.remove(this.value);
                    ((Function1) this.callback).invoke(Long.valueOf(this.value));
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("MultiGuestInviteRoutingCapabilityImpl@18e5.adaptOutsideFriendRequest$1$1");
                return;
            case 3:
                TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForIndividualMatchIfNeeded$3");
                try {
                    animateScoreRank();
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForIndividualMatchIfNeeded$3");
                return;
            // An index outside 0 to 3 does nothing.
            default:
                return;
        }
    }
}
