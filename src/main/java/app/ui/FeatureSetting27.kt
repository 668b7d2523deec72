/*
 * Reads integer setting 27 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting27 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            27,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(903)
        )
    }
}
