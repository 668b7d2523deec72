/*
 * Caches integer setting 30 lazily; unlike most checks here, enabled means exactly 2, not 1.
 */
package app.ui

object FeatureSetting30 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            30,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1174)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == 2
    }
}
