/*
 * Reads integer setting 9 once, on first access, then caches it.
 */
package app.ui

object FeatureSetting9 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            9,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(78)
        )
    }
}
