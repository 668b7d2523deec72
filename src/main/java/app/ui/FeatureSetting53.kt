/*
 * Reads integer setting 53 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting53 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            53,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(137)
        )
    }
}
