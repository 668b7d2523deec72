/*
 * Builds an audit request from the screen size in dp and each board item's rendered size and
 * position, then sends it. On success the disclaimer dialog runs on the main thread; otherwise the
 * failure handler runs. runCatching turns any exception from building or sending into the returned
 * failed Result.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveBoardApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webcast.api.smb.BoardRenderInfo
import webcast.api.smb.LiveRoomInfo
import webcast.api.smb.RenderPosition
import webcast.api.smb.RenderSize
import webcast.api.smb.SMBBoardAuditReq

private suspend fun DecorationPopupController.handleData(
    checkRequest: InsertBoardCheckRequest
): Result<ExtraBaseResponse<*>> {
    TraceLogger.begin("DecorationSmbReviewDisclaimerCheckHandler@8829.handleData\$2")
    val result = runCatching {
        val api = ApiServiceProvider.getInstance().getService(LiveBoardApi::class.java)
        val req = SMBBoardAuditReq().apply {
            board = checkRequest.board
            liveRoomInfo = LiveRoomInfo().apply {
                screenWidth = DisplayUtils.px2dp(ScreenUtils.getScreenWidth()).toLong()
                screenHeight = DisplayUtils.px2dp(ScreenUtils.getScreenHeight()).toLong()
                // The stream size is filled from the screen size, the same as screenWidth and
                // screenHeight.
                streamWidth = DisplayUtils.px2dp(ScreenUtils.getScreenWidth()).toLong()
                streamHeight = DisplayUtils.px2dp(ScreenUtils.getScreenHeight()).toLong()
            }
            // Items of type 6 get no render info. Every other item gets one entry, which is left
            // without size, position or id when the effect service finds no matching board item.
            renderInfo = checkRequest.board.boardItemList.filterNot {
                it.boardItemType == 6
            }.map { item ->
                BoardRenderInfo().apply {
                    val itemF = ServiceLocator.getService(IEffectService::class.java)
                        .getEffectBoardService("anchor", "")
                        ?.getBoardItem(item.id)
                    itemF?.let { ko ->
                        renderSize = RenderSize().apply {
                            // The size is the config size times its scale, truncated to whole px
                            // and then converted to dp. For example, a width of 100 at scale 1.5
                            // gives 150 px before conversion.
                            width = DisplayUtils.px2dp((ko.config.width * ko.config.scale).toInt()).toLong()
                            height = DisplayUtils.px2dp((ko.config.height * ko.config.scale).toInt()).toLong()
                        }
                        renderPosition = RenderPosition().apply {
                            // config.x and config.y are scaled by the screen's pixel size, so x
                            // 0.5 on a 1080 px wide screen gives 540 px before conversion.
                            x = DisplayUtils.px2dp((ko.config.x * ScreenUtils.getScreenWidth()).toInt()).toLong()
                            y = DisplayUtils.px2dp((ko.config.y * ScreenUtils.getScreenHeight()).toInt()).toLong()
                        }
                        itemId = item.id
                    }
                }
            }
        }
        api.boardAuditCheck(req)
    }
    // The dialog call is awaited on Dispatchers.Main before the trace section ends.
    result.onSuccess { response ->
        withContext(Dispatchers.Main) {
            decorationSmbReviewDisclaimerDialogCoroutine(response, checkRequest)
        }
    }
    result.onFailure {
        onHandleDataFailed(checkRequest)
    }
    TraceLogger.end("DecorationSmbReviewDisclaimerCheckHandler@8829.handleData\$2")
    return result
}
