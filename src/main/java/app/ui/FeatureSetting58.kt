/*
 * Reads integer setting 58 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting58 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            58,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(921)
        )
    }
}
