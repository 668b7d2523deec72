/*
 * Reads integer setting 38 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting38 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            38,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(926)
        )
    }
}
