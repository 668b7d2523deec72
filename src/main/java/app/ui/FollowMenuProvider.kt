/*
 * Supplies a sortable menu entry whose click opens a follow action panel for the given user. The
 * enter-from value, the list position, the total and the scroll host are passed through to that
 * panel.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

class FollowMenuProvider(
    val user: User?,
    val context: Context?,
    val enterFrom: String?,
    val position: Int,
    val total: Int,
    val listener: FeedScrollHost?
) : MenuItemSource {

    override fun get(): SortableItem {
        return SortableItem().apply {
            setTitleRes(R.string.k3q)
            setClickListener { dialog ->
                val ctx = context ?: return@setClickListener
                val targetUser = user ?: return@setClickListener
                FollowActionPanel(
                    dialog,
                    ctx,
                    targetUser,
                    enterFrom,
                    position,
                    total,
                    listener
                )
                // The listener returns null; creating the panel is its only effect.
                null
            }
        }
    }
}
