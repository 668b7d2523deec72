/*
 * Supplies a map detail config through LazyFactory, with a fixed default model as its value.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.map.libra.AddressMapDetailConfigModel

object AddressMapConfigHolder {
    @JvmField
    val lazyConfig = LazyFactory.create { DEFAULT_CONFIG }
    @JvmField
    val DEFAULT_CONFIG = AddressMapDetailConfigModel(10_000L)
}
