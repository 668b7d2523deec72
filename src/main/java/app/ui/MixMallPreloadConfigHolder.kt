package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallPreloadConfigV2Model

import kotlin.jvm.internal.AFwS195S0000000_18

object MixMallPreloadConfigHolder {
    val defaultConfig = EcMixMallPreloadConfigV2Model(null, null, 0)
    val configLazy = LazyFactory2.create(AFwS195S0000000_18.`get$arr$`(665))

    @JvmStatic
    val config: EcMixMallPreloadConfigV2Model by configLazy
}
