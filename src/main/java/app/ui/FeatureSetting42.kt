/*
 * Reads integer setting 42 once, on first access, then returns the cached value.
 */
package app.ui

object FeatureSetting42 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            42,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(843)
        )
    }
}
