package app.ui

/**
 * The list optimizations' settings.
 */
object OptimizerHelper {
    /** The threshold of the dense region that list scrolling watches; 0 turns it off. */
    @JvmField
    val blackDenseRegionValue: Int =
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "black_dense_region_optimize", true)
}
