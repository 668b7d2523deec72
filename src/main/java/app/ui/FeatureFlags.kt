package app.ui

/**
 * Each setting is read once on first access and then cached. Later changes are not seen by this
 * process.
 */
object FeatureFlags {
    @JvmField
    val featureEnabled = lazy {
        SettingsReader.fetchById(-1154565748, false)
    }

    @JvmField
    val thresholdSetting = lazy {
        SettingsReader.fetchById(1212407596, 10000)
    }

    @JvmField
    val offsetSetting = lazy {
        SettingsReader.fetchById(562101685, 0)
    }

    @JvmField
    val cacheLimit = lazy {
        SettingsReader.fetchById(563258801, 50)
    }

    @JvmStatic
    fun getCacheLimit(): Int {
        return cacheLimit.value
    }

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        return featureEnabled.value
    }
}
