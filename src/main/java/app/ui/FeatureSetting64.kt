/*
 * Reads integer setting 64 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting64 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            64,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(238)
        )
    }
}
