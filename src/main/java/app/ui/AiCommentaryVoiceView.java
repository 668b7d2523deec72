/*
 * Drives a voice visualisation made of five stacked full-size AvatarImageView4 layers, each with
 * its own SlotController2 player: a small loop, a big loop, two transitions between them, and an
 * entrance. setTalking records the wanted state. applyState then either starts the matching loop
 * at once or, when a loop is already running, sets pendingTransition so that handleLoopRepeat
 * swaps loops through a transition layer. onVisibilityChanged ties playback to visibility: hiding
 * stops every player and resets phase and scale to zero, and the next show plays the entrance
 * before any loop. animateScale moves the whole view between smallScale and bigScale around its
 * top-left corner.
 */
package app.ui;

import Y.ALAdapterS11S0100000_13;
import Y.AUListenerS248S0100000_13;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAICommentEntranceCheckBugfixSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAICommentaryVoiceVisualisationSettings;

public final class AiCommentaryVoiceView extends FrameLayout {
    public final AvatarImageView4 smallLoopView;
    public final AvatarImageView4 smallToBigView;
    public final AvatarImageView4 bigToSmallView;
    public final AvatarImageView4 bigLoopView;
    public final AvatarImageView4 entranceView;
    /**
     * There is one player per layer, and each may be null, so every start or stop below checks for
     * null first.
     */
    public SlotController2 smallLoopPlayer;
    public SlotController2 smallToBigPlayer;
    public SlotController2 bigToSmallPlayer;
    public SlotController2 bigLoopPlayer;
    public SlotController2 entrancePlayer;
    public String smallLoopAsset;
    public String smallToBigAsset;
    public String bigToSmallAsset;
    public String bigLoopAsset;
    public String entranceAsset;
    public String fallbackAsset;
    /**
     * These ready flags gate starting: applyState does nothing while both loop flags are false,
     * and the entrance plays only once entranceReady is set.
     */
    public boolean smallLoopReady;
    public boolean bigLoopReady;
    public boolean entranceReady;
    /**
     * Names the active layer; isCurrentPlayerReady maps its ordinal to the player to check, and
     * handleLoopRepeat branches only from the two loop phases.
     */
    public LoopPhase currentPhase;
    public float smallScale;
    public float bigScale;
    public ValueAnimator scaleAnimator;
    public int scaleDurationMs;
    /**
     * setTalking writes both; talking is read back only for its log line, while desiredTalking
     * picks the target loop and scale everywhere else.
     */
    public boolean talking;
    public boolean desiredTalking;
    /**
     * Set by applyState when a player is already running, so the switch waits for handleLoopRepeat
     * instead of cutting the current loop.
     */
    public boolean pendingTransition;
    /**
     * Set when the view is hidden; while it is set, applyState waits until this view's own
     * visibility is 0 (View.VISIBLE).
     */
    public boolean deferStartUntilVisible;
    /**
     * Entrance timings come from settings; only the scale-up duration drives an animator in this
     * class, and the hold and scale-down values are only logged.
     */
    public final int entranceScaleUpDurationMs;
    public final int entranceHoldAtBigDelayMs;
    public final int entranceScaleDownDurationMs;
    /**
     * Starts true, so applyState refuses to start a loop until the entrance has played; every hide
     * sets it true again.
     */
    public boolean needPlayEntranceOnNextVisible;
    /**
     * True from playEntranceThenContinue until continueFromEntrance; while it is set, applyState
     * defers, and with the bugfix setting on, isCurrentPlayerReady reports true.
     */
    public boolean entranceInProgress;
    public boolean entrancePending;
    public boolean entranceAnimating;
    public boolean skipVisibilityReset;

