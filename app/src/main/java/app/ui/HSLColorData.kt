/*
 * Holds a color value with three int pairs for H, S and L.
 */
package app.ui

import kotlin.Pair

data class HSLColorData(val color: Int, val hColorPair: Pair<Int, Int>, val sColorPair: Pair<Int, Int>, val lColorPair: Pair<Int, Int>)
