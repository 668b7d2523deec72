package com.ss.android.ugc.aweme.tools.sticker.core

/**
 * A sticker's place on the edit canvas and in time: size in pixels, offset, scale, rotation,
 * alpha and layer, its center on the screen and in the video, and its shown time span.
 */
open class BaseStickerModel {
    var width: Int = 0
    var height: Int = 0
    var left: Int = 0
    var mediaWidth: Int = 0
    var mediaHeight: Int = 0
    var zIndex: Int = 0
    var translateX: Float = 0f
    var translateY: Float = 0f
    var scale: Float = 1f
    var rotation: Float = 0f
    var alpha: Float = 1f
    var centerX: Float = 0f
    var centerY: Float = 0f
    var centerXInVideo: Float = 0f
    var centerYInVideo: Float = 0f
    var heightInVideo: Float = 0f
    var startTime: Float = 0f
    var endTime: Float = 0f
    var visible: Boolean = true
    var isManuallyClipped: Boolean = false
    var highlightState: Any? = null
}
