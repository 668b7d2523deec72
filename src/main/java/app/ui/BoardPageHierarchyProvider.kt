/*
 * Fills a ValueBinding with a BoardPageHierarchyData built from the boards page dialog fragment's
 * current values each time it is invoked, taking the general permission from the fragment's data
 * channel and the full-customization flag from the board permission holder.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment
import com.bytedance.android.livesdk.rank.api.BoardsPermissionChannel

class BoardPageHierarchyProvider(private val fragment: LiveBoardsPageDialogFragment) : BaseLambda(1), Function1<ValueBinding<BoardPageHierarchyData?>, Unit> {
    override fun invoke(valueBinding: ValueBinding<BoardPageHierarchyData?>) {
        val liveBoardsPageDialogFragment: LiveBoardsPageDialogFragment = fragment
        val showEntrance = liveBoardsPageDialogFragment.showEntrance
        val preview: Boolean = liveBoardsPageDialogFragment.isPreview()
        val anchorId = liveBoardsPageDialogFragment.anchorId
        val roomId = liveBoardsPageDialogFragment.roomId
        val dataChannel = liveBoardsPageDialogFragment.dataChannel
        // True only when the channel holds exactly true; a null data channel or a missing value
        // gives false.
        val hasGeneralPermission = dataChannel?.get(BoardsPermissionChannel::class.java) == true
        // A null permission gives false.
        val hasFullPermission = BoardPermissionHolder.getPermission()?.allowBoard ?: false
        valueBinding.value = BoardPageHierarchyData(showEntrance, anchorId, roomId, preview, hasGeneralPermission, hasFullPermission)
    }
}
