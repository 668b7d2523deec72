/*
 * Reads integer setting 5 once, on first access, then caches it.
 */
package app.ui

object FeatureSetting5 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            5,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(59)
        )
    }
}
