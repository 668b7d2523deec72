/*
 * Both checks return false while photo mode is active; otherwise each needs ExperimentFlags18's
 * enable and enableFloat, plus either the feed tab being exactly "homepage_hot" or enableDarkNew.
 */
package app.ui

/**
 * Feature checks for the floating layout experiment.
 */
object FloatFeatureFlags {

    @JvmField
    val FLAG_NONE = 0

    /**
     * A null feedTab never equals "homepage_hot", so it yields false.
     */
    @JvmStatic
    fun isFloatEnabledFor(feedTab: String?): Boolean {
        if (PhotoModeChecker.isPhotoModeActive()) {
            return false
        }
        return (ExperimentFlags18.current().enable
                && ExperimentFlags18.current().enableFloat
                && feedTab == "homepage_hot")
    }

    @JvmStatic
    fun isFloatDarkEnabled(): Boolean {
        if (PhotoModeChecker.isPhotoModeActive()) {
            return false
        }
        return (ExperimentFlags18.current().enable
                && ExperimentFlags18.current().enableFloat
                && ExperimentFlags18.current().enableDarkNew)
    }
}
