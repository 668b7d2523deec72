/*
 * Decides whether AI search is on: only a mall entrance with entrance data and no
 * disable_ai_search strategy qualifies. The lazily loaded config must then have enable == 1 and,
 * for a tab, also simpleTabEnable == 1.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchMiddleAIConfigModel

object EcSearchAiConfig {

    val defaultConfig = EcSearchMiddleAIConfigModel(0, 0, 0, -1)

    val enterAiLazy = LazyFactory.createLazy { defaultConfig }

    fun isAiSearchEnabled(params: SearchParams?, isTab: Boolean): Boolean {
        return if (params != null && EcSearchEntranceUtils.isMallEntrance(params)) {
            val data = params.ecSearchEntranceData
            if (data == null) {
                false
            } else if (data.getBooleanStrategy("disable_ai_search")) {
                false
            } else {
                val value = enterAiLazy.value
                value.enable == 1 && (!isTab || value.simpleTabEnable == 1)
            }
        } else {
            false
        }
    }

}
