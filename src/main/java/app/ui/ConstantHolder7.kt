/*
 * Exposes a deferred Boolean whose block reads BuildConfigAdapter7.Debug only when it is
 * evaluated.
 */
package app.ui

object ConstantHolder7 {
    val settings: Lazy<Boolean> = LazyFactory2.createDeferred {
        BuildConfigAdapter7.Debug
    }
}
