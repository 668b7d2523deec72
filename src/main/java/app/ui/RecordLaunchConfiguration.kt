/*
 * Bundles the UI, optimization and feature configuration objects into one value.
 */
package app.ui

data class RecordLaunchConfiguration(
    val uiLaunchConfiguration: UiLaunchConfiguration,
    val optimizationConfiguration: OptimizationConfiguration,
    val featureConfiguration: FeatureConfiguration
)
