/*
 * Reads integer setting 17 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting17 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            17,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(125)
        )
    }
}
