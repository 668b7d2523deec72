/*
 * Reads integer setting 12 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting12 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            12,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(94)
        )
    }
}
