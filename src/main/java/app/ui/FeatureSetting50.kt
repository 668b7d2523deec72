/*
 * Reads integer setting 50 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting50 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            50,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(106)
        )
    }
}
