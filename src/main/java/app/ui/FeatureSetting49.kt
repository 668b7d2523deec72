/*
 * Reads integer setting 49 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting49 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            49,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(103)
        )
    }
}
