/*
 * Routes a lottie load result to one of ten handlers chosen by the kind given at construction, and
 * casts host and second differently for each kind. Kinds 0 and 5 treat host as the lottie view and
 * second as the settlement fragment. Kinds 1 to 4 and 6 reverse this, with the V2 fragment as
 * host. Kinds 7 to 9 treat host as a reward view or holder that carries a loaded flag. On success
 * most handlers install a text delegate, and some also set a font delegate, refresh or play. Only
 * kinds 7 to 9 react to failure, by clearing loaded.
 */
package app.ui;

import app.listener.AnimatorUpdateDispatcher;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment;
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

/** Handles the load result of a lottie animation; the handler is picked by kind. */
public class LoadCallbackDispatcher implements LottieAnimationListener {

    /**
     * Selects the onFinishN handler and so fixes which types host and second must hold; a mismatch
     * fails with ClassCastException only when the load finishes.
     */
    public final int kind;
    /**
     * Lottie view for kinds 0 and 5, V2 fragment for kinds 1 to 4 and 6, reward view or holder for
     * kinds 7 to 9.
     */
    public Object host;
    /**
     * Settlement fragment for kinds 0 and 5 and the lottie view for every other kind.
     */
    public Object second;

    public LoadCallbackDispatcher(Object host, Object second, int kind) {
        this.kind = kind;
        this.host = host;
        this.second = second;
    }

    /**
     * On failure nothing happens; on success the view gets a LevelTextMapper bound to the
     * fragment.
     */
    public static final void onFinish0(LoadCallbackDispatcher self, boolean ok) {
        if (ok) {
            LiveLottieView view = (LiveLottieView) self.host;
            view.setTextDelegate(new LevelTextMapper(view,
                    (com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment) self.second));
            // Font setup is wrapped so that any exception is logged instead of escaping the
            // callback. The delegate is cleared to null when the fragment has no context.
            try {
                view.setFontAssetDelegate(((com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment)
                        self.second).getContext() != null ? new SansTypefaceFallback() : null);
            } catch (Exception e2) { ViewUtils2.logException(e2); }
        }
    }

    /**
     * Refreshes the reward views first, then attaches an AnimatorUpdateDispatcher with selector 8
     * so that later animation frames call back into the fragment.
     */
    public static final void onFinish1(LoadCallbackDispatcher self, boolean ok) {
        if (ok) {
            ((EndIncentiveSettlementFragmentV2) self.host).refreshRewardViews();
            ((LiveLottieView) self.second).addAnimatorUpdateListener(
                    new AnimatorUpdateDispatcher((EndIncentiveSettlementFragmentV2) self.host, 8));
        }
    }

    /**
     * The text delegate is set before playLottie is called, so the replacement text is in place
     * when playback is requested; the reward views are then refreshed and the reward state set to
     * true.
     */
    public static final void onFinish2(LoadCallbackDispatcher self, boolean ok) {
        if (ok) {
            EndIncentiveSettlementFragmentV2 fragment = (EndIncentiveSettlementFragmentV2) self.host;
            LiveLottieView lottie = (LiveLottieView) self.second;
            lottie.setTextDelegate(new RewardTextDelegate(lottie));
            fragment.playLottie(lottie);
            ((EndIncentiveSettlementFragmentV2) self.host).refreshRewardViews();
            ((EndIncentiveSettlementFragmentV2) self.host).updateRewardState(true);
        }
    }

    /**
     * Same delegate-then-play sequence as kind 2, but without refreshing views or changing reward
     * state.
     */
    public static final void onFinish3(LoadCallbackDispatcher self, boolean ok) {
        if (ok) {
            EndIncentiveSettlementFragmentV2 fragment = (EndIncentiveSettlementFragmentV2) self.host;
            LiveLottieView lottie = (LiveLottieView) self.second;
            lottie.setTextDelegate(new RewardTextDelegate(lottie));
            fragment.playLottie(lottie);
        }
    }

    /**
     * Like kind 3, plus a refresh of the reward views, but without the reward-state update that
     * kind 2 does.
     */
    public static final void onFinish4(LoadCallbackDispatcher self, boolean ok) {
        if (ok) {
            EndIncentiveSettlementFragmentV2 fragment = (EndIncentiveSettlementFragmentV2) self.host;
            LiveLottieView lottie = (LiveLottieView) self.second;
            lottie.setTextDelegate(new RewardTextDelegate(lottie));
            fragment.playLottie(lottie);
            ((EndIncentiveSettlementFragmentV2) self.host).refreshRewardViews();
        }
    }

