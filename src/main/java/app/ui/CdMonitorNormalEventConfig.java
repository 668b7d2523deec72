/*
 * Builds the lighter tab diff monitor config from a JSON literal that maps only has_diff, to
 * status, with sample_rate 0.01 and the same slardar_event as the full config.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.AppLogDualReportSettings;

import kotlin.jvm.functions.Function0;

public final class CdMonitorNormalEventConfig extends LambdaBase implements Function0 {
    public CdMonitorNormalEventConfig() {
        super(0);
    }

    @Override
    public Object invoke() {
        return JsonUtils.fromJson(" {\n        \"categories\": {\n            \"has_diff\": \"status\"\n        },\n        \"sample_rate\": 0.01,\n        \"slardar_event\": \"ttk_cd_monitor_normal_event\"\n    }", AppLogDualReportSettings.EventConfig.class);
    }
}
