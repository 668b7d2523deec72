/*
 * Holds the default PDP config model, also readable through configLazy.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.ECPdpMynaConfigModel

object PdpConfigHolder {
    val configLazy = lazy { defaultConfig }
    val defaultConfig = ECPdpMynaConfigModel(0)
}
