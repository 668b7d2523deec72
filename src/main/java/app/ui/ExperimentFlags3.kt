/*
 * Reads the feature setting once, on first access, then caches it.
 */
package app.ui

/**
 * Lazily evaluated experiment switch.
 */
object ExperimentFlags {
    val enabledLazy = lazy { ExperimentSettings.isFeatureEnabled() }

    val isEnabled: Boolean get() = enabledLazy.value as Boolean
}
