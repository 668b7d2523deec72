/*
 * Caches integer setting 57 lazily; the feature counts as enabled only when it equals 1.
 */
package app.ui

object FeatureSetting57 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            57,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(48)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 1
    }
}
