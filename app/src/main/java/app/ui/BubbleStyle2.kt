/*
 * Holds bubble drawing settings as a data class in which every field is nullable and defaults to
 * null, so a caller can fill in only the settings it has and copy or compare the rest through the
 * generated data class members.
 */
package app.ui

import android.graphics.Rect

internal data class BubbleStyle2(
    var drawType: Int? = null,
    var strokeColor: Int? = null,
    var bgColor: Int? = null,
    var highLightColor: Int? = null,
    var radius: Float? = null,
    var radiusRect: BubbleRadiusRect? = null,
    var bubbleWidth: Int? = null,
    var bubbleHeight: Int? = null,
    val margin: Int? = null,
    var marginRect: Rect? = null,
    var padding: Int? = null,
    var paddingRect: Rect? = null,
    var indentation: Float? = null
) {
    /**
     * Replaces the generated text form: it still lists every constructor field in declaration
     * order, but under its own fixed label.
     */
    override fun toString(): String =
        "TakoBubbleConfig(drawType=$drawType, strokeColor=$strokeColor, bgColor=$bgColor, highLightColor=$highLightColor, radius=$radius, radiusRect=$radiusRect, bubbleWidth=$bubbleWidth, bubbleHeight=$bubbleHeight, margin=$margin, marginRect=$marginRect, padding=$padding, paddingRect=$paddingRect, indentation=$indentation)"
}
