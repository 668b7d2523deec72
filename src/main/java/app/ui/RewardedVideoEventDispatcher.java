/*
 * Broadcasts rewarded-video close and error events to up to three receivers: the Spark view's
 * KitView, the mini-game runtime API and the most recent runtime event sink. Each receiver is
 * optional and is skipped when null, so any combination of them may get the event, including none.
 * Both methods use the same order and pass the JSON params through unchanged, null included.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;

import org.json.JSONObject;

public final class RewardedVideoEventDispatcher {

    public static final int NONE = 0;

    public static void onRewardedVideoClose(SparkView view, IMiniGameRuntimeAPI runtimeApi, JSONObject jSONObject) {
        KitView kitView;
        // The assignment inside the condition fetches the KitView once; a null view short-circuits
        // before getKitView is called.
        if (!(view == null || (kitView = view.getKitView()) == null)) {
            kitView.sendEvent("minis.rewardedVideoAdClose", jSONObject);
        }
        if (runtimeApi != null) {
            runtimeApi.emitJSAPIEvent("minis.rewardedVideoAdClose", jSONObject);
        }
        // Looked up on every call, so whichever sink is current at dispatch time receives the
        // event, regardless of the view and runtime arguments.
        RuntimeEventSink sink = MinisRecentInstances.getRecentRuntimeSink();
        if (sink != null) {
            sink.sendEvent("minis.rewardedVideoAdClose", jSONObject);
        }
        // The log message is built but not written anywhere.
        StringBuilderCache.release(StringBuilderCache.acquire().append("onRewardedVideoClose, view:").append(view).append(", kitView:")
                .append(view != null ? view.getKitView() : null).append("\uff0c eventParams:").append(jSONObject));
    }

    /**
     * Same fan-out as onRewardedVideoClose, under the "minis.rewardedVideoAdError" event name.
     */
    public static void onRewardedVideoError(SparkView view, IMiniGameRuntimeAPI runtimeApi, JSONObject jSONObject) {
        KitView kitView;
        if (!(view == null || (kitView = view.getKitView()) == null)) {
            kitView.sendEvent("minis.rewardedVideoAdError", jSONObject);
        }
        if (runtimeApi != null) {
            runtimeApi.emitJSAPIEvent("minis.rewardedVideoAdError", jSONObject);
        }
        RuntimeEventSink sink = MinisRecentInstances.getRecentRuntimeSink();
        if (sink != null) {
            sink.sendEvent("minis.rewardedVideoAdError", jSONObject);
        }
        // The log message is built but not written anywhere.
        StringBuilderCache.release(StringBuilderCache.acquire().append("onRewardedVideoError, view:").append(view).append(", kitView:")
                .append(view != null ? view.getKitView() : null).append("\uff0c eventParams:").append(jSONObject));
    }
}
