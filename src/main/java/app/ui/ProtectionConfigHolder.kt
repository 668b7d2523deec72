/*
 * Holds the ModifyProtectionConfig, loaded lazily from the method-invoke-replace service, with an
 * all-true default used when the service or its config is null.
 */
package app.ui

import com.ss.android.ugc.aweme.search.common.config.ModifyProtectionConfig

object ProtectionConfigHolder {
    val defaultProtectionConfig = ModifyProtectionConfig(true, true, true, true, true)

    val protectionConfigLazy = LazyFactory.create {
        getMethodInvokeReplaceService()?.modifyProtectionConfig ?: defaultProtectionConfig
    }

    fun getProtectionConfig(): ModifyProtectionConfig = protectionConfigLazy.value
}
