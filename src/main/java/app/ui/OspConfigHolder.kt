/*
 * Serves one lazily created slow-method config to the whole process and reads its integer switches
 * as flags, where any nonzero value counts as enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.OSPSlowMethodConfig

object OspConfigHolder {
    private val defaultConfig = OSPSlowMethodConfig(0, 0, 0, 0, null)

    private val configLazy = lazy {
        defaultConfig
    }

    fun getConfig(): OSPSlowMethodConfig = configLazy.value

    fun isWebViewOptEnabled(): Boolean = getConfig().enableWebViewOpt != 0

    fun isSyncInflaterEnabled(): Boolean = getConfig().syncInflater != 0
}
