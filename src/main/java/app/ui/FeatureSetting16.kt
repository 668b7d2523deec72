/*
 * Reads integer setting 16 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting16 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            16,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(112)
        )
    }
}
