/*
 * Reads integer setting 37 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting37 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            37,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(922)
        )
    }
}
