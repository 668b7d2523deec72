/*
 * Reads integer setting 35 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting35 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            35,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1185)
        )
    }
}
