/*
 * Card config whose filter ignores the Aweme and returns Router.judgeShowFilter(269); its
 * identifier uses the current owner's hash.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class MixFeedFragmentFilter269 : CardConfig3 {
    override fun getFilter(): (Aweme?) -> Boolean = { Router.judgeShowFilter(269) }
    override fun getIdentifier(): String = "MixFeedFragment_${PreloadDecider.currentOwner()?.hashCode()}"
}
