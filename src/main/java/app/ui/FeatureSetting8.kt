/*
 * Caches integer setting 8 lazily; the feature counts as enabled only when it equals 1.
 */
package app.ui

object FeatureSetting8 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            8,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(75)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 1
    }
}
