package app.ui

import com.ss.android.ugc.aweme.poi.experiment.UgcPoiCreateConfig
import kotlin.jvm.internal.AFwS200S0000000_22

object PoiCreateConfigHolder {

    val defaultConfig = UgcPoiCreateConfig(null, null)

    val lazyValue = LazyFactory2.createDeferred(AFwS200S0000000_22.`get$arr$`(664))
}
