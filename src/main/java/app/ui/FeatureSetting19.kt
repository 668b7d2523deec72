/*
 * Reads integer setting 19 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting19 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            19,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(133)
        )
    }
}
