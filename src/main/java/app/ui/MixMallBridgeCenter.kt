/*
 * Keeps a default bridge-center model and reads the configured one from SettingsManager on the
 * first getBridgeCenterModel call, then reuses that cached value.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallBridgeCenterModel

object MixMallBridgeCenter {

    val defaultModel = EcMixMallBridgeCenterModel(0, null, 0, null, 0, null)
    val lazyModel = lazy { SettingsManager.instance.getValue(EcMixMallBridgeCenterSettings::class.java) }

    fun getBridgeCenterModel(): EcMixMallBridgeCenterModel = lazyModel.value
}
