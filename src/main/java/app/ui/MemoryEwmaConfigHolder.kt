/*
 * Holds one default EWMA memory config; both lazies return that same DEFAULT instance.
 */
package app.ui

import com.ss.android.ugc.aweme.memory.ab.MemoryEwmaConfigParameters

object MemoryEwmaConfigHolder {
    val DEFAULT = MemoryEwmaConfigParameters(
        true,
        false,
        5000L,
        5,
        0.2,
        0.5,
        0.5,
        0.9,
        1,
    )

    val lazyConfig = lazy { DEFAULT }

    val lazyConfigB = lazy { DEFAULT }
}
