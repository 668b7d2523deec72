/*
 * Caches integer setting 28 lazily; the feature counts as enabled only when it equals 1.
 */
package app.ui

object FeatureSetting28 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            28,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(996)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 1
    }
}
