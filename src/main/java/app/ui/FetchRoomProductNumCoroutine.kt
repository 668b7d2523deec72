/*
 * Requests the product count for the widget's current room on the IO dispatcher and returns the
 * API response as the coroutine's result, with the request wrapped in a begin/end trace pair.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

internal suspend fun LiveShopBagWidget.fetchRoomProductNumCoroutine() = kotlinx.coroutines.withContext(
    (kotlinx.coroutines.Dispatchers.IO),
    {
        TraceLogger.begin("LSLiveShopBagWidget@8dbe.updateProductsAlertNumText\$2\$response\$1")
        val liveApi = LocalServiceForLiveApiProvider.createLiveApi()
        // Both ids are converted with safe calls, so a widget with no room, or a room with no
        // author, passes null ids to the API.
        val id3 = this@fetchRoomProductNumCoroutine.room?.id
        val id2 = this@fetchRoomProductNumCoroutine.room?.author()?.id
        val roomProductNum = liveApi.getRoomProductNum(
            roomId = id3?.toString(),
            anchorId = id2?.toString()
        )

        TraceLogger.end("LSLiveShopBagWidget@8dbe.updateProductsAlertNumText\$2\$response\$1")
        roomProductNum
    }
)
