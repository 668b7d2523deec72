/*
 * Holds the drawing settings of a danmaku config, each starting at the shared defaults below.
 * Writers notify changeListener after each change.
 */
package app.ui

class DanmakuDrawConfig(
    val changeListener: ConfigChangeDispatcher
) {
    var rowCount: Int = DEFAULT_ROW_COUNT

    var minFontSize: Float = DEFAULT_MIN_FONT_SIZE

    var textSize: Float = DEFAULT_TEXT_SIZE

    var speed: Float = DEFAULT_SPEED

    var durationMillis: Long = DEFAULT_DURATION_MILLIS

    var textScale: Float = DEFAULT_TEXT_SCALE

    var maxCount: Int = DEFAULT_MAX_COUNT

    var enabled: Boolean = false

    var shadowEnabled: Boolean = false

    var visibilityFilter: (DanmakuItem) -> Boolean = CommentViewHolderFactory::findIndexById
}

/**
 * Shared fallbacks, used both as the field initialisers above and by DanmakuConfigBinder when its
 * inputs are out of range.
 */
internal const val DEFAULT_ANCHOR_SIZE = 48f
internal const val DEFAULT_ROW_COUNT = 4
internal const val DEFAULT_MIN_FONT_SIZE = 18f
internal const val DEFAULT_TEXT_SIZE = 24f
internal const val DEFAULT_SPEED = 54f
internal const val DEFAULT_DURATION_MILLIS = 8000L
internal const val DEFAULT_TEXT_SCALE = 0f
internal const val DEFAULT_MAX_COUNT = 8
