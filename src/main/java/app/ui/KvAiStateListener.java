/*
 * Finishes KV AI setup when the "pns_kv_data_prediction" registration reports back. On success it
 * stores the scene, the sample rate and a throttling queue in JsInjectionRunner. Any other result
 * code is only logged.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.legoImp.task.dm.ai.KvAiTaskThrottlerModel;

public final class KvAiStateListener extends BaseEventHandler {

    @Override
    public void onResult(PSPScene scene, CallResult result) {
        if (result != CallResult.TTMStateCodeSuccess) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("pns_kv_data_prediction task start failed with code  ")
                .append(result));
            return;
        }

        JsInjectionRunner.scene = scene;

        // 采样率配置
        SettingsManager.getInstance();
        // The default of 10 applies when the setting is absent, and it replaces the 100 that
        // JsInjectionRunner starts with.
        int rate = SettingsManager.getIntValue("tiktok_pns_jsb_kv_ai_without_cache_sample_rate", 10);
        JsInjectionRunner.sampleRate = rate;

        // 任务节流配置
        SettingsManager m = SettingsManager.getInstance();
        Class<KvAiTaskThrottlerModel> clz = KvAiTaskThrottlerModel.class;
        KvAiTaskThrottlerModel def = AiTaskThrottlerHolder.throttler;
        KvAiTaskThrottlerModel cfg = (KvAiTaskThrottlerModel) m.getValueSafely(
            "pns_kvai_throttler_config", clz, def);
        // A null read falls back to the default model from AiTaskThrottlerHolder.
        if (cfg == null) {
            cfg = def;
        }

        JsInjectionRunner.throttler = new KvAiTaskQueue(cfg.intervalSeconds, cfg.maxTasks);
        // Set last, after scene, sampleRate and throttler have been assigned.
        JsInjectionRunner.initialized = true;
    }
}
