/*
 * Reports preload results. reportActionResult builds one ordered parameter map per task from the
 * scene, the strategy, the outcome, the action config and the scene's log params. It forwards that
 * map to the host when the task's action flags have bit 1 set, and sends it as a sampled analytics
 * event when the strategy config allows. reportStrategyResult sends a strategy-level event, gated
 * by the scene config's sampling rate. Both use the event name pattern livesdk_run_*_result.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadActionConfig;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadSceneConfig;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;
import com.bytedance.android.livesdkapi.host.IHostAction;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreloadReporter2 {
    public static final int DEFAULT_CODE = 0;

    /**
     * Missing scene key, strategy key, strategy value and error message become "". A null error
     * code is stored as "", not as a number.
     */
    public static void reportActionResult(PreloadTask11 task, boolean z, Integer num, String str, long j) {
        Map<? extends String, ? extends String> emptyMap;
        // A LinkedHashMap keeps insertion order. Entries put later replace earlier ones with the
        // same key, so the scene log params added last win over the action config fields.
        HashMap<String, Object> hashMap = new LinkedHashMap<>();
        PreloadScene4 scene = task.getScene();
        String str2 = "";
        String sceneKey = scene != null ? scene.getSceneKey() : null;
        if (sceneKey == null) {
            sceneKey = str2;
        }
        hashMap.put("scene_key", sceneKey);
        PreloadStrategyConfig config = task.getConfig();
        String str3 = config != null ? config.strategyKey : null;
        if (str3 == null) {
            str3 = str2;
        }
        hashMap.put("strategy_key", str3);
        String strategyValue = task.getStrategyValue();
        hashMap.put("strategy_value", strategyValue != null ? strategyValue : str2);
        // A true success flag becomes 1 and false becomes 0.
        hashMap.put("is_success", Integer.valueOf(ViewUtils.isTrue(z) ? 1 : 0));
        hashMap.put("error_code", num == null ? "" : num);
        if (str == null) {
            str = str2;
        }
        hashMap.put("error_message", str);
        hashMap.put("duration", Long.valueOf(j));
        hashMap.put("action", Integer.valueOf(task.getActionFlags()));
        PreloadStrategyConfig config2 = task.getConfig();
        PreloadActionConfig preloadActionConfig = config2 != null ? config2.preloadAction : null;
        // Only five action config fields are copied; a missing config adds nothing.
        if (preloadActionConfig != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            String str4 = preloadActionConfig.accessKey;
            linkedHashMap.put("access_key", str4 != null ? str4 : str2);
            String str5 = preloadActionConfig.channel;
            linkedHashMap.put("channel", str5 != null ? str5 : str2);
            String str6 = preloadActionConfig.bizKey;
            linkedHashMap.put("biz_key", str6 != null ? str6 : str2);
            String str7 = preloadActionConfig.scheme;
            linkedHashMap.put("scheme", str7 != null ? str7 : str2);
            String str8 = preloadActionConfig.apiPath;
            linkedHashMap.put("api_path", str8 != null ? str8 : str2);
            emptyMap = linkedHashMap;
        } else {
            emptyMap = MapUtils5.emptyMap();
        }
        hashMap.putAll(emptyMap);
        PreloadScene4 scene2 = task.getScene();
        if (scene2 == null || (emptyMap = scene2.getLogParam()) == null) {
            emptyMap = MapUtils5.emptyMap();
        }
        hashMap.putAll(emptyMap);
        int actionFlags = task.getActionFlags();
        // The bit test requires a positive value. Flags 3 or 1 pass, while 2 fails, and -1 fails
        // despite having the low bit set.
        boolean z2 = actionFlags > 0 && (actionFlags & 1) != 0;
        if (z2) {
            // The host call happens before the sampling check, so it does not depend on
            // reportSamplingRate.
            ServiceLocator12.get(IHostAction.class).onGeckoEventTrigger("livesdk_run_pre_action_result", hashMap);
        }
        PreloadStrategyConfig config3 = task.getConfig();
        // A null strategy config skips the analytics event even when the host call was made.
        if (config3 == null || !PercentageSampler.isSampled(config3.reportSamplingRate)) {
            return;
        }
        EventBuilder2 event = EventFactory.createEvent("livesdk_run_pre_action_result");
        event.setChannelGlobals();
        // The values are converted to strings before sending.
        event.putAllParams(ViewUtils.stringifyValues(hashMap));
        event.reportEvent();
    }

    public static void reportStrategyResult(PreloadSceneConfig preloadSceneConfig, PreloadScene4 preloadScene,
                                            String str, String str2, boolean z, Integer num, String str3, long j) {
        // A null scene config or a sample miss returns before any event is created.
        if (preloadSceneConfig == null || !PercentageSampler.isSampled(preloadSceneConfig.reportSamplingRate))
            return;
        EventBuilder2 event = EventFactory.createEvent("livesdk_run_preload_strategy_result");
        event.setChannelGlobals();
        // putValue takes the value first and the key second. A null scene sends a null scene key
        // and null log params.
        event.putValue(preloadScene == null ? null : preloadScene.getSceneKey(), "scene_key");
        event.putValue(str, "strategy_key");
        event.putValue(str2, "strategy_value");
        event.putValue(ViewUtils.isTrue(z) ? 1 : 0, "is_success");
        event.putValue(num, "error_code");
        event.putValue(str3, "error_message");
        event.putValue(j, "duration");
        event.putAllParams(preloadScene == null ? null : preloadScene.getLogParam());

        event.reportEvent();
    }
}
