package app.ui

/**
 * The list optimizations' settings.
 */
object OptimizerHelper {
    /** The threshold of the dense region that list scrolling watches; 0 turns it off. */
    @JvmField
    val blackDenseRegionValue: Int =
        SettingsManager2.getPrimaryProvider().getInt(31744, 0, "black_dense_region_optimize", true)

    /** Whether this is an in-house test build; this build is a release one. */
    @JvmStatic
    fun isInternalBuild(): Boolean = false
}
