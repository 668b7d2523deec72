/*
 * Caches integer setting 48 lazily; the feature counts as enabled only when it equals 1.
 */
package app.ui

object FeatureSetting48 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            48,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(90)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 1
    }
}
