/*
 * Defers the SettingsManager.LIZLLL() call until settings.value is first read, then reuses that
 * result.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object CachedSettingsHolder {
    @JvmField
    val settings = lazy { SettingsManager.LIZLLL() }
}
