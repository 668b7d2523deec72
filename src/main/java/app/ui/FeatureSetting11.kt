/*
 * Reads integer setting 11 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting11 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            11,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(86)
        )
    }
}
