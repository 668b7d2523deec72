/*
 * Reads integer setting 36 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting36 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            36,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1186)
        )
    }
}
