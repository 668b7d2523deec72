/*
 * Wraps an Aweme with its request id and log bean as a diff item keyed by aid.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean

data class LiveDualFeedItem(
    val aweme: Aweme,
    val requestId: String?,
    val logPbBean: LogPbBean?
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Items match on equal aid; a non-LiveDualFeedItem compares the aid against null.
        return aweme.aid == (other as? LiveDualFeedItem)?.aweme?.aid
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Content equality uses only Aweme equality, ignoring requestId and logPbBean.
        return (other as? LiveDualFeedItem)?.aweme == aweme
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        // No change payload is offered.
        return null
    }
}
