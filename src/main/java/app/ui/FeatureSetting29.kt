/*
 * Reads integer setting 29 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting29 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            29,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(997)
        )
    }
}
