package app.ui

/**
 * Exposes experiment and settings flags computed lazily; each value is fetched on first access and
 * then cached.
 */
object ExperimentFlags {
    val firstFlag = lazy { getFirstExpFlag() }
    val secondFlag = lazy { getSecondExpFlag() }
    val enabledFlag = lazy { getSettingsValue() }
    val altEnabledFlag = lazy { getSettingsAltValue() }

    @JvmStatic
    fun isEnabled(): Boolean = enabledFlag.value

    @JvmStatic
    fun isAltEnabled(): Boolean = altEnabledFlag.value
}
