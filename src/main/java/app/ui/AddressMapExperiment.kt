package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressSearchMapConfig
import kotlin.jvm.internal.AFwS179S0000000_5

object AddressMapExperiment {

    /**
     * Default map config with map search disabled.
     */
    @JvmField
    val mapConfig = AddressSearchMapConfig(false, false)

    @JvmField
    val mapConfigLazy = LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(465))

    @JvmStatic
    fun isEnabled(): Boolean = (mapConfigLazy.getValue() as AddressSearchMapConfig).isEnable
}
