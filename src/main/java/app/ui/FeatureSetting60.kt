/*
 * Caches integer setting 60 lazily; the feature counts as enabled only when it equals 1.
 */
package app.ui

object FeatureSetting60 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            60,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(108)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 1
    }
}
