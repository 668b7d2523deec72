/*
 * Describes how an avatar ring is drawn: colour or shader, diameter and stroke width as functions
 * of the avatar size, and optional Lottie and state-change hooks.
 */
package app.ui

import android.content.Context
import android.graphics.Shader
import android.view.Gravity

data class AvatarRingUIData(
    val color: Int? = null,
    val attrColorRes: Int? = null,
    val shader: ((AvatarSizeData, Context) -> Shader)? = null,
    val diameter: (AvatarSizeData) -> Float = { size -> size.size.toFloat() },
    val strokeWidth: (AvatarSizeData) -> Float = { size -> if (size.size <= AvatarSize.SIZE_MEDIUM.size) 1f else 2f },
    val onStateChange: ((RelationViewHolder) -> Unit)? = null,
    val lottieSource: AvatarMeta? = null,
    val shouldDelayDrawRing: Boolean = false,
) : AvatarLayoutSpec {
    // Width and height both come from diameter, so the ring is square; with the default diameter,
    // a size of 40 gives 40 by 40.
    override val size: AvatarSize2 = AvatarSize2(
        width = { diameter(it).toInt() },
        height = { diameter(it).toInt() }
    )

    override val position: PositionParams = PositionParams(
        gravity = Gravity.CENTER
    )
}
