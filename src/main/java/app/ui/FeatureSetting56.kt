/*
 * Reads integer setting 56 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting56 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            56,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1188)
        )
    }
}
