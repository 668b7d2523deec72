/*
 * Declares what an anchor view exposes: its container and icon views, text binding with an
 * optional action and animation, state reset, title line limit and icon size.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS591S0100000_29

interface AnchorViewContract2 {
    fun getContainerView(): ViewGroup

    fun getIconView(): TuxIconView

    fun bindTextWithAction(text: String?, listener: (() -> Unit)?, animate: Boolean)

    fun resetState()

    fun setActionListener(listener: AwS591S0100000_29)

    fun setTitleMaxLines(maxLines: Int)

    fun setIconSize(pixels: Int)
}
