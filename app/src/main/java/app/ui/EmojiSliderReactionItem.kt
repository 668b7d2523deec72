/*
 * Row model for emoji slider reactions that holds the reacting user, the post, the vote value, the
 * logging parameters and the entry source, and implements DiffItem so list diffing can match rows.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

data class EmojiSliderReactionItem @JvmOverloads constructor(
    @JvmField
    val user: User?,
    @JvmField
    val aweme: Aweme?,
    @JvmField
    val voteVal: Int?,
    @JvmField
    val eventLogParams: EventLogParams,
    @JvmField
    val enterFrom: String?
) : DiffItem {
    /**
     * Matches rows by the user's uid. Two rows whose users are both null, or whose uids are both
     * null, also count as the same, because null == null.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is EmojiSliderReactionItem && user?.uid == other.user?.uid
    }

    /**
     * Compares the same uid as areItemTheSame, so a row whose only difference is voteVal, aweme or
     * enterFrom still counts as unchanged.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other is EmojiSliderReactionItem && user?.uid == other.user?.uid
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
