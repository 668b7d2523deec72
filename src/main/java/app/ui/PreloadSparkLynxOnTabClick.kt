/*
 * On a tab click, maps each pre-decode type in the perf config to a matching card config and
 * passes the matches to GaidProvider.preload with the CLICK_TAB trigger, all between trace begin
 * and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.settings.ECMixMallCardConfig

// preloadSparkAndLynxWhenClickTab
fun preloadSparkLynxOnTabClick() {
    MethodTracer.begin("MixMallUtils@2261.preloadSparkAndLynxWhenClickTab$2")
    val perfConfig = PerfConfigHolder.getPerfConfig()
    val preDecodeTypes = perfConfig?.enterMallAsyncPreDecodeList
    // With no type list nothing is preloaded. Types found in neither config list are skipped, so
    // preload can receive an empty list.
    if (preDecodeTypes != null) {
        val cardConfigs = ArrayList<ECMixMallCardConfig>()
        for (type in preDecodeTypes) {
            // Look the type up in the card configs first, then in the fallback card configs
            val cardConfig = GaidProvider.cardConfigs()?.find { it.type == type }
                ?: GaidProvider.fallbackCardConfigs()?.find { it.type == type }
                ?: continue
            cardConfigs.add(cardConfig)
        }
        GaidProvider.preload(cardConfigs, PreloadTrigger.CLICK_TAB, null)
    }
    MethodTracer.end("MixMallUtils@2261.preloadSparkAndLynxWhenClickTab$2")
}
