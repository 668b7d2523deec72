package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.PerOptPdpV1Config
import kotlin.jvm.internal.AFwS176S0000000_2

object PerOptPdpConfigs {

    val pdpV1Config = PerOptPdpV1Config(false)
    val lazyPdpConfig = lazy(AFwS176S0000000_2.`get$arr$`(1294))
}
