/*
 * Reads integer setting 32 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting32 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            32,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1177)
        )
    }
}
