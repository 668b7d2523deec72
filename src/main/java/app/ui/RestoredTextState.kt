/*
 * Holds editable text-sticker settings, each with a default, so a restored state can be built with
 * only the known fields and the rest filled in.
 */
package app.ui

import android.graphics.Color

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel

/**
 * Every default applies per instance, so the dimension-token lookup for line spacing runs at each
 * construction that omits it.
 */
data class NleRestoredTextState(
    var textStr: String = "",
    var textStrWithLineBreak: String = "",
    var mode: Int = 1,
    var color: Int = Color.WHITE,
    var align: Int = 2,
    var fontSize: Int = 28,
    var fontUrs: String = "",
    var fontPath: String = "",
    var textStyle: TextStyleModel? = null,
    var lineSpacingExtra: Float = ButtonDimenTokens.getDimenToken497().toFloat(),
    var autoAdaptCanvas: Boolean = false,
    var canvasWHFixed: List<Float>? = null,
    var autoAdaptDpi: Boolean = false,
    var fixedFontSize: Boolean = true
)
