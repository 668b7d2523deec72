package app.ui

object ConfigConstants2 {
    val defaultLevel = 1

    // Lazy holder for config
    val config = LazyFactory2.of {
        // 0 is the fallback value passed to getInt for this key.
        SettingsProxy.getInt("lemon8_feature_prefetch_manager_optimize", 0)
    }
}
