/*
 * Reads integer setting 1 lazily and caches it; a value of 3 satisfies both mode checks.
 */
package app.ui

object FeatureSetting1 {

    val createdSource by lazy {
        SettingsManager.getInstance().getIntValue(
            1,
            com.bytedance.ies.abmock.TTCJVMSettingExpsFixerAll.getArr(1179)
        )
    }

    fun currentMode(): Int {
        return createdSource
    }

    fun isModeOneOrThree(): Boolean {
        return currentMode() == 1 || currentMode() == 3
    }

    fun isModeTwoOrThree(): Boolean {
        return currentMode() == 2 || currentMode() == 3
    }

    /**
     * This is built eagerly when the object initializes, independent of the lazy setting read.
     */
    val poiDetailConfig = PoiDetailNoRegionalOptimizeConfig(0)
}
