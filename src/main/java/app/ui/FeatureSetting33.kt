/*
 * Reads integer setting 33 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting33 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            33,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1178)
        )
    }
}
