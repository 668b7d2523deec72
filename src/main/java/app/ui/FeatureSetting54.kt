/*
 * Caches integer setting 54 lazily; the feature counts as enabled only when it equals 1.
 */
package app.ui

object FeatureSetting54 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            54,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(920)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 1
    }
}
