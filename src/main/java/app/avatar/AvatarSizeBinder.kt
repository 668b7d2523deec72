/*
 * Turns a text attribute value such as "size48" into a size on an avatar view, through one static
 * entry point that Java code can call.
 */
package app.avatar

import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import text.model.TextValue

/** Обобщённый binder для размера аватара. */
object AvatarSizeBinder {
    @JvmStatic
    fun applySizeAttr(holder: TextValue.SingleTextValue, view: AvatarComponentView) {
        if ("app:tux_avatarSize" != "app:tux_avatarSize") return
        // Only the eleven listed tokens change the view, and each passes null as the second
        // argument. Any other text, for example "size50" or "", matches no branch, so the view
        // keeps its current size.
        when (holder.text) {
            "size24" -> view.setAvatarSize(24, null)
            "size28" -> view.setAvatarSize(28, null)
            "size32" -> view.setAvatarSize(32, null)
            "size40" -> view.setAvatarSize(40, null)
            "size48" -> view.setAvatarSize(48, null)
            "size56" -> view.setAvatarSize(56, null)
            "size64" -> view.setAvatarSize(64, null)
            "size72" -> view.setAvatarSize(72, null)
            "size84" -> view.setAvatarSize(84, null)
            "size96" -> view.setAvatarSize(96, null)
            "size120" -> view.setAvatarSize(120, null)
        }
    }
}
