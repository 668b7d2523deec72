/*
 * Each flag is read from its helper once, on first access, and then kept for the life of the
 * object; two of them have accessor functions.
 */
package app.ui

object FeatureGate7 {
    val featureFlagA = lazy { SharedPrefHelper3.getABTest() }
    val featureFlagALazy = lazy { SharedPrefHelper.shouldShowSettingGuide() }
    val featureFlagCLazy = lazy { SharedPrefHelper2.showSection() }
    fun isFeatureFlagA(): Boolean = featureFlagALazy.value


    val featureFlagBLazy = lazy { SharedPrefHelper.showStickerInput() }
    fun isFeatureFlagB(): Boolean {
        return featureFlagBLazy.value
    }
}
