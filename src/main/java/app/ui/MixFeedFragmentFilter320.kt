/*
 * The filter answers Router.judgeShowFilter(320) regardless of the Aweme; all five filter classes
 * here share this identifier format.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class MixFeedFragmentFilter320 : CardConfig3 {
    override fun getFilter(): (Aweme?) -> Boolean = { Router.judgeShowFilter(320) }
    override fun getIdentifier(): String = "MixFeedFragment_${PreloadDecider.currentOwner()?.hashCode()}"
}
