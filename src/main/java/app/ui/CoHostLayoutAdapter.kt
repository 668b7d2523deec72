/*
 * Reacts to a freshly computed co-host window layout. It may switch the multi-host link status to
 * linked, fills the quick-pair rematch slot with a full-size LinkMicBizViewAlt, and then forwards
 * the whole list to the manager's data channel under NewLayoutWindowStateChangeMessage.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.multihost.core.model.NewLayoutWindowStateChangeMessage

class CoHostLayoutAdapter(private val cohostManager: CoHostLayoutManager) : LayoutInfoHandler {
    override fun handleLayoutInfo(cohostInfoList: List<CoHostWindowLayoutInfoWithStreamState>) {
        LiveLogger.info(TAG, "handleLayoutInfoCalculateWithStreamState")
        // Excluded windows do not count, so a list whose only linked entry is excluded leaves the
        // link status alone; union sessions never update it here.
        val hasLinked = cohostInfoList.any { !it.excluded && it.linkState == LinkState.StateLinked }
        if (!cohostManager.isUnionSession && hasLinked) {
            LiveInteractServices.getMultiHostService().updateLinkStatus(LinkStatus.Linked, false)
        }
        // Only the first entry with the rematch empty-view type is looked at; if its parent view
        // is null, no view is added.
        val rematchInfo = cohostInfoList.firstOrNull { it.emptyViewType == EMPTY_VIEW_TYPE }
        val rematchWindowView = rematchInfo?.windowParentView
        if (rematchWindowView != null) {
            LiveLogger.info(TAG, "handleLayoutInfoCalculateWithStreamState, rematchWindowView = $rematchWindowView")
            val overrideContentView = LinkMicBizViewAlt(rematchWindowView.context)
            val layoutParams = ViewGroup.LayoutParams(-1, -1)
            rematchWindowView.addView(overrideContentView, layoutParams)
        }
        cohostManager.dataChannel?.postValue(
            NewLayoutWindowStateChangeMessage::class.java,
            cohostInfoList
        )
    }

    companion object {
        private const val TAG = "CoHostLayoutAdapter"
        private const val EMPTY_VIEW_TYPE = "empty_slot_quick_pair_rematch"
    }
}
