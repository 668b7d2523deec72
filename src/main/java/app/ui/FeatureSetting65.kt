/*
 * Reads integer setting 65 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting65 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            65,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1022)
        )
    }

}
