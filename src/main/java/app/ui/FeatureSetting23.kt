/*
 * Reads integer setting 23 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting23 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            23,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(14)
        )
    }
}
