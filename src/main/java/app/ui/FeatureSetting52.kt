/*
 * Caches integer setting 52 lazily; the feature counts as enabled only when it equals 1.
 */
package app.ui

object FeatureSetting52 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            52,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(117)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 1
    }
}
