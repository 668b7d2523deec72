/*
 * Reads integer setting 2 lazily and caches it for the mode predicates.
 */
package app.ui

object FeatureSetting2 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            2,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1220)
        )
    }

    fun currentMode(): Int {
        return createdSource
    }

    /**
     * Value 1 passes both predicates, 2 passes only this one, and 3 passes only the other.
     */
    fun isModeOneOrTwo(): Boolean {
        return currentMode() == 1 || currentMode() == 2
    }

    fun isModeOneOrThree(): Boolean {
        return currentMode() == 1 || currentMode() == 3
    }
}
