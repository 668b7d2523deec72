/*
 * Holds a fixed GapFixConfig and a lazily read GapFixConfig value from settings.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.GapFixConfig

object GapFixConfigHolder {
    val config: GapFixConfig = GapFixConfig(true, false, true, true)

    val configValue: LazyValue<Any?> =
        lazyValue {
            SettingsReader
                .get()
                .getValueSafely(GapFixConfig::class.java)
        }
}
