/*
 * Loads middle-touch data for the widget's room inside a trace section. When the combine
 * experiment is enabled for the middle-touch path, it stamps a timing token, disposes any earlier
 * subscription held by the widget and subscribes to a new request. The response is handed to the
 * widget together with that token. Otherwise it falls back to the widget's own fetch.
 */
package app.ui

import com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp
import com.bytedance.android.livesdk.chatroom.network.MiddleTouchApi
import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget

internal class MiddleTouchLoadTask(private val widget: MiddleTouchWidget) {

    internal suspend fun run() {
        TraceLogger.beginSection("MiddleTouchWidget@3b6f.onLoad\$7")
        if (LiveCombineRequestExp.INSTANCE.enableForRequest("/webcast/room/unify_base/get_middle_touch/")) {
            val token = BannerParamsFactory.create()
            token.startTime = System.currentTimeMillis()
            // Dropping the previous subscription means only the newest request can deliver a
            // response to the widget.
            if (widget.disposable != null) {
                widget.disposable!!.dispose()
            }
            widget.disposable =
                (if (LiveCombineRequestExp.INSTANCE.enableForRequest("/webcast/room/unify_base/get_middle_touch/")) {
                    LiveCombineRequest.INSTANCE.request(
                        "/webcast/room/unify_base/get_middle_touch/",
                        FetchMiddleTouchDataV2(
                            getChannelId(widget.dataChannel),
                            getOwnerUser(widget.dataChannel)?.id ?: 0L
                        )
                    )
                } else {
                    (ApiProvider.create(MiddleTouchApi::class.java) as MiddleTouchApi).getMiddleTouchDataV2(
                        getChannelId(
                            widget.dataChannel
                        ), getOwnerUser(widget.dataChannel)?.id ?: 0L, 3
                    )
                }).subscribe({ response -> widget.onMiddleTouchResponse(response, token) }, ErrorConsumers.DEFAULT)
        } else {
            widget.fetchMiddleTouchData()
        }
        TraceLogger.endSection("MiddleTouchWidget@3b6f.onLoad\$7")
    }
}
