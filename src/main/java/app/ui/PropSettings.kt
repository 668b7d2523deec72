/*
 * Lazily loads a settings value once and holds it as propSettings.
 */
package app.ui

object PropSettings {
    val propSettings = LazyFactory2.lazyOf {
        SettingsManager2.getInstance().getValueSafely()
    }
}
