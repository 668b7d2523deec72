/*
 * Reads integer setting 31 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting31 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            31,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1176)
        )
    }
}
