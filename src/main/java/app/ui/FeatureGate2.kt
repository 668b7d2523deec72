/*
 * Exposes the PopCardSettings skip-delay setting through a delegated property.
 */
package app.ui

object FeatureGate2 {

    private val enabled: Boolean by LazyFactory4.createFrom(
        lazyFactory = { PopCardSettings.skipDelayEnabled() },
    )

    val isEnabled: Boolean
        get() = enabled as Boolean
}
