/*
 * Reacts to a Lottie load result with one of seven bodies chosen by the variant, and each body
 * acts only when the load succeeded. Three slots hold the animation view, the owning fragment or
 * journey controller, and the data to render. Which object sits in first and which in second
 * depends on the variant, so each constructor places them to match the body that will read them.
 * Variants 0 and 2 install a text delegate and notify the fragment that the Lottie is ready.
 * Variants 1 and 3 post a runnable to the view and record it on the fragment, and variants 4 to 6
 * build a journey text delegate and play the view through the controller's host.
 */
package app.ui;

import X._154m;
import X._184A;

import Y.ARunnableS74S0300000_34;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Pair;

import alrelin.api.anchor_data.FinishEncourageDecoupling;
import alrelin.api.anchor_data.FinishEncourageLiveAchievement;
import alrelin.api.anchor_data.FinishEncourageLiveJourney;

public class FinishEncourageListener implements FinishCallback6 {
    // Selects which onFinish body runs; the meaning of first/second depends on it.
    public final int variant;
    /**
     * Holds the view for variants 1, 3 and 4, and the fragment or controller for the others. A
     * mismatch only surfaces as a ClassCastException inside onFinish.
     */
    public Object first;
    public Object second;
    /**
     * Carries a FinishEncourageLiveAchievement, FinishEncourageDecoupling or
     * FinishEncourageLiveJourney, matching the constructor that was used.
     */
    public Object data;

    public FinishEncourageListener(_154m lottieAnimationView, JourneyStepController journeyStepController, FinishEncourageLiveJourney finishEncourageLiveJourney, int i) {
        this.variant = i;
        // This test is true for any variant except 4. For example, i=5 puts the controller in
        // first and the view in second as onFinish5 expects, while i=4 swaps them for onFinish4.
        if (4 - i != 0) {
            this.first = journeyStepController;
            this.second = lottieAnimationView;
            this.data = finishEncourageLiveJourney;
            return;
        }
        this.first = lottieAnimationView;
        this.second = journeyStepController;
        this.data = finishEncourageLiveJourney;
    }

    public FinishEncourageListener(_154m lottieAnimationView, EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2, FinishEncourageDecoupling finishEncourageDecoupling, int i) {
        this.variant = i;
        // Variants 1 and 3 read the view from first. Every other value, including 2, falls to the
        // default layout with the fragment first, as onFinish2 reads it.
        switch (i) {
            case 1:
            case 3:
                this.first = lottieAnimationView;
                this.second = endIncentiveSettlementFragmentV2;
                this.data = finishEncourageDecoupling;
                return;
            default:
                this.first = endIncentiveSettlementFragmentV2;
                this.second = lottieAnimationView;
                this.data = finishEncourageDecoupling;
                return;
        }
    }

    /**
     * No swap happens here, because onFinish0, the body that reads LiveAchievement data, expects
     * the fragment first and the view second.
     */
    public FinishEncourageListener(EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2, _154m lottieAnimationView, FinishEncourageLiveAchievement finishEncourageLiveAchievement, int i) {
        this.variant = i;
        this.first = endIncentiveSettlementFragmentV2;
        this.second = lottieAnimationView;
        this.data = finishEncourageLiveAchievement;
    }

    public static final void onFinish0(FinishEncourageListener finishEncourageListener, boolean z) {
        // A failed load (z false) leaves the fragment and view untouched.
        if (z) {
            ((EndIncentiveSettlementFragmentV2) finishEncourageListener.first).setLottieLoaded(true);
            TaskProgressReplacer textDelegate = new TaskProgressReplacer((_154m) finishEncourageListener.second, (FinishEncourageLiveAchievement) finishEncourageListener.data);
            ((_154m) finishEncourageListener.second).setTextDelegate(textDelegate);
            // The font delegate is set only while the fragment still has a context, otherwise null
            // is passed. Any exception goes to handleException, so onLottieReady below still runs.
            try {
                ((_154m) finishEncourageListener.second).setFontAssetDelegate(((EndIncentiveSettlementFragmentV2) finishEncourageListener.first).getContext() != null ? new ContextFontAssetDelegate() : null);
            } catch (Exception e) {
                ViewUtils5.handleException(e);
            }
            ((EndIncentiveSettlementFragmentV2) finishEncourageListener.first).onLottieReady();
        }
    }

    public static final void onFinish1(FinishEncourageListener finishEncourageListener, boolean z) {
        if (z) {
            // Same as onFinish3 except for the final int argument (6 here, 7 there).
            ARunnableS74S0300000_34 runnable = new ARunnableS74S0300000_34((EndIncentiveSettlementFragmentV2) finishEncourageListener.second, (FinishEncourageDecoupling) finishEncourageListener.data, (_154m) finishEncourageListener.first, 6);
            // The runnable is deferred to the view's message queue. The (view, runnable) pair is
            // then kept in the fragment's postedRunnables list, so the fragment holds every
            // runnable it has posted this way.
            HandlerHook.viewPost((_154m) finishEncourageListener.first, runnable);
            ((EndIncentiveSettlementFragmentV2) finishEncourageListener.second).postedRunnables.add(new Pair((_154m) finishEncourageListener.first, runnable));
        }
    }

