/*
 * Lazily picks the first ScreenAdaptType and AdaptStrategy constants as fallbacks.
 */
package app.ui

object AdaptDefaults {
    val defaultAdaptType: Lazy<ScreenAdaptType> = lazy { ScreenAdaptType.values().first() }
    val defaultStrategy: Lazy<AdaptStrategy> = lazy { AdaptStrategy.values().first() }
}
