/*
 * Wraps a skylight following item and its user as a diff-able entry whose visible flag follows
 * ring visibility callbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class FollowingInnerSkylightLiveItem(
    val originLiveItem: SkylightFollowingItem?,
    val followingUser: User?
) : DiffItem<FollowingInnerSkylightLiveItem>, RingVisibilityListener {

    var visible = false
        set(value) {
            field = value
        }

    override fun onVisibilityChanged(visible: Boolean) {
        this.visible = visible
    }

    override fun areItemTheSame(other: DiffItem<*>): Boolean {
        // Reference identity, so an equal copy built elsewhere still counts as a different item.
        return this === other
    }

    override fun areContentsTheSame(other: DiffItem<*>): Boolean {
        // Data-class equality compares only the two constructor fields, so the visible flag is
        // ignored.
        return other == this
    }

    override fun getChangePayload(other: DiffItem<*>): Any? {
        return null
    }
}
