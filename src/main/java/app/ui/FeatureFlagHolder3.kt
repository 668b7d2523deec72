package app.ui

/**
 * Keeps a nullable cached flag beside a lazy value that calls the setting check on first access.
 */
object FeatureFlagHolder3 {
    var cachedFlag: Boolean? = null
    val flagLazy = LazyFactory2.create(::isFanEnterStatusSimplificationSettingEnabled)
}
