/*
 * Bundles optional user info, aweme and enterFrom as a DiffItem compared by full data-class
 * equality.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.UserBaseInfo

data class CastUserItem(
    val userInfo: UserBaseInfo? = null,
    val aweme: Aweme? = null,
    val enterFrom: String? = null
) : DiffItem {
    /**
     * Because identity is full equality, a changed enterFrom makes this count as a different item,
     * not an update.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
