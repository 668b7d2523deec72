/*
 * Checks whether a number differs from its type's maximum, with unknown Number types giving false,
 * and defines a zero default flag.
 */
package app.ui

import kotlin.math.abs

fun Number.isNotMaxValue() = when (this) {
    is Long -> this != Long.MAX_VALUE
    is Int -> this != Int.MAX_VALUE
    is Float -> abs(this - Float.MAX_VALUE) > 0.000001
    is Double -> abs(this - Double.MAX_VALUE) > 0.000001
    else -> false
}

const val DEFAULT_FLAG = 0
