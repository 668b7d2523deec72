/*
 * Reads integer setting 21 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting21 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            21,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(140)
        )
    }
}
