/*
 * Reads integer setting 22 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting22 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            22,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(145)
        )
    }
}
