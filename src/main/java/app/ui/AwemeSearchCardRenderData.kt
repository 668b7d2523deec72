/*
 * Non-sticky list item pairing a search mix feed with one Aweme and rendering a
 * SearchVideoCellCommon slice.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class AwemeSearchCardRenderData(
    override val searchMixFeed: SearchMixFeed,
    override val aweme: Aweme,
    val flag: Boolean
) : SearchMixFeed2 {

    /**
     * The getter builds a new SliceGroupHolder on every read, so callers never share one holder.
     */
    override val sliceHolder: SliceGroupHolder
        get() = SliceGroupHolder {
            addSlice(
                UIAssemblerBuilderFactory.normal {
                    config {
                        SearchVideoCellCommon(variable(), this)
                    }
                }, scope = itemScope
            )
        }

    override val isSticky: Boolean
        get() = false

    override fun getChangePayload(seu: DiffItem<*>?) = null
    /**
     * The class does not override equals, so these checks compare references. Only the same
     * instance matches, and a rebuilt item for unchanged data counts as new.
     */
    override fun areItemTheSame(seu: DiffItem<*>) = seu == this
    override fun areContentsTheSame(seu: DiffItem<*>) = seu == this
}
