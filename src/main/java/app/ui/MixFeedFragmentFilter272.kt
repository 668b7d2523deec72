/*
 * Returns Router.judgeShowFilter(272) for every Aweme, null included; the identifier follows the
 * current owner's hash code.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class MixFeedFragmentFilter272 : CardConfig3 {
    override fun getFilter(): (Aweme?) -> Boolean = { Router.judgeShowFilter(272) }
    override fun getIdentifier(): String = "MixFeedFragment_${PreloadDecider.currentOwner()?.hashCode()}"
}
