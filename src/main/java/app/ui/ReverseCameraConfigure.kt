/*
 * Describes the reverse-camera button: its margins, width and icon sizes, its icons, and callbacks
 * for switching, tips and intercepting a switch. Default margins are converted from dp each time
 * an instance is created without them.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.ss.android.ugc.tiktok.lite.R

/**
 * Every field has a default, so callers such as EffectPanelFactory2 set only the fields they
 * change.
 */
data class ReverseCameraConfigure(
    val topMargin : Int = DisplayUtils.dpToPxSystem(23f).toInt(),
    val rightMargin : Int = DisplayUtils.dpToPxSystem(10f).toInt(),
    val reverseViewWidth : Int = LinearLayout.LayoutParams.WRAP_CONTENT,
    val iconSize: Pair<Int, Int>? = null,
    val iconBgSize: Pair<Int, Int>? = null,
    val usingTextInToolBar: Boolean = true,
    val onSwitchCamera: ((View) -> Unit)? = null,
    val clickTips: ((Context, () -> Unit) -> Unit)? = null,
    val interceptCameraReverse: ((Boolean) -> Boolean)? = null,
    @DrawableRes val cameraIconResId: Int = R.drawable.c7i,
    @DrawableRes val cameraIconBgResId: Int = 0,
    val viewConfigureBuilder: ((ArrayHolder) -> Unit)? = null,
    val disableSwitchCameraFromOut: Boolean = false,
    val cameraIconRawDrawable: Drawable? = null,
    val cancelCameraReverseAnimation: Boolean = false,
)
