/*
 * Reads integer setting 26 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting26 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            26,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1249)
        )
    }
}
