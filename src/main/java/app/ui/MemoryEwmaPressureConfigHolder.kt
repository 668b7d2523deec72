/*
 * Holds the config that EwmaPressureMonitor reads; both lazies return one DEFAULT, which differs
 * from MemoryEwmaConfigHolder's in two values.
 */
package app.ui

import com.ss.android.ugc.aweme.memory.ab.MemoryEwmaConfigParameters

object MemoryEwmaPressureConfigHolder {
    val DEFAULT = MemoryEwmaConfigParameters(
        true,
        false,
        5000L,
        5,
        0.2,
        0.5,
        500.0,
        1024.0,
        1,
    )

    val lazyConfig = lazy { DEFAULT }

    val lazyConfigB = lazy { DEFAULT }
}
