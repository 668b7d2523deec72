/*
 * Lazy loader for the remove-gap config that reads RemoveGapData under live_min_gap_delete from
 * the primary settings provider, with the default config as fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.RemoveGapData;

import kotlin.jvm.functions.Function0;

// 读取 "live_min_gap_delete" 配置，取不到时返回默认值
public final class RemoveGapConfigLoader extends LambdaBase implements Function0 {
    public RemoveGapConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager provider = SettingsManager.getPrimaryProvider();
        Object value = provider.getValue(RemoveGapData.class, RemoveGapConfigKt.defaultConfig, "live_min_gap_delete", true);
        // A null from the provider is also mapped to the default config, so callers never get
        // null.
        return value != null ? value : RemoveGapConfigKt.defaultConfig;
    }
}
