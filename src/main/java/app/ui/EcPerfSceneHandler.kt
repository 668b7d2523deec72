/*
 * Accepts only scenes whose channel name appears in the configured allow list, and binds stay-time
 * and load handlers built from the matching scene config to a SparkContext.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.performance.EcPerfSceneConfig

class EcPerfSceneHandler : PopupHandler {

    /**
     * Returns false whenever the perf config is disabled; allow-list entries with a null
     * channelName can never match.
     */
    override fun isSceneAllowed(s: String): Boolean {
        if (!EcPerfConfigHolder.isEnabled()) return false
        val config = EcPerfConfigHolder.config()
        val allowedChannels = config.allowSceneList
        return s in allowedChannels
            .mapNotNull { it.channelName }
            .toList()
    }

    override fun bindScene(context: SparkContext, name: String?, s: String) {
        val config = EcPerfConfigHolder.config()
        // Takes the first entry with this channel, so later duplicates are ignored; no match
        // leaves the context untouched.
        val sceneConfig = config.allowSceneList.firstOrNull { it.channelName == s } ?: return
        context.LJJLIIIIJ(StayTimeSceneHandler(sceneConfig))
        context.LJJLIIIJILLIZJL(SceneLoadHandler(sceneConfig))
    }

    companion object {
        @JvmStatic
        fun buildStayParams(config: EcPerfSceneConfig, s: String, i: Int): Map<String, Any?> {
            return mapOf<String, Any?>(
                "page_name" to config.sceneName,
                "scene" to s,
                "stay_time" to i
            )
        }
    }
}
