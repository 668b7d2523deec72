/*
 * Describes a gradient bubble background as color and progress lists; its single color is the
 * first listed color, or transparent when the list is empty.
 */
package app.ui

import android.graphics.Color

data class Gradient2(
    val colorList: List<Int>,
    val progressList: List<Float>,
    val isDiagonal: Boolean,
    val style: BubbleBackground,
) : ColorProvider {
    override val color: Int
        get() = colorList.firstOrNull() ?: Color.TRANSPARENT

    override fun toString() =
        "Gradient(colorList=$colorList, progressList=$progressList, isDiagonal=$isDiagonal, style=$style)"
}
