/*
 * The filter for id 271 never inspects the Aweme; the identifier is keyed by PreloadDecider's
 * current owner hash.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class MixFeedFragmentFilter271 : CardConfig3 {
    override fun getFilter(): (Aweme?) -> Boolean = { Router.judgeShowFilter(271) }
    override fun getIdentifier(): String = "MixFeedFragment_${PreloadDecider.currentOwner()?.hashCode()}"
}
