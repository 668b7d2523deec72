package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeedModeChecker {

    fun isModeSix(): Boolean {
        if (isPhotoMode()) {
            return false
        }
        return currentMode() == 6
    }

    val modeValue: DeferredValue2<Number> = LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(1116))
    fun currentMode(): Int {
        return modeValue.value.toInt()
    }

    fun isModeFive(): Boolean {
        if (isPhotoMode()) {
            return false
        }
        return currentMode() == 5
    }

    fun isModeThree(): Boolean {
        if (isPhotoMode()) {
            return false
        }
        return currentMode() == 3
    }

    fun isModeFour(): Boolean {
        if (isPhotoMode()) {
            return false
        }
        return currentMode() == 4
    }

    fun isModeTwo(): Boolean {
        if (isPhotoMode()) {
            return false
        }
        return currentMode() == 2
    }
}
