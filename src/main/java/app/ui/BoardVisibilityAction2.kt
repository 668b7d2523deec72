/*
 * Handles a show/hide toggle for a board cell in the boards page. When asked to show and the view
 * model is not loading, it rebuilds the item list. The board that was displaying is switched off
 * and a decoration operation event is posted for it. The clicked cell is switched on. It then
 * pushes the list, a state update and a "display" click report. If the page came from board
 * management, it also posts a BoardSmbEvent carrying analytics parameters for the board. Every
 * call ends by setting the toggle flag state to the passed value.
 */
package app.ui

import com.bytedance.android.live.NativeDecorationOperationEvent
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel

class BoardVisibilityAction2(
  val viewModel: LiveBoardsPageViewModel,
  val cellItem: BoardCellItem2,
) : (Boolean) -> Unit {

  override fun invoke(shouldShow: Boolean) {
    // Hiding, or any call made while loading, skips everything here and only reaches the final
    // flag update.
    if (shouldShow && !this.viewModel.isLoading) {
      val clickedItem = this.cellItem
      val currentList = this.viewModel.listGetAll()
      if (currentList != null) {
        // The list is rebuilt from scratch: items that are neither displaying nor the clicked cell
        // are copied over unchanged at the bottom of the loop.
        val binCopy = ArrayList<DiffItem2>()
        for (item in currentList) {
          if (item is BoardCellItem2) {
            // The board shown so far is switched off and reported as removed.
            if (item.isDisplaying()) {
              // Only these two subtypes can be copied with isDisplayed false; a displaying cell of
              // any other subtype gets null and is left out of the new list.
              val disabledItem = when (item) {
                is BoardCellEntry -> item.copy(isDisplayed = false)
                is LiveDecorationItem -> item.copy(isDisplayed = false)
                else -> null
              }
              if (disabledItem != null) {
                binCopy.add(disabledItem)
              }
              val itemBoard = item.board
              val dataChannel = this.viewModel.dataChannel
              val channelIdStr = dataChannel?.let { LiveUtilsKt.getChannelId(it).toString() }
                ?: "0"
              dataChannel?.putEvent(
                NativeDecorationOperationEvent::class.java,
                ValueTriple(itemBoard, channelIdStr, 3),
              )
              // Because of this continue, a displaying item never reaches the clicked-item check
              // below.
              continue
            }
            if (item == clickedItem) {
              val newBoardCell = when (clickedItem) {
                is BoardCellEntry -> clickedItem.copy(isDisplayed = true)
                is LiveDecorationItem -> clickedItem.copy(isDisplayed = true)
                else -> null
              }
              // As above, a clicked cell of another subtype yields null and is left out of the
              // list.
              if (newBoardCell != null) {
                binCopy.add(newBoardCell)
              }
              continue
            }
          }
          binCopy.add(item)
        }
        // The list is replaced before the state update and the click report, so both run against
        // the new list.
        this.viewModel.listSetItems(binCopy)
        this.viewModel.setState(FontOptionBoldSelector(clickedItem))
        this.viewModel.reportBoardClick(clickedItem, "display")
      }

      val board = clickedItem.board
      // This block runs even when listGetAll returned null, as long as the page came from board
      // management and the board exists.
      if (this.viewModel.getPageParams().fromBoardManagement && board != null) {
        val dataChannel = this.viewModel.dataChannel
        if (dataChannel != null) {
          val params = HashMap<String, String>()

          params["smb_previous_page"] = "board_management"
          params["board_set_id"] = board.id.toString()

          // board_source falls back to "0", while each strategy field below falls back to an empty
          // string.
          params["board_source"] =
            board.recommendBoardInfo?.boardSource?.toString() ?: "0"

          params["board_type"] =
            if (board.version == 1) {
              "fully_customized"
            } else {
              "semi_customized"
            }

          val strategySample = board.recommendBoardInfo?.sourcePb

          params["strategy_board_value"] =
            strategySample?.strategyBoardValue?.toString() ?: ""

          params["strategy_live_type"] =
            strategySample?.strategyLiveType?.toString() ?: ""

          params["strategy_board_content"] =
            strategySample?.strategyBoardContentType?.toString() ?: ""

          params["strategy_industry_code"] =
            strategySample?.industryId?.toString() ?: ""

          params["prompt_version"] =
            strategySample?.promptVersion ?: ""

          params["industry_name"] =
            strategySample?.industryName ?: ""

          dataChannel.postEvent(BoardSmbEvent::class.java, params)
        }
      }
    }
    // This runs on every call, including hide and loading cases, so the flag always ends up equal
    // to shouldShow.
    this.viewModel.setState(ToggleFlagSetterA(shouldShow))
  }
}
