package app.ui

/**
 * The scene optimizations that apply to the whole process, set by the activity that set up its
 * scenes last.
 */
object SceneGlobalConfig {
    @JvmField
    var lifecycleOptimizationEnabled = false

    @JvmField
    var viewOptimizationEnabled = false

    @JvmField
    var stateOptimizationEnabled = false
}
