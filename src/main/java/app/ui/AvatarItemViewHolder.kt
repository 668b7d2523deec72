/*
 * Holds an avatar list item's view, the VoiceChatAvatarAdapter that created it, and two lazyNone
 * delegates built over that view.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * 头像列表项 ViewHolder
 */
class AvatarItemViewHolder(
    @JvmField val adapter: VoiceChatAvatarAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    val avatarViewDelegate = lazyNone(AwS540S0100000_13(itemView, 1019))

    @JvmField
    val nameTextViewDelegate = lazyNone(AwS540S0100000_13(itemView, 1020))
}
