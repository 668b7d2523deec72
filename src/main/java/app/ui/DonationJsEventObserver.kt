/*
 * Reacts to each HostBoardHolder from the bus subscription made in
 * DonationStickerController.onBind. The first donation board seen while the controller has no
 * boardId supplies that boardId and an ngoName read from the board's decoded params, and then
 * DonationBoardVisibleEvent is passed to the channel with true.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.event.DonationBoardVisibleEvent

class DonationJsEventObserver<T>(val controller: DonationStickerController) :
    EventConsumer<HostBoardHolder> {
    override fun accept(event: HostBoardHolder?) {
        TraceLogger.begin("DonationStickerJsEventSubscriber@9cf1.observeEvent\$4")
        val it = event
        // Only a donation board is adopted, and only while boardId is empty, so a board already
        // tracked is never replaced here.
        if (it!!.board.bizType == "donation" && controller.boardId.isEmpty()) {
            controller.boardId = it.board.boardId
            // Only string values of the decoded params are kept
            controller.ngoName =
                runCatching {
                    // A missing paramsData, a decoding failure or a missing ngo_name key all leave
                    // ngoName as an empty string.
                    it.board.paramsData?.let { paramsData ->
                        HashMap(
                            decodeBase64ToMap(paramsData)
                                .filterValues { value -> value is String }
                                .mapValues { entry -> entry.value as String }
                        )
                    }
                }.getOrNull()
                    ?.get("ngo_name") ?: ""
            controller.channel?.Py0(
                DonationBoardVisibleEvent::class.java, true
            )
        }
        TraceLogger.end("DonationStickerJsEventSubscriber@9cf1.observeEvent\$4")
    }
}
