/*
 * Reads integer setting 10 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting10 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            10,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(85)
        )
    }
}