    public AiCommentaryVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Each layer fills the view (-1 is MATCH_PARENT) and starts visible; the layers are added
        // below in this order, so the entrance layer draws on top.
        smallLoopView = new AvatarImageView4(context);
        ViewUtils2.setLayoutParams(smallLoopView, new FrameLayout.LayoutParams(-1, -1));
        ViewUtils2.setVisibility(smallLoopView, 0);
        smallToBigView = new AvatarImageView4(context);
        ViewUtils2.setLayoutParams(smallToBigView, new FrameLayout.LayoutParams(-1, -1));
        ViewUtils2.setVisibility(smallToBigView, 0);
        bigToSmallView = new AvatarImageView4(context);
        ViewUtils2.setLayoutParams(bigToSmallView, new FrameLayout.LayoutParams(-1, -1));
        ViewUtils2.setVisibility(bigToSmallView, 0);
        bigLoopView = new AvatarImageView4(context);
        ViewUtils2.setLayoutParams(bigLoopView, new FrameLayout.LayoutParams(-1, -1));
        ViewUtils2.setVisibility(bigLoopView, 0);
        entranceView = new AvatarImageView4(context);
        ViewUtils2.setLayoutParams(entranceView, new FrameLayout.LayoutParams(-1, -1));
        ViewUtils2.setVisibility(entranceView, 0);

