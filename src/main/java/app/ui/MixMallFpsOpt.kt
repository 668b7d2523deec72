/*
 * Keeps a default FPS optimization model and lazily reads the configured experiment value from
 * SettingsManager once.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallFpsOptModelV1

object MixMallFpsOpt {

    val defaultModel = EcMixMallFpsOptModelV1(null, null, null, null, null)
    val lazyModel = lazy { SettingsManager.instance.getValue(EcMixMallFpsOptV1Exp::class.java) }

}
