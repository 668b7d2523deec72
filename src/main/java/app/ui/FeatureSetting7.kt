/*
 * Reads integer setting 7 once, on first access, then caches it.
 */
package app.ui

object FeatureSetting7 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            7,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(74)
        )
    }
}