    /**
     * Mirrors kind 0 but uses AchievementValueReplacer, and afterwards fades in the fragment's
     * animation view.
     */
    public static final void onFinish5(LoadCallbackDispatcher self, boolean ok) {
        if (ok) {
            LiveLottieView view = (LiveLottieView) self.host;
            view.setTextDelegate(new AchievementValueReplacer(view,
                    (com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment) self.second));
            try {
                view.setFontAssetDelegate(((com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment)
                        self.second).getContext() != null ? new SansTypefaceFallback() : null);
            } catch (Exception e2) { ViewUtils2.logException(e2); }
            // Runs after the try block, so the fade-in still happens when font setup throws.
            EndIncentiveSettlementFragment fragment = (EndIncentiveSettlementFragment) self.second;
            fragment.fadeInView(fragment.getAnimationView(), true);
        }
    }

    public static final void onFinish6(LoadCallbackDispatcher self, boolean ok) {
        if (ok) {
            EndIncentiveSettlementFragmentV2 fragment = (EndIncentiveSettlementFragmentV2) self.host;
            LiveLottieView lottie = (LiveLottieView) self.second;
            lottie.setTextDelegate(new RewardTextDelegate(lottie));
            fragment.playLottie(lottie);
        }
    }

    /**
     * On failure clears loaded, logs a warning and stops before touching the lottie view.
     */
    public static final void onFinish7(LoadCallbackDispatcher self, boolean ok) {
        if (!ok) {
            ((DecouplingRewardView) self.host).loaded = false;
            Logger20.warn("WeakContainerComponent", "Failed to load LOP weak container lottie");
            return;
        }
        DecouplingRewardView view = (DecouplingRewardView) self.host;
        LiveLottieView lottie = (LiveLottieView) self.second;
        lottie.setTextDelegate(new DecouplingRewardTextDelegate(lottie, view));

        // A font delegate is used only when the host's inner view exists and has a context;
        // otherwise it is cleared to null, and any exception is logged.
        try {
            lottie.setFontAssetDelegate(view.view != null && view.view.getContext() != null
                    ? new ContextFontAssetDelegate() : null);
        } catch (Exception e2) { ViewUtils2.logException(e2); }
        ((DecouplingRewardView) self.host).loaded = true;
    }

    /**
     * Same flow as kind 7 for an AchievementRewardView, with its own text delegate.
     */
    public static final void onFinish8(LoadCallbackDispatcher self, boolean ok) {
        if (!ok) {
            ((AchievementRewardView) self.host).loaded = false;
            Logger20.warn("WeakContainerComponent", "Failed to load LOP weak container lottie");
            return;
        }
        AchievementRewardView view = (AchievementRewardView) self.host;
        LiveLottieView lottie = (LiveLottieView) self.second;
        lottie.setTextDelegate(new AchievementRewardTextDelegate(lottie, view));

        try {
            lottie.setFontAssetDelegate(view.view != null && view.view.getContext() != null
                    ? new ContextFontAssetDelegate() : null);
        } catch (Exception e2) { ViewUtils2.logException(e2); }
        ((AchievementRewardView) self.host).loaded = true;
    }

    /**
     * Same flow as kind 7 for a FinishEncourageLiveJourneyHolder; note the delegate takes the
     * holder first and the lottie second.
     */
    public static final void onFinish9(LoadCallbackDispatcher self, boolean ok) {
        if (!ok) {
            ((FinishEncourageLiveJourneyHolder) self.host).loaded = false;
            Logger20.warn("WeakContainerComponent", "Failed to load LOP weak container lottie");
            return;
        }
        FinishEncourageLiveJourneyHolder view = (FinishEncourageLiveJourneyHolder) self.host;
        LiveLottieView lottie = (LiveLottieView) self.second;
        lottie.setTextDelegate(new LiveJourneyTextDelegate(view, lottie));

        try {
            lottie.setFontAssetDelegate(view.view != null && view.view.getContext() != null
                    ? new ContextFontAssetDelegate() : null);
        } catch (Exception e2) { ViewUtils2.logException(e2); }
        ((FinishEncourageLiveJourneyHolder) self.host).loaded = true;
    }

    /**
     * Kinds outside 0 to 9 match no case, so the result is silently ignored.
     */
    @Override
    public final void onFinish(boolean ok) {
        switch (kind) {
            case 0: onFinish0(this, ok); break;
            case 1: onFinish1(this, ok); break;
            case 2: onFinish2(this, ok); break;
            case 3: onFinish3(this, ok); break;
            case 4: onFinish4(this, ok); break;
            case 5: onFinish5(this, ok); break;
            case 6: onFinish6(this, ok); break;
            case 7: onFinish7(this, ok); break;
            case 8: onFinish8(this, ok); break;
            case 9: onFinish9(this, ok); break;
        }
    }
}
