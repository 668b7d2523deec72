/*
 * Adapts a footer cell into a binder that is always visible, takes its title from the cell and
 * handles clicks with a NearbyPageContentsListener.
 */
package app.ui

import com.ss.android.ugc.nearby.feedcard.NearbyFeedFooterCell

class NearbyFeedFooterModel(cell: NearbyFeedFooterCell) : BaseBinder() {
    override var titleProvider: () -> String = cell::title

    override fun isVisible(): Boolean = true

    override val binder: ClickListener = NearbyPageContentsListener()
}
