/*
 * Carries an animation's size, pixel margin, raw resource id (with a default) and optional
 * position.
 */
package app.ui

import android.graphics.Point
import android.util.Size

import com.ss.android.ugc.tiktok.lite.R

data class AnimData(
    val size: Size,
    val marginInPx: Size,
    val animRawId: Int = R.raw.tux_lottie_tux_gestures_only_tt_tap,
    val pos: Point? = null,
)
