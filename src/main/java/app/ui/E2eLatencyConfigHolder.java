/*
 * Reads the end-to-end latency event config from SettingsManager under
 * imsdk_e2e_latency_event_config. A shared default serves both as the fallback argument and as the
 * value returned when the stored result is null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.im.core.client.configs.BatchAckSamplingConfig;

public final class E2eLatencyConfigHolder {
    public static final BatchAckSamplingConfig defaultConfig = new BatchAckSamplingConfig(0, null, null, null, 15, null);

    public static BatchAckSamplingConfig getLatencyConfig() {
        SettingsManager manager = SettingsManager.getInstance();
        Class<BatchAckSamplingConfig> configClass = BatchAckSamplingConfig.class;
        BatchAckSamplingConfig config = defaultConfig;
        BatchAckSamplingConfig stored = (BatchAckSamplingConfig) manager.getConfig("imsdk_e2e_latency_event_config", configClass, config);
        if (stored != null) {
            return stored;
        }
        return config;
    }
}
