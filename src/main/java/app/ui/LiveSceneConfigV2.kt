package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object LiveSceneConfigV2 {
    @JvmField
    val lazyValue = lazy(AFwS176S0000000_2.`get$arr$`(901))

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

    // Remaining bits, or 5 when the value is 0
    val sceneSize: Int = if (getLazyValue() != 0) getLazyValue() shr 2 else 5
}
