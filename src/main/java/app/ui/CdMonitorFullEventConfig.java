/*
 * Builds the fuller tab diff monitor configuration by parsing a fixed JSON literal into an
 * EventConfig each time it is invoked. TabDiffReporter holds it behind a lazy value beside the
 * normal variant.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.AppLogDualReportSettings;

import kotlin.jvm.functions.Function0;

public final class CdMonitorFullEventConfig extends LambdaBase implements Function0 {
    public CdMonitorFullEventConfig() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The categories and extra blocks map each diff field name to a reused generic report
        // column, for example has_diff to status. sample_rate is 1 here against 0.01 in the normal
        // config, while both name the same slardar_event.
        return JsonUtils.fromJson("{\n        \"categories\": {\n            \"ab_group\": \"id\",\n            \"bottom_has_diff\": \"location\",\n            \"corner_has_diff\": \"count\",\n            \"diff_tabs\": \"enter_from\",\n            \"new_bottom_tab_content\": \"error_domain\",\n            \"new_corner_tab_content\": \"location3\",\n            \"new_tab_content\": \"content2\",\n            \"new_top_tab_content\": \"scene\",\n            \"origin_bottom_tab_content\": \"error_code\",\n            \"origin_corner_tab_content\": \"location2\",\n            \"origin_tab_content\": \"content\",\n            \"origin_top_tab_content\": \"content3\",\n            \"position_type\": \"mode\",\n            \"top_has_diff\": \"content4\"\n        },\n        \"extra\": {\n            \"exp_extra\": \"status2\",\n            \"fcp_config_v0\": \"status4\",\n            \"fcp_config_v2\": \"status3\",\n            \"has_diff\": \"status\"\n        },\n        \"sample_rate\": 1,\n        \"slardar_event\": \"ttk_cd_monitor_normal_event\"\n    }", AppLogDualReportSettings.EventConfig.class);
    }
}
