/*
 * Caches integer setting 20 lazily; the feature counts as enabled only when it equals 1.
 */
package app.ui

object FeatureSetting20 {

    val createdSource: Int by lazy {
        SettingsManager.getInstance().getIntValue(
            20,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(136)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 1
    }
}
