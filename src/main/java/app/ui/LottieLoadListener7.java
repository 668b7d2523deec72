/*
 * Handles a Lottie load result (z true on success) in one of seven ways chosen by the variant,
 * casting the target to match. Variant 0 forwards the result unchanged to a FinishCallback7.
 * Variants 1 and 2 mark a settlement fragment as loaded, and variant 3 shows an animation view and
 * schedules a follow-up runnable. Variants 4 to 6 copy the outcome into the target's lottieLoaded
 * flag, with variants 1, 2 and 4 to 6 logging an error when loading fails.
 */
package app.ui;

import Y.ARunnableS119S0100000_34;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment;
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

public class LottieLoadListener7 implements FinishCallback6 {
    // Selects which onFinish body runs and what target holds.
    public final int variant;
    public Object target;

    public LottieLoadListener7(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    /**
     * Both outcomes pass through, so the receiving callback also sees failures.
     */
    public static final void onFinish0(LottieLoadListener7 lottieLoadListener7, boolean z) {
        ((FinishCallback7) lottieLoadListener7.target).onFinish(z);
    }

    public static final void onFinish1(LottieLoadListener7 lottieLoadListener7, boolean z) {
        if (z) {
            ((EndIncentiveSettlementFragmentV2) lottieLoadListener7.target).onLottieReady();
            ((EndIncentiveSettlementFragmentV2) lottieLoadListener7.target).setLottieLoaded(true);
            return;
        }
        // On failure the loaded flag is left as it was, and only an error is logged.
        Logger26.error("EndIncentiveSettlementFragmentV2", "Lottie file load failed: ttlive_finish_encourage_lop_ongoing.zip");
    }

    public static final void onFinish2(LottieLoadListener7 lottieLoadListener7, boolean z) {
        if (z) {
            ((EndIncentiveSettlementFragmentV2) lottieLoadListener7.target).setLottieLoaded(true);
            return;
        }
        Logger26.error("EndIncentiveSettlementFragmentV2", "Lottie file load failed: ttlive_finish_encourage_lop_ongoing.zip");
    }

    public static final void onFinish3(LottieLoadListener7 lottieLoadListener7, boolean z) {
        if (z) {
            ((EndIncentiveSettlementFragment) lottieLoadListener7.target).showAnimationView(((EndIncentiveSettlementFragment) lottieLoadListener7.target).getAnimationView(), true);
            // The runnable is queued on the fragment's main handler to run 1100 ms after the
            // animation view is shown. A failed load schedules nothing.
            ViewUtils5.postDelayed(1100L, ((EndIncentiveSettlementFragment) lottieLoadListener7.target).getMainHandler(), new ARunnableS119S0100000_34((EndIncentiveSettlementFragment) lottieLoadListener7.target, 102));
        }
    }

    public static final void onFinish4(LottieLoadListener7 lottieLoadListener7, boolean z) {
        if (!z) {
            ((LopFinishPanel) lottieLoadListener7.target).lottieLoaded = false;
            Logger26.error("WeakContainerComponent", "Failed to load LOP weak container lottie");
            return;
        }
        ((LopFinishPanel) lottieLoadListener7.target).lottieLoaded = true;
    }

    public static final void onFinish5(LottieLoadListener7 lottieLoadListener7, boolean z) {
        if (!z) {
            ((WeakContainerPanel) lottieLoadListener7.target).lottieLoaded = false;
            // Variants 4 to 6 share this log tag and message, so the logged error does not tell
            // which target failed.
            Logger26.error("WeakContainerComponent", "Failed to load LOP weak container lottie");
            return;
        }
        ((WeakContainerPanel) lottieLoadListener7.target).lottieLoaded = true;
    }

    public static final void onFinish6(LottieLoadListener7 lottieLoadListener7, boolean z) {
        if (!z) {
            ((FinishEncourageLiveGoalHolder) lottieLoadListener7.target).lottieLoaded = false;
            Logger26.error("WeakContainerComponent", "Failed to load LOP weak container lottie");
            return;
        }
        ((FinishEncourageLiveGoalHolder) lottieLoadListener7.target).lottieLoaded = true;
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
