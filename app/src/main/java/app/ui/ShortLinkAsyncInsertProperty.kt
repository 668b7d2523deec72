/*
 * Carries a pending Aweme result together with an aweme id and a source id as an ExtraParamMarker,
 * with equality taken over all three fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

import kotlinx.coroutines.Deferred

internal class ShortLinkAsyncInsertProperty(
    private val shareAweme: Deferred<Result<Aweme>>,
    private val awemeId: String,
    private val sourceId: String
) : ExtraParamMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortLinkAsyncInsertProperty) return false
        if (shareAweme != other.shareAweme) return false
        if (awemeId != other.awemeId) return false
        if (sourceId != other.sourceId) return false
        return true
    }

    /**
     * The field hashes are combined in declaration order as (h(shareAweme)*31 + h(awemeId))*31 +
     * h(sourceId), so objects that are equal have the same hash.
     */
    override fun hashCode(): Int {
        var result = shareAweme.hashCode()
        result = 31 * result + awemeId.hashCode()
        result = 31 * result + sourceId.hashCode()
        return result
    }

    override fun toString(): String =
        "UgShortLongLinkAsyncInsertAwemeProperty(shareAweme=" + shareAweme + ", awemeId=" + awemeId + ", sourceId=" + sourceId + ')'
}
