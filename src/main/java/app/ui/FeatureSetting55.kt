/*
 * Reads integer setting 55 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting55 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            55,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(998)
        )
    }
}
