/*
 * Adds press feedback to a view based on an ImageScaleType. Stickers and images get a
 * pressed-state foreground. Cells, buttons, usernames and alpha buttons get touch listeners, and
 * avatars get a ripple background. NULL clears any touch listener. Every other branch returns
 * early when the view is null. alpha and handler are passed on to whichever effect is picked.
 */
package app.ui

import Y.ATListenerS7S0200001_2
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS620S0100000_24

object ClickEffectHelper {
    fun applyEffect(view: View?, type: ImageScaleType, alpha: Float = 0f, handler: AwS620S0100000_24? = null) {
        when (type) {
            ImageScaleType.NULL -> {
                view?.setOnTouchListener(null)
            }
            ImageScaleType.STICKER, ImageScaleType.IMAGE -> {
                val p = view ?: return
                val stateListDrawable = StateListDrawable()
                val color = ThemeAttrResolver2.getIntAttr(R.attr.zc, p.context)
                // If the theme does not resolve the attribute, nothing is set and the view keeps
                // its current foreground.
                if (color != null) {
                    val pressed = BackgroundBuilder().apply {
                        defaultColor = color
                        this.alpha = alpha
                    }.build(p.context)
                    // The pressed state is added first because StateListDrawable uses the first
                    // state that matches. The empty state set added next matches everything else
                    // and shows a transparent drawable.
                    stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressed)
                    stateListDrawable.addState(intArrayOf(), ColorDrawable(0))
                    p.foreground = stateListDrawable
                }
            }
            ImageScaleType.CELL -> {
                view ?: return
                val listener = ViewTouchUtils.TouchListener()
                view.setOnTouchListener(ATListenerS7S0200001_2(listener, alpha, handler, 2))
            }
            ImageScaleType.AVATAR -> {
                view ?: return
                ViewTouchUtils.setPressedRippleBackground(
                    view,
                    if (alpha > 0f) alpha else DpConverter2.dpToPx(36)
                )
            }
            ImageScaleType.BUTTON, ImageScaleType.USERNAME -> {
                view ?: return
                ViewTouchUtils.setTouchListenerWithHandler(view, handler)
            }
            ImageScaleType.ALPHA_BUTTON -> {
                view ?: return
                view.setOnTouchListener(
                    AlphaTouchListener(
                        ThemeAttrResolver2.getAlphaAttr(view.context) ?: 0.2f,
                        handler
                    )
                )
            }
        }
    }
}
