/*
 * Reports a room's paid live event preview status to ILiveEventService, passing the event id, the
 * room id and the update flag.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdkapi.depend.model.live.Room

/**
 * PaidEventManager.reportPreviewStatus$2$1$1$1 协程体：上报房间付费活动的预览状态。
 */
suspend fun ReportPreviewStatusCoroutine(
    room: Room,
    update: Boolean,
) {
    TraceLogger.begin("PaidEventManager@f316.reportPreviewStatus\$2\$1\$1\$1")

    val service = ServiceManager2.get(ILiveEventService::class.java)

    // With no event info, info?.eventId.toString() gives the string "null", and that string is
    // sent as the event id.
    val info = room.liveEventInfo

    service.reportPreviewInfo(
        info?.eventId.toString(),
        room.id.toString(),
        update,
    )

    TraceLogger.end("PaidEventManager@f316.reportPreviewStatus\$2\$1\$1\$1")
}
