/*
 * Strategy-center listener that applies a decision result controlling whether the live preview's
 * enter button appears after a delay, and how long that delay is. onMessage reads the
 * enter_btn_show object from a JSON decision result, sets the static fields of
 * LivePreviewCTASmartDisplayManager and stores the delay in its Keva store. Both onMessage and
 * onFailure then remove the live_preview_cta_show_config decision. The remaining callbacks do
 * nothing.
 */
package app.ui;

import com.bytedance.android.live.livedecision.ILiveDecisionService;
import com.ss.android.ugc.aweme.feed.util.LivePreviewCTASmartDisplayManager;

import org.json.JSONObject;

public final class CtaShowListener implements StrategyCenterListener {
    @Override
    public final void onSceneResult(PSPScene pSPScene, CallResult callResult) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onFailure(String strategyName, DecisionError decisionError) {
        ServiceLocator26.getService(ILiveDecisionService.class).removeDecision("live_preview_cta_show_config");
    }

    @Override
    public final void onMessage(KeyValuePair3 keyValuePair3) {
        DecisionPayload payload = keyValuePair3.payload;
        Object obj2 = null;
        if (payload != null) {
            obj2 = payload.data;
        }
        if (obj2 instanceof JsonDecisionResult) {
            JsonDecisionResult jsonDecisionResult = (JsonDecisionResult) obj2;
            if (jsonDecisionResult != null) {
                JSONObject jSONObject = jsonDecisionResult.json;
                if (jSONObject != null) {
                    JSONObject optJSONObject = jSONObject.optJSONObject("enter_btn_show");
                    // -1 means no delay was given; optLong also returns -1 when the key is
                    // missing.
                    long j = -1;
                    if (optJSONObject != null) {
                        j = optJSONObject.optLong("enter_btn_show_delay_duration", -1L);
                    }
                    // Enable falls back to false when the object or the key is absent.
                    boolean z2 = optJSONObject == null ? false : optJSONObject.optBoolean("enter_btn_show_delay_enable", false);
                    LivePreviewCTASmartDisplayManager.smartResultEnable = z2;
                    // Example: enable true with delay 1500 stores 1500; enable true with a delay
                    // of -1 or 0 leaves smartResult and the stored value unchanged; enable false
                    // resets both to 0.
                    if (z2) {
                        if (j > 0) {
                            LivePreviewCTASmartDisplayManager.smartResult = j;
                            LivePreviewCTASmartDisplayManager.INSTANCE.getKeva().storeLong("cta_delay_show_time", j);
                        }
                    } else {
                        LivePreviewCTASmartDisplayManager.smartResult = 0L;
                        LivePreviewCTASmartDisplayManager.INSTANCE.getKeva().storeLong("cta_delay_show_time", 0L);
                    }
                    StringBuilderPool.build(StringBuilderPool.newBuilder().append("previewCTAUseNewModel result enable ").append(z2).append(" delayTime ").append(j));
                }
            }
        }
        // This runs for any message, including a payload that is not a JSON result, so the
        // decision is always removed once a message arrives.
        ServiceLocator26.getService(ILiveDecisionService.class).removeDecision("live_preview_cta_show_config");
    }
}
