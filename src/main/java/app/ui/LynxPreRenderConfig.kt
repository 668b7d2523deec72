/*
 * Exposes three pre-render switches from one LynxPreRenderOptStruct, which is fetched lazily from
 * the search settings service. A default-constructed struct is used when the service or the
 * setting is null.
 */
package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.LynxPreRenderOptStruct

object LynxPreRenderConfig {
    val defaultOptStruct = LynxPreRenderOptStruct()

    val optStructLazy = LazyFactory.create {
        getSearchSettingsService()?.getStructOptSearch(LynxPreRenderOptStruct::class.java)
            ?: defaultOptStruct
    }

    fun isPreSetLynxViewEnabled() =
        optStructLazy.value.enablePreSetLynxView

    fun isAwemeBySettingsEnabled() =
        optStructLazy.value.enableAwemeBySettings

    fun isUpdateDataDirectlyEnabled() =
        optStructLazy.value.enableUpdateDataDirectly
}
