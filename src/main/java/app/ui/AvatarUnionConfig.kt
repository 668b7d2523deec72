/*
 * Holds the settings for an avatar union drawing: sizes, strokes, circle count and spacing,
 * number-circle colors, direction, tail style, caching and per-key stroke overrides, each with a
 * default.
 */
package app.ui

import android.graphics.Shader
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

/**
 * As a data class, callers can copy it and change single fields; avatarWidth and strokeWidth
 * default to 18 and 2 passed through dpToPx and rounded to whole pixels.
 */
data class AvatarUnionConfig(

    val avatarWidth: Int = 18.dpToPx().roundToInt(),
    val strokeWidth: Int = 2.dpToPx().roundToInt(),
    val strokeColor: Int? = null,
    val secondaryStrokeWidth: Int = 0,
    val secondaryStrokeColor: Int? = null,
    val secondaryStrokeShader: Shader? = null,
    val maxCircleNum: Int = 3,
    val circleInterval: Float = 0.7f,
    val textSizeScale: Float = 1f,
    val numberCircleBgColor: Int = R.attr.bv,
    val numberCircleTextColor: Int = R.attr.a0t,
    val isRTL: Boolean? = null,
    val tailStyle: TailStyle = TailStyle.NO_TAIL,
    val enableCache: Boolean = false,
    val isTailOnTop: Boolean = true,
    val needFailBitmap: Boolean = false,
    val customStrokeConfigMap: Map<Int, StrokeConfig>? = null
)
