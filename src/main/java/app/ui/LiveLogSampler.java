package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLiveLogOpt;

import kotlin.jvm.functions.Function0;

/**
 * Sampling gate for live log reports. The action runs at once on the caller's thread, or not at
 * all.
 */
public final class LiveLogSampler {

    // Runs the action only if LiveBroadcastLiveLogOpt allows reporting at rate 0.01
    public static void reportSampled(Function0 action) {
        if (LiveBroadcastLiveLogOpt.INSTANCE.canReport(0.01)) {
            action.invoke();
        }
    }
}
