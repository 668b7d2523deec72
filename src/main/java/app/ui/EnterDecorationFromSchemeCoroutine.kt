/*
 * Fetches the board with the given id inside a trace span and, if the fetch succeeds, runs a
 * BulletinSchemeBoardEventSender with that board and the scheme parameters on the main dispatcher.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveBoardApi
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget

internal suspend fun enterDecorationFromSchemeCoroutine(
  boardId: Long,
  widget: PreviewBulletinEditWidget,
  textParam: String?,
  kickstarterIdParam: String?,
) {
  TraceLogger.begin("PreviewBulletinEditWidget@2c55.enterDecorationEditFromScheme\$1\$1")
  // A thrown fetch error is swallowed here, so nothing is dispatched; a null board still reaches
  // the sender.
  runCatching {
    ServiceLocator.getService(LiveBoardApi::class.java).getBoard(boardId).data?.board
  }.onSuccess { board ->
    ContextSwitcher.runIn(
      MainDispatcherHolder.dispatcher,
      BulletinSchemeBoardEventSender(
        board,
        widget,
        textParam,
        kickstarterIdParam,
        null,
      ),
    )
  }
  TraceLogger.end("PreviewBulletinEditWidget@2c55.enterDecorationEditFromScheme\$1\$1")
}
