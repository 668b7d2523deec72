/*
 * Reads integer setting 34 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting34 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            34,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1180)
        )
    }
}
