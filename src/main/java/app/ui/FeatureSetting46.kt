/*
 * Reads integer setting 46 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting46 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            46,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(58)
        )
    }
}
