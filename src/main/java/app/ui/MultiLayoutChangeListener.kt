/*
 * A single layout-change listener whose integer kind selects one of five behaviours, with taret
 * and argument cast to a different type for each kind. Kinds 0, 1, 2 and 4 unregister the listener
 * before acting, so they run once on the next layout pass. Kind 3 stays registered and reapplies
 * its gradient on every layout. Kind 0 fills a UserRightCardView from a UserRightDetail, kind 1
 * runs a callback, kind 2 offsets the view from two int arrays, and kind 4 resumes a waiting
 * Resumable. A kind paired with the wrong taret or argument type fails with ClassCastException at
 * the cast.
 */
package app.ui

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.HorizontalTemplateListAssem
import userright.UserRightCardView

/**
 * taret and argument are untyped and mean different things per kind, so the constructor caller
 * must match them to kind.
 */
class MultiLayoutChangeListener(
    val taret: Any?,
    val argument: Any?,
    val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Kinds other than 0 to 4 do nothing and leave the listener registered.
        when (kind) {
            0-> {
                view.removeOnLayoutChangeListener(this)
                (taret as UserRightCardView).apply {
                    setHeader(
                        (argument as UserRightDetail).titleFont,
                        argument.name,
                        argument.headerFontColor,
                        argument.headerFontDarkColor
                    )
                    // The icon is set only when iconStyle is not 8; the background and theme
                    // colour at 42 follow the same rule with backgroundStyle.
                    if (style.iconStyle != 8) {
                        setIcon((argument as UserRightDetail).icon)
                    }
                    if (style.backgroundStyle != 8) {
                        setBackground(
                            (if (context.isDarkMode(null)) (argument as UserRightDetail).background?.iconDark else (argument as UserRightDetail).background?.icon)
                        )
                        setColor((argument as UserRightDetail).themeColor)
                    }
                    setHeaderBackground(
                        (argument as UserRightDetail).headerBackgroundImage,
                        (argument as UserRightDetail).themeColor
                    )
                    // With no userRightDesc the plain description is shown, otherwise the full
                    // detail goes to setUserRights; in both branches isIconBlockVisible is true
                    // only when icon and icon.icon are both non-null.
                    if ((argument as UserRightDetail).userRightDesc.isNullOrEmpty()) {
                        setDescription(
                            (argument as UserRightDetail).description,
                            isIconBlockVisible = ((argument as UserRightDetail).icon == null || (argument as UserRightDetail).icon?.icon == null).not()
                        )
                    } else {
                        setUserRights(
                            (argument as UserRightDetail),
                            isIconBlockVisible = ((argument as UserRightDetail).icon == null || (argument as UserRightDetail).icon?.icon == null).not()
                        )
                    }
                }
            }
            // This removes the listener from taret rather than from view, so it must be registered
            // on taret, or it stays attached and the callback repeats.
            1->{
                (taret as View).removeOnLayoutChangeListener(this)
                (argument as () -> Unit).invoke()
            }
            2-> {
                view.removeOnLayoutChangeListener(this)
                val repeatButtonPosition = taret as IntArray
                val repeatButtonSize = argument as IntArray
                // With position [100, 800] and size [w, 40], X becomes 100 minus 6dp in px and Y
                // becomes 800 minus 120dp in px minus 40.
                view.myTranslationX = repeatButtonPosition[0] - 6.dp.toPxInt()
                view.myTranslationY =
                    repeatButtonPosition[1] - 72.dp.toPxInt() - 48.dp.toPxInt() - repeatButtonSize[1]
            }
            3-> {
                // paint the text with a horizontal gradient of the configured colors
                val colors = (taret as HorizontalTemplateListAssem).colorsLazy.value
                // Nothing is unregistered here, so the shader is rebuilt on every layout and
                // follows changes to the text.
                try {
                    val colorInts = colors.map { Color.parseColor(it) }.toIntArray()
                    // Stops are evenly spaced; three colours give positions 0, 0.5 and 1.
                    val colorPositions = colors.mapIndexed { i, _ -> i.toFloat() / (colors.size - 1) }.toFloatArray()
                    val tv = argument as TuxTextView
                    // The gradient runs from x 0 to the measured text width, and CLAMP extends the
                    // end colours past those edges.
                    val shader = LinearGradient(0f,0f,tv.paint.measureText(tv.text.toString()),0f,
                        colorInts,
                        colorPositions,
                        Shader.TileMode.CLAMP)
                    tv.paint.shader = shader
                    tv.invalidate()
                } catch (e: IllegalArgumentException) {
                    // Color.parseColor throws IllegalArgumentException for unrecognised colour
                    // strings; the text then keeps its previous paint.
                    handle(e)
                }
            }
            // The listener is removed from taret and the Resumable is resumed with Unit, with a
            // no-op handler for the throwable case.
            4-> {
                (taret as View).removeOnLayoutChangeListener(this)
                (argument as Resumable<Unit>).resumeOnce({ _: Throwable -> }, Unit)
            }
            else-> {}
        }
    }
}
