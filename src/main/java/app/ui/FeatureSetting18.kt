/*
 * Reads integer setting 18 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting18 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            18,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(130)
        )
    }
}
