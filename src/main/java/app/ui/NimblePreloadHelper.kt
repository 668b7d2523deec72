/*
 * Holds two lazily built preload config lists and a default whose three flags are all false. Both
 * query methods read only the first list and treat a null flag as false.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.preload.config.Top1NimblePreloadConfigList

object NimblePreloadHelper {

    val preloadConfigLazy: LazyValue<Top1NimblePreloadConfigList> =
        LazyFactory2.create { readConfig() }
    val preloadConfigLazyAlt: LazyValue<Top1NimblePreloadConfigList> =
        LazyFactory2.create { readAltConfig() }

    val defaultPreloadConfig = Top1NimblePreloadConfigList(false, false, false)

    fun isFusionBlockToMap(): Boolean {
        return preloadConfigLazy.value.fusionBlockToMap == true
    }

    fun isTemplateContextOpt(): Boolean {
        return preloadConfigLazy.value.templateContextOpt == true
    }
}
