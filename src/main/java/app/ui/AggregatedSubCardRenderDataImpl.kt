/*
 * Pairs one Aweme with the search mix feed it belongs to as a non-sticky list item that renders an
 * AggregatedCardVC. The hand-written equals and hashCode give it value equality over both fields,
 * and the diff checks below rely on that.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class AggregatedSubCardRenderDataImpl(
    override val aweme: Aweme,
    override val searchMixFeed: SearchMixFeed
) : SearchMixFeed2 {

    /**
     * The holder is built once at construction and then reused for every read.
     */
    override val sliceHolder = SliceGroupHolder {
        addSlice(
            UIAssemblerBuilderFactory.normal {
                config {
                    AggregatedCardVC(variable())
                }
            }, scope = itemScope
        )
    }

    override val isSticky: Boolean
        get() = false

    override fun getChangePayload(seu: DiffItem<*>?) = null
    override fun areItemTheSame(seu: DiffItem<*>) = seu == this
    override fun areContentsTheSame(seu: DiffItem<*>) = seu == this

    /**
     * Two instances match only when both searchMixFeed and aweme are equal, so the same Aweme
     * under a different feed is a different item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregatedSubCardRenderDataImpl) return false
        if (searchMixFeed != other.searchMixFeed) return false
        if (aweme != other.aweme) return false
        return true
    }

    /**
     * Hashes the same two fields as equals, so equal items always share a hash.
     */
    override fun hashCode(): Int = searchMixFeed.hashCode() * 31 + aweme.hashCode()

    override fun toString(): String =
        "AggregatedSubCardRenderDataImpl(searchMixFeed=$searchMixFeed, aweme=$aweme)"
}
