/*
 * Represents one repost timeline entry for a list differ. areItemTheSame matches entries by their
 * aweme's aid, areContentsTheSame also compares the times and text, and getChangePayload reports
 * which of those two groups changed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.TextExtraStruct

public data class RepostTimelineItem(
    val aweme: Aweme?,
    val timestamp: Long,
    val itemCreateTime: Long,
    val text: String,
    val textExtra: List<TextExtraStruct>?
) : DiffItem {

    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other !is RepostTimelineItem) {
            return false
        }
        // Two entries whose aweme or aid is null on both sides count as the same aweme, since null
        // equals null.
        return aweme?.aid == other.aweme?.aid && timestamp == other.timestamp
                && itemCreateTime == other.itemCreateTime && text == other.text
                && textExtra == other.textExtra
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other !is RepostTimelineItem) {
            return false
        }
        return aweme?.aid == other.aweme?.aid
    }

    override fun getChangePayload(other: DiffItem): Any? {
        if (other !is RepostTimelineItem) {
            // Entries of another DiffItem type yield no payload.
            return null
        }
        // The first flag marks a time change and the second a text change; for example, editing
        // only the text yields (false, true).
        return DiffPayload(
            timestamp != other.timestamp || itemCreateTime != other.itemCreateTime,
            text != other.text || textExtra != other.textExtra
        )
    }

    override fun toString(): String {
        return "RepostTimelineListItem(aweme=$aweme, timestamp=$timestamp, itemCreateTime=$itemCreateTime, text=$text, textExtra=$textExtra)"
    }
}
