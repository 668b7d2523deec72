/*
 * Maps a slider fraction onto an integer range chosen by key and compares a fraction with that
 * key's default fraction.
 */
package app.ui

const val DEFAULT = 0

fun rangeOf(key: String): Pair<Int, Int> = when (key) {
    "adjust_item_enhance" -> 0 to 100
    "adjust_item_noise" -> 0 to 100
    else -> -100 to 100
}

fun defaultValue(key: String): Float = when (key) {
    "adjust_item_enhance" -> 0.0f
    "adjust_item_noise" -> 0.0f
    else -> 0.5f
}

fun scaleValue(f: Float, key: String): Int {
    val (min, max) = rangeOf(key)
    // For example, 0.75 on a -100..100 key gives 150 - 100 = 50.
    return (f * (max - min) + min).toInt()
}

fun isNotDefault(f: Float, key: String): Boolean = f != defaultValue(key)
