/*
 * Reads integer setting 24 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting24 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            24,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1118)
        )
    }
}
