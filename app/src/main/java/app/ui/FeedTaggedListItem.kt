/*
 * Wraps a user and optional tag parameters as a diffable list item.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class FeedTaggedListItem(
    val user: User,
    val param: FeedTaggedParam?
) : DiffItem2 {
    /**
     * Identity uses full data-class equality, so any changed field counts as a different item.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
