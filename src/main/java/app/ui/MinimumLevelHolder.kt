/*
 * On first access, caches the peak pressure level, using PressureLevel.Unknown when none is
 * available or when reading it throws.
 */
package app.ui

object MinimumLevelHolder {
    val minimumLevel = LazyFactory2.createDefault {
        try {
            OptionCompat.unwrapOrNull(EventBus5.peakPressure) ?: PressureLevel.Unknown
        } catch (e: Exception) {
            PressureLevel.Unknown
        }
    }
}
