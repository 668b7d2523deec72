/*
 * A property delegate that looks up an SPI implementation for spiClass and caches it. When the
 * mock flag is enabled, it uses pluggableSpiForReal unless the mock debug flag is on, which yields
 * null. Otherwise it uses pluggableSpi.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import kotlin.reflect.KProperty

internal class PluggableSpiDelegate<SPI>(private val spiClass: Class<SPI>) : PropertyDelegate<Any?, SPI?> {
    private var cachedSpi: SPI? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): SPI? {
        // Only a non-null result is cached, so a null lookup is tried again on the next read.
        if (cachedSpi != null) {
            return cachedSpi
        }

        cachedSpi = if (IMProxy.mockDfEnabled) {
            if (IMProxy.isMockDebugFlagOn()) {
                null
            } else {
                pluggableSpiForReal(spiClass)
            }
        } else {
            pluggableSpi(spiClass)
        }

        return cachedSpi
    }
}
