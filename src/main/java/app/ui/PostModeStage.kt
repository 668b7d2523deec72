package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PostModeStage {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(895))

    @JvmField
    val stageNonZero = getStage() != 0

    @JvmField
    val stageOneOrTwo = getStage() == 1 || getStage() == 2

    init {
        if (getStage() != 1) {
            getStage()
        }
    }

    @JvmStatic
    fun getStage(): Int = (value.value as Number).toInt()
}
