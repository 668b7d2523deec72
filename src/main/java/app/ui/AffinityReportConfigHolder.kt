/*
 * Holds the aggregation report config, read from settings once on first access, with a built-in
 * default passed to the lookup.
 */
package app.ui

import com.ss.android.ugc.aweme.affinity.setting.AffinityAggregationReportConfig

object AffinityReportConfigHolder {

    @JvmField
    val defaultReportConfig = AffinityAggregationReportConfig(30, 900, 5000)

    @JvmField
    val reportConfigLazy: Lazy<AffinityAggregationReportConfig> =
        lazy { AffinityReportSettings.getValue(defaultReportConfig) }
}
