/*
 * Reads integer setting 41 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting41 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            41,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1003)
        )
    }
}
