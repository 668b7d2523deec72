/*
 * Reads integer setting 45 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting45 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            45,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(52)
        )
    }
}
