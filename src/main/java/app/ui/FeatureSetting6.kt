/*
 * Reads integer setting 6 once, on first access, then caches it.
 */
package app.ui

object FeatureSetting6 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            6,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(73)
        )
    }
}
