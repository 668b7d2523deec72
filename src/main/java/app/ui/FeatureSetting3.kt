/*
 * Reads integer setting 3 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting3 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            3,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1183)
        )
    }
}
