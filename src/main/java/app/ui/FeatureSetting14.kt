/*
 * Reads integer setting 14 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting14 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            14,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(99)
        )
    }
}
