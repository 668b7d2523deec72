/*
 * Handles a live-event entrance item. When it is shown, it records exposure counts in
 * ExitRecordStore and reports a show event. When it is clicked, it opens the event's container and
 * reports a click event. A uid already in ExitRecordStore.shownUsers returns early, so counting
 * and the show report run at most once per uid while the set holds it. Both reports go through
 * reportEvent, which queues a tracking task on EventTracker's upload executor.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData
import com.ss.android.ugc.aweme.liveevent.ILiveEventOuterService

/**
 * 直播活动入口 — 曝光/点击上报 + 频控记录
 */
class LiveEventEntranceHandler : SkylightTemplateSelfDefineHandler {

    /**
     * Resolved on first access and may be null, in which case a click still reports but opens
     * nothing.
     */
    private val outerService: ILiveEventOuterService? by lazy {
        LiveEventOuterServiceImpl.getILiveEventOuterService()
    }

    override fun onShow(bindData: SkylightTemplateBindData) {
        onShowInternal(bindData)
    }

    override fun onShowInternal(bindData: SkylightTemplateBindData) {
        val skylightData = bindData.skylightData ?: return
        val uid = skylightData.customBizData?.user?.uid ?: return
        val eventId = bindData.skylightData?.customBizData?.event?.eventId ?: return

        // A uid that is already present returns here, before any counting or reporting.
        if (ExitRecordStore.shownUsers.contains(uid)) return
        ExitRecordStore.shownUsers.add(uid)

        // Events listed in exitEventIds use the special_-prefixed key, gated by
        // adjustPriorityEnabled. All other events use the plain userId_eventId key, gated by
        // exitEnabled.
        if (eventId in ExitRecordStore.exitEventIds) {
            if (ExitRecordStore.adjustPriorityEnabled) {
                val userId = (ServiceLocator.getAccountService() as AccountUserServiceImpl).curUserId
                ExitRecordStore.recordExit(uid, eventId)
                val count = ExitRecordStore.getSpecialExitCount(eventId)
                // For userId 42 and eventId 7 the key is special_42_7, and the stored value is the
                // current special exit count plus one.
                ExitRecordStore.storage.storeLong("special_" + userId + '_' + eventId, count + 1)
            }
        } else {
            if (ExitRecordStore.exitEnabled) {
                val userId = (ServiceLocator.getAccountService() as AccountUserServiceImpl).curUserId
                ExitRecordStore.recordExit(uid, eventId)
                val key = "$userId" + '_' + eventId
                val count = ExitRecordStore.getExitTimestamp(eventId)
                ExitRecordStore.storage.storeLong(key, count + 1)
            }
        }

        reportEvent(bindData.skylightData, "livesdk_live_event_user_entrance_show")
    }

    override fun onHide(bindData: SkylightTemplateBindData, container: View) {
    }

    override fun shouldIntercept(clickData: SkylightTemplateClickData): Boolean {
        val eventId = clickData.data.customBizData?.event?.eventId

        if (eventId != null) {
            outerService?.openLiveEventBgMaskSparkContainer(
                clickData.view.context,
                eventId,
                "message"
            )
        }

        reportEvent(clickData.data, "livesdk_live_event_user_entrance_click")

        // Returns true even when eventId is null or outerService is null, so the click counts as
        // handled in every case.
        return true
    }

    override fun getParams(): Map<String, String>? = null

    companion object {
        @JvmStatic
        fun reportEvent(data: SkylightData?, eventName: String) {
            if (data == null) return
            val bizData = data.customBizData
            // A missing uid does not stop the report; an empty uid is sent in its place.
            val uid = bizData?.user?.uid ?: ""
            val daInfo = bizData?.event?.daInfo

            EventTracker.getUploadExecutor().execute(
                LiveEventSkyLightTrackTask(
                    eventName = eventName,
                    combineUid = uid,
                    daInfo = daInfo
                )
            )
        }
    }
}
