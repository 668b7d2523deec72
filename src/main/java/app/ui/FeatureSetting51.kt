/*
 * Reads integer setting 51 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting51 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            51,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(113)
        )
    }
}
