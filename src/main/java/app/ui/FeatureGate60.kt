/*
 * Exposes the result of is_public_dg() through a lazy holder as isEnabled.
 */
package app.ui

object FeatureGate60 {
    private val enabledLazy = LazyFactory2.create { is_public_dg() }

    val isEnabled: Boolean
        get() = enabledLazy.value
}
