/*
 * Reads integer setting 39 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting39 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            39,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1289)
        )
    }
}
