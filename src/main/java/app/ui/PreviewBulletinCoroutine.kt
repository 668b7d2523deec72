/*
 * Waits for the boards panel to reach a matching state, hides it, marks a kickstarter edit as
 * pending, and then opens new content carrying the deeplink "text" parameter. With decoration
 * permission, it opens the item editor on a fresh item whose paragraph spans hold that text.
 * Without permission, and only when stickers are allowed, it shows a one-item draggable board and
 * posts a show-entrance event.
 */
package app.ui

import com.bytedance.android.live.CustomizedBoardShowEntranceEvent
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemLayout
import com.bytedance.android.livesdk.model.BoardItemStyle
import com.bytedance.android.livesdk.model.Paragraph

internal suspend fun previewBulletinCoroutine(
  widget: PreviewBulletinEditWidget,
  listParams: Map<String, String>,
) {
  TraceLogger.begin("PreviewBulletinEditWidget@2c55.addObserve\$18\$1")
  // Suspends until the panel state satisfies the condition
  FlowAwaiter.awaitMatch(widget.boardsPanelVisibleState, PanelStateCondition(null))
  widget.boardsPanelVisibleState.setValue(false)
  widget.kickstarterEditPending = true
  val hybridApi = DecorationConfigHolder.getInstance()
  // A missing config holder counts as no permission.
  val hasPermission = hybridApi?.decorationPermissions?.hasDecorationPermission == true
  if (hasPermission) {
    val params = hashMapOf(
      "decoration_entrance" to widget.boardEntrance,
    )
    // Deeplink keys are copied only when present, so absent ones never appear as null values.
    listParams["deeplink_origin"]?.let { value ->
      params["deeplink_origin"] = value
    }
    listParams["deeplink_start_time"]?.let { value ->
      params["deeplink_start_time"] = value
    }
    val text = listParams["text"].orEmpty()
    val newItem = BoardItemFactory.createItem()
    // If the new item has no rich text or elementOrNull finds no paragraph, the text is dropped
    // and the editor still opens.
    newItem.richTextContent?.paragraphs
      ?.let(CollectionHelpers::elementOrNull)?.spans = ListBuilders.of(
      Paragraph.TextSpan().apply {
        this.text = text
      },
    )
    widget.iconView?.setInvisible()
    widget.boardsDisplayStateManager?.openItemEditor(
      widget.context,
      newItem,
      params,
    )
  } else {
    val hybrid = DecorationConfigHolder.getInstance()
    if (hybrid?.allowSticker == true) {
      val manager = widget.boardsDisplayStateManager
      if (manager != null) {
        val board = Board()
        board.version = 1
        val boardItemList = board.boardItemList
        val item = BoardItem()
        item.boardItemLayout = BoardItemLayout()
        item.boardItemType = 1
        item.draggable = true
        item.fullyCustomizedContent = listParams["text"] ?: ""
        item.style = BoardItemStyle()
        boardItemList.add(item)
        manager.showBoard(
          board,
          0,
          hashMapOf(
            "decoration_entrance" to widget.boardEntrance,
          ),
        )
      }
      // This event is posted even when there is no display state manager to show the board.
      widget.dataChannel
        ?.Py0(
          CustomizedBoardShowEntranceEvent::class.java,
          widget.boardEntrance,
        )
    }
  }
  TraceLogger.end("PreviewBulletinEditWidget@2c55.addObserve\$18\$1")
}
