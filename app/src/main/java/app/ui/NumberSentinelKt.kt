/*
 * True when a Long, Int, Float or Double is not its type's maximum; other Number types, such as
 * Short, yield false.
 */
package app.ui

import kotlin.math.abs

fun Number.isBelowMaxValue() = when (this) {
    is Long -> this != Long.MAX_VALUE
    is Int -> this != Int.MAX_VALUE
    is Float -> abs(this - Float.MAX_VALUE) > 0.000001
    is Double -> abs(this - Double.MAX_VALUE) > 0.000001
    else -> false
}
