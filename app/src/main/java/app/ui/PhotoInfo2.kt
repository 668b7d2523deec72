/*
 * Stores width, height and a color pair, and its toString labels the type PhotoInfo.
 */
package app.ui

import kotlin.Pair

data class PhotoInfo2(val width: Int, val height: Int, val color: Pair<Int, Int>) {

    override fun toString(): String = "PhotoInfo(width=$width, height=$height, color=$color)"
}