        // Scales and durations are read from the settings singleton; the three entrance durations
        // are final and stay fixed for the view's lifetime.
        LiveMatchAICommentaryVoiceVisualisationSettings settings = LiveMatchAICommentaryVoiceVisualisationSettings.INSTANCE;
        smallScale = settings.getSmallScale();
        bigScale = settings.getBigScale();
        scaleDurationMs = settings.getScaleAnimDurationMs();
        entranceScaleUpDurationMs = settings.getEntranceScaleUpDurationMs();
        entranceHoldAtBigDelayMs = settings.getEntranceHoldAtBigDelayMs();
        entranceScaleDownDurationMs = settings.getEntranceScaleDownDurationMs();
        needPlayEntranceOnNextVisible = true;
        skipVisibilityReset = true;
        // Turns off clipping of drawing to the padding and of children to their bounds.
        setClipToPadding(false);
        setClipChildren(false);
        addView(smallLoopView);
        addView(smallToBigView);
        addView(bigToSmallView);
        addView(bigLoopView);
        addView(entranceView);
        // This 0.75 scale is replaced a few lines below by initialScale.
        ViewUtils2.setScaleX(this, 0.75f);
        ViewUtils2.setScaleY(this, 0.75f);
        // The pivot sits at the top-left corner, so every scale change grows and shrinks the view
        // from that corner rather than from its centre.
        setPivotX(0.0f);
        setPivotY(0.0f);
        // Apply the configured size scale
        float smallScale2 = settings.getSmallScale();
        float bigScale2 = settings.getBigScale();
        int durationMs = settings.getScaleAnimDurationMs();
        smallScale = smallScale2;
        bigScale = bigScale2;
        scaleDurationMs = durationMs;
        // desiredTalking is still false here, so the view starts at smallScale; for example,
        // smallScale 0.5 gives scaleX = scaleY = 0.5.
        float initialScale = desiredTalking ? bigScale2 : smallScale2;
        ViewUtils2.setScaleX(this, initialScale);
        ViewUtils2.setScaleY(this, initialScale);
        Logger20.info("AICommentaryVoiceVisualisationView", StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder().append("setSizeScale smallScale=").append(smallScale2)
                        .append(", bigScale=").append(bigScale2).append(", durationMs=").append(durationMs)));
        // The view starts in the small loop phase although no player has been started yet, so
        // isCurrentPlayerReady returns false until a loop plays.
        currentPhase = LoopPhase.SMALL_LOOP;
    }

    /**
     * Records the wanted talking state and hands off to applyState, which may start a loop now or
     * defer the switch.
     */
    public final void setTalking(boolean isTalking) {
        boolean prevTalking = talking;
        talking = isTalking;
        desiredTalking = isTalking;
        Logger20.info("AICommentaryVoiceVisualisationView",
                StringBuilderUtils.release(
                        StringBuilderUtils.newStringBuilder().append("isTalking changed: prev=").append(prevTalking)
                                .append(", new=").append(isTalking).append(", currentPhase=").append(currentPhase)
                                .append(", pendingTransition=").append(pendingTransition)));
        applyState();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Logger20.info("AICommentaryVoiceVisualisationView",
                StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("onVisibilityChanged visibility=")
                        .append(visibility).append(", deferStartUntilVisible=").append(deferStartUntilVisible)
                        .append(", currentPhase=").append(currentPhase).append(", needPlayEntranceOnNextVisible=")
                        .append(needPlayEntranceOnNextVisible).append(", entranceReady=").append(entranceReady)));
        if (visibility == 0) {
            // The entrance has priority on each show: if its resource is not ready, nothing starts
            // now, and applyState keeps deferring because this flag stays set.
            if (needPlayEntranceOnNextVisible) {
                if (entranceReady) {
                    playEntranceThenContinue();
                    return;
                }
                Logger20.info("AICommentaryVoiceVisualisationView", "Entrance not ready yet; will start when ready");
                return;
            }
            // Clears the defer flag set by the last hide and reruns applyState; startInitialLoop
            // then covers the case where applyState returned without leaving a running player.
            if (deferStartUntilVisible) {
                deferStartUntilVisible = false;
                applyState();
                if (!isCurrentPlayerReady()) {
                    startInitialLoop();
                }
            } else if (!isCurrentPlayerReady()) {
                startInitialLoop();
                return;
            }
            return;
        }
        Logger20.info("AICommentaryVoiceVisualisationView", "resetForNextShowWithoutReload");
        // On the hide path, all five players stop so nothing plays while hidden.
        SlotController2 slotController22 = smallLoopPlayer;
        if (slotController22 != null) {
            slotController22.stop();
        }
        SlotController2 slotController23 = smallToBigPlayer;
        if (slotController23 != null) {
            slotController23.stop();
        }
        SlotController2 slotController24 = bigToSmallPlayer;
        if (slotController24 != null) {
            slotController24.stop();
        }
        SlotController2 slotController25 = bigLoopPlayer;
        if (slotController25 != null) {
            slotController25.stop();
        }
        SlotController2 slotController26 = entrancePlayer;
        if (slotController26 != null) {
            slotController26.stop();
        }
        // The first hide after construction leaves the layers as they are; each later hide resets
        // them to show only the small loop layer.
        if (skipVisibilityReset) {
            skipVisibilityReset = false;
        } else {
            setOnlyVisible(smallLoopView);
        }
        // Resets all phase and entrance state so the next show starts from scratch with the
        // entrance.
        currentPhase = LoopPhase.SMALL_LOOP;
        pendingTransition = false;
        needPlayEntranceOnNextVisible = true;
        entranceInProgress = false;
        entrancePending = false;
        entranceAnimating = false;
        ValueAnimator valueAnimator = scaleAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Collapses the view to scale 0, so it stays invisible until the entrance or animateScale
        // grows it again.
        ViewUtils2.setScaleX(this, 0.0f);
        ViewUtils2.setScaleY(this, 0.0f);
        deferStartUntilVisible = true;
    }

    public final void applyState() {
        // The bugfix setting changes only the log content here; the gating below is the same
        // either way.
        if (LiveMatchAICommentEntranceCheckBugfixSetting.INSTANCE.isEnabled()) {
            Logger20.info("AICommentaryVoiceVisualisationView", StringBuilderUtils.release(
                    StringBuilderUtils.newStringBuilder().append("applyState desiredTalking=").append(desiredTalking)
                            .append(", smallLoopReady=").append(smallLoopReady).append(", bigLoopReady=")
                            .append(bigLoopReady).append(", currentPhase=").append(currentPhase)
                            .append(", deferStartUntilVisible=").append(deferStartUntilVisible)
                            .append(", entranceInProgress=").append(entranceInProgress)
                            .append(", needPlayEntranceOnNextVisible=").append(needPlayEntranceOnNextVisible)));
        } else {
            Logger20.info("AICommentaryVoiceVisualisationView",
                    StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("applyState desiredTalking=")
                            .append(desiredTalking).append(", smallLoopReady=").append(smallLoopReady)
                            .append(", bigLoopReady=").append(bigLoopReady).append(", currentPhase=")
                            .append(currentPhase).append(", deferStartUntilVisible=").append(deferStartUntilVisible)));
        }
        // The gates run in order: a loop resource must be ready, the view itself must be visible
        // if a hide deferred it, and no entrance may be pending or running.
        if (!smallLoopReady && !bigLoopReady) {
            Logger20.info("AICommentaryVoiceVisualisationView", "applyState deferred: no loop resource ready yet");
            return;
        }
        if (deferStartUntilVisible && getVisibility() != 0) {
            Logger20.info("AICommentaryVoiceVisualisationView", "applyState deferred until visible");
            return;
        }
        if (entranceInProgress || needPlayEntranceOnNextVisible) {
            Logger20.info("AICommentaryVoiceVisualisationView",
                    "applyState deferred: entrance animation pending/in-progress");
            return;
        }
        // Nothing runs for the current phase, so start at once: with desiredTalking true it scales
        // toward bigScale and starts the big loop, and with false it does the same for the small
        // one.
        if (!isCurrentPlayerReady()) {
            Logger20.info("AICommentaryVoiceVisualisationView",
                    StringBuilderUtils.release(StringBuilderUtils.newStringBuilder()
                            .append("applyState immediate start -> ").append(desiredTalking ? "Big loop" : "Small loop")));
            animateScale();
            if (desiredTalking) {
                startBigLoop();
                return;
            } else {
                startSmallLoop();
                return;
            }
        }
        // A player is already running, so only the change is marked, and handleLoopRepeat performs
        // it at the next loop boundary. The flag is set even when the running loop already matches
        // desiredTalking, in which case handleLoopRepeat just clears it.
        Logger20.info("AICommentaryVoiceVisualisationView",
                "applyState pendingTransition set: will transition at loop boundary");
        pendingTransition = true;
    }

    public final void handleLoopRepeat() {
        Logger20.info("AICommentaryVoiceVisualisationView",
                StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("handleLoopRepeat pendingTransition=")
                        .append(pendingTransition).append(", desiredTalking=").append(desiredTalking)
                        .append(", currentPhase=").append(currentPhase)));
        // Consumes pendingTransition once, so repeated calls without a new applyState do nothing.
        if (!pendingTransition) {
            return;
        }
        pendingTransition = false;
        if (desiredTalking) {
            // Only a running small loop turns into Small->Big; from any other phase the pending
            // flag is dropped with no switch.
            if (currentPhase == LoopPhase.SMALL_LOOP) {
                Logger20.info("AICommentaryVoiceVisualisationView",
                        "handleLoopRepeat: play Small->Big then Big loop");
                // The scale starts moving toward bigScale together with the transition clip, so
                // size and artwork change together.
                animateScale();
                Logger20.info("AICommentaryVoiceVisualisationView", "play Small->Big then Big loop");
                SlotController2 slotController22 = smallLoopPlayer;
                if (slotController22 != null) {
                    slotController22.stop();
                }
                setOnlyVisible(smallToBigView);
                SlotController2 slotController23 = smallToBigPlayer;
                if (slotController23 != null) {
                    slotController23.play();
                }
                currentPhase = LoopPhase.TRANSITION_TO_BIG_LOOP;
                return;
            }
            return;
        }
        // In the mirror case, when not talking and in the big loop, Big->Small plays; a
        // not-talking request during any other phase is dropped.
        if (currentPhase == LoopPhase.BIG_LOOP) {
            Logger20.info("AICommentaryVoiceVisualisationView",
                    "handleLoopRepeat: play Big->Small then Small loop");
            animateScale();
            Logger20.info("AICommentaryVoiceVisualisationView", "play Big->Small then Small loop");
            SlotController2 slotController24 = bigLoopPlayer;
            if (slotController24 != null) {
                slotController24.stop();
            }
            setOnlyVisible(bigToSmallView);
            SlotController2 slotController25 = bigToSmallPlayer;
            if (slotController25 != null) {
                slotController25.play();
            }
            currentPhase = LoopPhase.TRANSITION_TO_SMALL_LOOP;
        }
    }

    public final boolean isCurrentPlayerReady() {
        // With the bugfix setting on, a pending or playing entrance counts as ready, so callers
        // such as onVisibilityChanged do not start a loop over a running entrance.
        if (LiveMatchAICommentEntranceCheckBugfixSetting.INSTANCE.isEnabled()) {
            if (entranceInProgress) {
                return true;
            }
            SlotController2 slotController25 = entrancePlayer;
            if (slotController25 != null && slotController25.isRunning()) {
                return true;
            }
        }
        // Otherwise this is true only when the player for the current phase exists and reports
        // running: ordinal 0 checks the small loop, 1 the big loop, 2 Small->Big and 3 Big->Small,
        // and any other ordinal throws NoWhenBranchException.
        int ordinal = currentPhase.ordinal();
        if (ordinal == 0) {
            SlotController2 slotController22 = smallLoopPlayer;
            return slotController22 != null && slotController22.isRunning();
        }
        if (ordinal == 1) {
            SlotController2 slotController23 = bigLoopPlayer;
            return slotController23 != null && slotController23.isRunning();
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                throw new NoWhenBranchException();
            }
            SlotController2 slotController24 = bigToSmallPlayer;
            return slotController24 != null && slotController24.isRunning();
        }
        SlotController2 slotController26 = smallToBigPlayer;
        return slotController26 != null && slotController26.isRunning();
    }

    public final void startInitialLoop() {
        Logger20.info("AICommentaryVoiceVisualisationView", "startInitialLoop");
        // Starts only the loop that matches desiredTalking, and only if its ready flag is set,
        // with no fallback; for example, talking with only the small loop ready starts nothing.
        if (desiredTalking) {
            if (bigLoopReady) {
                startBigLoop();
                return;
            }
            return;
        }
        if (smallLoopReady) {
            startSmallLoop();
        }
    }

    public final void animateScale() {
        setPivotX(0.0f);
        setPivotY(0.0f);
        // The target follows desiredTalking and the start is the current scaleX, so an interrupted
        // animation continues from where it stopped.
        float targetScale = desiredTalking ? bigScale : smallScale;
        float currentScale = getScaleX();
        // Near-equal values are skipped: scaleX 0.5 against a target of 0.5004 differs by 0.0004,
        // which is below 0.001, so no animator is created and any running one keeps going.
        if (Math.abs(currentScale - targetScale) < 0.001f) {
            return;
        }
        ValueAnimator valueAnimator = scaleAnimator;
        // The previous animator is cancelled before being replaced, so two scale animators never
        // run at once.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator runnable = ValueAnimator.ofFloat(currentScale, targetScale);
        runnable.setDuration(scaleDurationMs);
        runnable.setInterpolator(new AccelerateDecelerateInterpolator());
        runnable.addUpdateListener(new AUListenerS248S0100000_13(this, 24));
        scaleAnimator = runnable;
        Logger20.info("AICommentaryVoiceVisualisationView",
                StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("animateToTargetScale from=")
                        .append(currentScale).append(" to=").append(targetScale)
                        .append(", durationMs=").append(scaleDurationMs)));
        ValueAnimator valueAnimator3 = scaleAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.start();
        }
    }

    public final void startSmallLoop() {
        Logger20.info("AICommentaryVoiceVisualisationView", "startSmallLoop");
        // Stops the big loop and both transitions, shows only the small loop layer and plays it;
        // the entrance player is not stopped here, but its layer is hidden.
        SlotController2 slotController22 = bigLoopPlayer;
        if (slotController22 != null) {
            slotController22.stop();
        }
        SlotController2 slotController23 = smallToBigPlayer;
        if (slotController23 != null) {
            slotController23.stop();
        }
        SlotController2 slotController24 = bigToSmallPlayer;
        if (slotController24 != null) {
            slotController24.stop();
        }
        setOnlyVisible(smallLoopView);
        SlotController2 slotController25 = smallLoopPlayer;
        if (slotController25 != null) {
            slotController25.play();
        }
        currentPhase = LoopPhase.SMALL_LOOP;
    }

    public final void startBigLoop() {
        Logger20.info("AICommentaryVoiceVisualisationView", "startBigLoop");
        // Mirrors startSmallLoop for the big loop layer.
        SlotController2 slotController22 = smallLoopPlayer;
        if (slotController22 != null) {
            slotController22.stop();
        }
        SlotController2 slotController23 = smallToBigPlayer;
        if (slotController23 != null) {
            slotController23.stop();
        }
        SlotController2 slotController24 = bigToSmallPlayer;
        if (slotController24 != null) {
            slotController24.stop();
        }
        setOnlyVisible(bigLoopView);
        SlotController2 slotController25 = bigLoopPlayer;
        if (slotController25 != null) {
            slotController25.play();
        }
        currentPhase = LoopPhase.BIG_LOOP;
    }

    private final void setOnlyVisible(View target) {
        // The target layer becomes VISIBLE (0) and every other layer becomes GONE (8), compared by
        // identity.
        ViewUtils2.setVisibility(smallLoopView, target == smallLoopView ? 0 : 8);
        ViewUtils2.setVisibility(smallToBigView, target == smallToBigView ? 0 : 8);
        ViewUtils2.setVisibility(bigToSmallView, target == bigToSmallView ? 0 : 8);
        ViewUtils2.setVisibility(bigLoopView, target == bigLoopView ? 0 : 8);
        ViewUtils2.setVisibility(entranceView, target == entranceView ? 0 : 8);
    }

    public final void playEntranceThenContinue() {
        if (!entranceReady) {
            Logger20.info("AICommentaryVoiceVisualisationView",
                    "playEntranceThenContinue aborted: entrance not ready");
            return;
        }
        Logger20.info("AICommentaryVoiceVisualisationView", "playEntranceThenContinue start");
        // The flags flip before anything plays: entranceInProgress makes applyState defer, and the
        // cleared needPlayEntranceOnNextVisible keeps a later show from replaying the entrance.
        entranceInProgress = true;
        needPlayEntranceOnNextVisible = false;
        entrancePending = false;
        entranceAnimating = false;
        // Stops the four loop and transition players so that only the entrance layer is shown and
        // playing.
        SlotController2 slotController22 = smallLoopPlayer;
        if (slotController22 != null) {
            slotController22.stop();
        }
        SlotController2 slotController23 = bigLoopPlayer;
        if (slotController23 != null) {
            slotController23.stop();
        }
        SlotController2 slotController24 = smallToBigPlayer;
        if (slotController24 != null) {
            slotController24.stop();
        }
        SlotController2 slotController25 = bigToSmallPlayer;
        if (slotController25 != null) {
            slotController25.stop();
        }
        setOnlyVisible(entranceView);
        ValueAnimator valueAnimator = scaleAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // The entrance grows from scale 0 at the top-left pivot, after cancelling any size
        // animation that was still running.
        setPivotX(0.0f);
        setPivotY(0.0f);
        ViewUtils2.setScaleX(this, 0.0f);
        ViewUtils2.setScaleY(this, 0.0f);
        SlotController2 slotController26 = entrancePlayer;
        if (slotController26 != null) {
            slotController26.play();
        }
        // Scales from 0 to 1.2 over entranceScaleUpDurationMs with ease-in-out, and attaches an
        // update listener and an animator listener bound to this view.
        ValueAnimator runnable = ValueAnimator.ofFloat(0.0f, 1.2f);
        runnable.setDuration(entranceScaleUpDurationMs);
        runnable.setInterpolator(new AccelerateDecelerateInterpolator());
        runnable.addUpdateListener(new AUListenerS248S0100000_13(this, 3));
        runnable.addListener(new ALAdapterS11S0100000_13(this, 2));
        Logger20.info("AICommentaryVoiceVisualisationView", StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder().append("Entrance scale animation start: upDuration=").append(entranceScaleUpDurationMs)
                        .append(", holdMs=").append(entranceHoldAtBigDelayMs).append(", downDuration=").append(entranceScaleDownDurationMs)));
        runnable.start();
    }

    public final void continueFromEntrance() {
        Logger20.info("AICommentaryVoiceVisualisationView",
                StringBuilderUtils.release(StringBuilderUtils.newStringBuilder()
                        .append("continueFromEntrance desiredTalking=").append(desiredTalking)));
        // The entrance flags are cleared first, so applyState stops deferring once a loop starts
        // or a loop resource becomes ready.
        entranceInProgress = false;
        entrancePending = false;
        entranceAnimating = false;
        // Picks the loop by desiredTalking only if it is ready; otherwise it logs and waits,
        // leaving currentPhase unchanged.
        if (desiredTalking) {
            if (bigLoopReady) {
                startBigLoop();
            } else {
                Logger20.info("AICommentaryVoiceVisualisationView", "Big loop not ready yet; will start when ready");
            }
        } else if (smallLoopReady) {
            startSmallLoop();
        } else {
            Logger20.info("AICommentaryVoiceVisualisationView", "Small loop not ready yet; will start when ready");
        }
        // Always ends by animating from whatever scale the entrance left toward smallScale or
        // bigScale.
        animateScale();
    }
}
