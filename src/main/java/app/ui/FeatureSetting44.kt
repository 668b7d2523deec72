/*
 * Caches boolean setting 44 lazily; the feature counts as enabled only when it is true.
 */
package app.ui

object FeatureSetting44 {

    val createdSource by lazy {
        SettingsManager.getInstance().getBooleanValue(
            44,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(101)
        )
    }

    fun isFeatureEnabled(): Boolean {
        return createdSource == true
    }
}
