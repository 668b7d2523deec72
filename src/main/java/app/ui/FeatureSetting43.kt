/*
 * Reads integer setting 43 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting43 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            43,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1286)
        )
    }
}
