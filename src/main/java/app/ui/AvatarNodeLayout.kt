/*
 * Fixed bottom-end layout whose margin is the avatar size passed through the width and height
 * functions.
 */
package app.ui

import android.view.Gravity

class AvatarNodeLayout(
    val widthFunction: (Int) -> Int = { it },
    val heightFunction: (Int) -> Int = { it },
) : AvatarLayoutParams {
    override val margin: (AvatarSizeData) -> AvatarNodeOffset = {
        AvatarNodeOffset(widthFunction(it.avatarSizePx), heightFunction(it.avatarSizePx))
    }
    override val isFixed = true
    override val alignment: Int get() = Gravity.BOTTOM or Gravity.END
}
