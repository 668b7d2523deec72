/*
 * Holds an Aweme with its UpvoteStruct, an optional reply and a fused-cell flag as a diffable
 * item.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

data class RepostInternalShareItem(
    val aweme: Aweme,
    val repost: UpvoteStruct,
    val reply: RepostReplyStruct?,
    val isFusedCell: Boolean,
) : DiffItem2 {

    /**
     * Both checks use data-class equality over all four fields, so any change is treated as a new
     * item.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
