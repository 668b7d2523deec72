/*
 * Registers the "pns_kv_data_prediction" scene with the strategy center asynchronously. It passes
 * an enabled SceneConfig, and KvAiStateListener receives the result.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

/**
 * 预热资源
 */
public final class KvAiPreloadTask implements Runnable {
    /**
     * Shared instance; the task keeps no state, so each run simply asks for the registration
     * again.
     */
    public static final KvAiPreloadTask INSTANCE = new KvAiPreloadTask();

    @Override
    public void run() {
        TraceLogger.begin("KVAIManager@6a61.preloadResources$1");
        try {
            SceneConfigBuilder builder = new SceneConfigBuilder();
            builder.enabled = true;
            TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(
                "pns_kv_data_prediction",
                null,
                builder.build(),
                new KvAiStateListener()
            );
        } catch (Throwable e) {
            // Recoverable throwables from building or registering are swallowed, so the end trace
            // marker still runs.
            if (!ExceptionFilter.isRecoverable(e)) throw e;
        }
        TraceLogger.end("KVAIManager@6a61.preloadResources$1");
    }
}
