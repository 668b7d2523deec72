/*
 * Reads integer setting 40 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting40 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            40,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1290)
        )
    }
}