    public static final void onFinish2(FinishEncourageListener finishEncourageListener, boolean z) {
        if (z) {
            EndIncentiveSettlementFragmentV2 fragment = (EndIncentiveSettlementFragmentV2) finishEncourageListener.first;
            _154m lottieView = (_154m) finishEncourageListener.second;
            FinishEncourageDecoupling finishEncourageDecoupling = (FinishEncourageDecoupling) finishEncourageListener.data;
            // The decoupling text delegate is installed before playLottie is called, and
            // onLottieReady comes last.
            lottieView.setTextDelegate(new DecouplingTextDelegate(lottieView, finishEncourageDecoupling));
            fragment.playLottie(lottieView);
            ((EndIncentiveSettlementFragmentV2) finishEncourageListener.first).onLottieReady();
        }
    }

    public static final void onFinish3(FinishEncourageListener finishEncourageListener, boolean z) {
        if (z) {
            ARunnableS74S0300000_34 runnable = new ARunnableS74S0300000_34((EndIncentiveSettlementFragmentV2) finishEncourageListener.second, (FinishEncourageDecoupling) finishEncourageListener.data, (_154m) finishEncourageListener.first, 7);
            HandlerHook.viewPost((_154m) finishEncourageListener.first, runnable);
            ((EndIncentiveSettlementFragmentV2) finishEncourageListener.second).postedRunnables.add(new Pair((_154m) finishEncourageListener.first, runnable));
        }
    }

    public static final void onFinish4(FinishEncourageListener finishEncourageListener, boolean z) {
        if (z) {
            // The view is made visible and rewound to progress 0 before its text delegate is set
            // and the controller's host plays it.
            LiveUtilsKt.setVisible((_154m) finishEncourageListener.first);
            ((_154m) finishEncourageListener.first).setProgress(0.0f);
            _154m stepLottie = (_154m) finishEncourageListener.first;
            FinishEncourageLiveJourney finishEncourageLiveJourney = (FinishEncourageLiveJourney) finishEncourageListener.data;
            _184A textDelegate = JourneyStepController.createTextDelegate(stepLottie, finishEncourageLiveJourney);
            ((_154m) finishEncourageListener.first).setTextDelegate(textDelegate);
            ((JourneyStepController) finishEncourageListener.second).host.playLottie((_154m) finishEncourageListener.first);
        }
    }

    public static final void onFinish5(FinishEncourageListener finishEncourageListener, boolean z) {
        if (z) {
            _184A textDelegate = JourneyStepController.createTextDelegate((_154m) finishEncourageListener.second, (FinishEncourageLiveJourney) finishEncourageListener.data);
            ((_154m) finishEncourageListener.second).setTextDelegate(textDelegate);
            ((JourneyStepController) finishEncourageListener.first).host.playLottie((_154m) finishEncourageListener.second);
        }
    }

    public static final void onFinish6(FinishEncourageListener finishEncourageListener, boolean z) {
        if (z) {
            // Starts exactly like onFinish5, then decides which view stays shown based on the
            // journey state.
            _184A textDelegate = JourneyStepController.createTextDelegate((_154m) finishEncourageListener.second, (FinishEncourageLiveJourney) finishEncourageListener.data);
            ((_154m) finishEncourageListener.second).setTextDelegate(textDelegate);
            ((JourneyStepController) finishEncourageListener.first).host.playLottie((_154m) finishEncourageListener.second);
            FinishEncourageLiveJourney finishEncourageLiveJourney = (FinishEncourageLiveJourney) finishEncourageListener.data;
            // For a finished journey, the step view is hidden and the controller's completedLottie
            // is shown if it exists. Otherwise the step view stays visible and its own animation
            // is played again.
            if (JourneyStepController.isJourneyFinished(finishEncourageLiveJourney)) {
                LiveUtilsKt.setGone((_154m) finishEncourageListener.second);
                _154m completedLottie = ((JourneyStepController) finishEncourageListener.first).completedLottie;
                if (completedLottie != null) {
                    LiveUtilsKt.setVisible(completedLottie);
                }
            } else {
                LiveUtilsKt.setVisible((_154m) finishEncourageListener.second);
                ((_154m) finishEncourageListener.second).playAnimation();
            }
            // Only the first entry in the controller's steps is started. The null check skips this
            // when firstOrNull yields nothing.
            AnimatedTaskProgressView animatedTaskProgressView = ListUtils17.firstOrNull(((JourneyStepController) finishEncourageListener.first).steps);
            if (animatedTaskProgressView != null) {
                animatedTaskProgressView.play();
            }
        }
    }

    @Override
    public final void onFinish(boolean z) {
        switch (this.variant) {
            case 0:
                onFinish0(this, z);
                return;
            case 1:
                onFinish1(this, z);
                return;
            case 2:
                onFinish2(this, z);
                return;
            case 3:
                onFinish3(this, z);
                return;
            case 4:
                onFinish4(this, z);
                return;
            case 5:
                onFinish5(this, z);
                return;
            case 6:
                onFinish6(this, z);
                return;
            // Unknown variants ignore the result.
            default:
                return;
        }
    }
}
