/*
 * The filter depends only on Router.judgeShowFilter(270); a null owner yields
 * "MixFeedFragment_null" as the identifier.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class MixFeedFragmentFilter270 : CardConfig3 {
    override fun getFilter(): (Aweme?) -> Boolean = { Router.judgeShowFilter(270) }
    override fun getIdentifier(): String = "MixFeedFragment_${PreloadDecider.currentOwner()?.hashCode()}"
}
