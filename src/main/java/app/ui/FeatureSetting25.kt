/*
 * Reads integer setting 25 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting25 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            25,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1246)
        )
    }
}
