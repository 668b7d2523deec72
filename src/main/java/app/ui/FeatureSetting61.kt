/*
 * Caches integer setting 61 lazily; the feature counts as enabled only when it equals 1.
 */
package app.ui

object FeatureSetting61 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            61,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(141)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 1
    }
}
