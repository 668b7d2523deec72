/*
 * Caches integer setting 62 lazily; the feature counts as enabled only when it equals 1.
 */
package app.ui

object FeatureSetting62 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            62,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(995)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 1
    }
}
