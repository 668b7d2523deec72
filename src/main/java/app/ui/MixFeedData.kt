/*
 * Wraps one SearchMixFeed as a list item rendered by MixFeedBinder, with an id taken from
 * IdCounter at construction and diffing that compares against this object.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class MixFeedData(@JvmField val searchMixFeed: SearchMixFeed) : IncrementalIdSource, MobEventData {
    private val incrementalId: Int = IdCounter.next()
    private val renderKey = RenderKey { MixFeedBinder() }

    override fun getRenderKey() = renderKey
    override fun isSticky(): Boolean = false
    override fun areItemTheSame(seu: DiffItem): Boolean = seu == this
    override fun areContentsTheSame(seu: DiffItem): Boolean = seu == this
    override fun getChangePayload(seu: DiffItem): Any? = null
    override fun retrieveIncrementalId(): Int = incrementalId
}
