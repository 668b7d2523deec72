/*
 * Route config for feed preloading that takes its version, schema lists and count from the
 * flexible-panel prerender settings, under a fixed key.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.experiment.FlexiblePanelPerformanceSettings

internal class FeedSparkPreloadConfig : SparkRouteConfig() {
    init {
        key = "feed_component_spark_preload"
        FlexiblePanelPerformanceSettings.performanceConfig.value.prerenderConfig.run {
            minVersion = this.expiredTimeInSeconds
            whitelist = this
                .allowSchemaList
            blacklist = this
                .denySchemaList
            maxCount = this.volume.toInt()
        }

        // The factory never builds a context and the comparator never reports a match, so the
        // settings above are the only effect of this config.
        routeFactory = { _ -> null }
        keyComparator = { _, _ -> false }
    }
}
