/*
 * Reads integer setting 15 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting15 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            15,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(109)
        )
    }
}
