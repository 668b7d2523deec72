/*
 * Reads integer setting 13 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting13 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            13,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(95)
        )
    }
}
