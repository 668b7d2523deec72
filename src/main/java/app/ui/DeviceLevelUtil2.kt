/*
 * Caches the scene device level on first use and derives overlapping bucket flags from it. It also
 * checks the bytebench score for the digg UI switch.
 */
package app.ui

object DeviceLevelUtil2 {
    /**
     * The provider is called only once, and later reads return the cached level.
     */
    private val lazyDeviceLevel by lazy {
        DeviceLevelProvider().getSceneDeviceLevel()
    }

    val deviceLevel: Int
        get() = lazyDeviceLevel

    /**
     * The buckets overlap. For example, level 7 is in all three, and level 6 is in A and B but not
     * C. A level outside 1 to 7 is in none.
     */
    val isBucketA: Boolean
        get() = deviceLevel == 2 || deviceLevel == 4 || deviceLevel == 6 || deviceLevel == 7

    val isBucketB: Boolean
        get() = deviceLevel == 3 || deviceLevel == 5 || deviceLevel == 6 || deviceLevel == 7

    val isBucketC: Boolean
        get() = deviceLevel == 1 || deviceLevel == 4 || deviceLevel == 5 || deviceLevel == 7


    // digg ui优化：bytebench总分在0到6.6之间时开启
    val shouldOptimizeDiggUi: Boolean
        get() {
            val realScore = FeatureServiceHelper.getFeatureServiceManager().getProducer("f_bytebench")?.getFeature(
                "overall_score",
                null,
                "digg_ui_optimize",
                null
            ) as? Float ?: 0f

            // A missing or non-Float score becomes 0f and fails the lower bound. For example, 5.0
            // gives true, while 6.6 and 0 give false.
            return realScore < 6.6 && realScore > 0f
        }

}
