/*
 * Reads integer setting 47 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting47 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            47,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(62)
        )
    }
}
