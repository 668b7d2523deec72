/*
 * Binds an invited-pending collaborator cell to a fixed click action and a replaceable title. The
 * model always reports itself visible.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedPendingCell

internal class CollabInvitedPendingModel(
    cell: CollabFeedInvitedPendingCell,
) : BaseBinder3() {

    /**
     * Until setTitleProvider replaces it, the title is the cell's runtime class name.
     */
    private var titleProvider: () -> String = {
        cell.javaClass.name
    }
    private val visible = true
    /**
     * One listener is built per model and reused for every getAction call.
     */
    private val action = CellClickListener(cell, 6)

    override fun getAction(): ClickListener12 {
        return action
    }

    override fun isVisible(): Boolean {
        return visible
    }

    override fun getTitleProvider(): () -> String {
        return titleProvider
    }

    override fun setTitleProvider(value: () -> String) {
        titleProvider = value
    }
}
