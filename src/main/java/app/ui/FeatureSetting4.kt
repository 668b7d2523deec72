/*
 * Reads integer setting 4 once, on first access, then caches it.
 */
package app.ui

object FeatureSetting4 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            4,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(49)
        )
    }
}
