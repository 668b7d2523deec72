package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object LiveSceneConfig {

    @JvmField
    val lazyValue = lazy(AFwS176S0000000_2.`get$arr$`(900))

    fun getLazyValue(): Int {
        return (lazyValue.value as Number).toInt()
    }

    // Low two bits pick 11, 12 or 13; 0 falls back to 5
    val sceneMode: Int = if (getLazyValue() != 0) {
        when (getLazyValue() and 3) {
            1 -> 11
            2 -> 12
            3 -> 13
            else -> 5
        }
    } else {
        5
    }

    // Remaining bits, or 7 when the value is 0
    val sceneSize: Int = if (getLazyValue() == 0) 7 else getLazyValue() shr 2
}
