/*
 * Wraps a lazily obtained LiveEventApi behind five suspend calls: event detail, live list,
 * subscribe, unsubscribe and preview reporting. Each method passes its arguments to one API method
 * and returns that result. Each returns null both when the API instance is null and when the call
 * throws any Exception, so a null result does not tell which of these happened.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.api.data.EventDetailData
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventResponse
import com.bytedance.android.livesdk.comp.impl.event.api.LiveEventApi
import com.bytedance.android.livesdk.comp.impl.event.api.model.LiveEventReportPreviewResponse
import com.bytedance.android.livesdk.comp.impl.event.api.model.LiveEventSubscribeResponse

object LiveEventRepository {

    // --- API 服务实例 ---
    @JvmField
    val apiHolder: Lazy<LiveEventApi?> = lazy(LiveEventApiProvider())

    /**
     * 获取直播事件详情
     */
    suspend fun fetchEventDetail(eventId: String): EventDetailData? {
        return try {
            apiHolder.value?.getEventDetail(eventId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取事件的直播列表
     */
    suspend fun fetchLiveEventList(
        eventId: String,
        type: Int,
        cursor: String,
        pageSize: Long,
        orientation: Int?,
        liveRoomMode: Int
    ): LiveEventResponse? {
        return try {
            // The fourth and fifth API arguments are fixed at null and 0L, so pageSize goes in the
            // sixth position.
            apiHolder.value?.getLiveEventList(eventId, type, cursor, null, 0L, pageSize, orientation, liveRoomMode)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 预约
     */
    suspend fun subscribeEvent(eventId: String): LiveEventSubscribeResponse? {
        return try {
            apiHolder.value?.registerEvent(eventId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 取消预约
     */
    suspend fun unsubscribeEvent(eventId: String): LiveEventSubscribeResponse? {
        return try {
            apiHolder.value?.unRegisterEvent(eventId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 上报预览信息
     */
    suspend fun fetchReportPreview(
        eventId: String,
        requestType: String,
        isRefresh: Boolean
    ): LiveEventReportPreviewResponse? {
        return try {
            apiHolder.value?.reportPreviewInfo(eventId, requestType, isRefresh)
        } catch (e: Exception) {
            null
        }
    }
}
