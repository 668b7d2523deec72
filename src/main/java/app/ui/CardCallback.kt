/*
 * Sends one monitoring event for a pop-up product card once the card reports ready. It stamps the
 * animation end time, derives stage durations from the card's recorded timestamps, and writes them
 * with card, room and role details into a JSON object. Tracking, extra and region parameters are
 * merged in, and the event goes to EventTracker2.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.service.IECommerceRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

class CardCallback(val widget: LivePopCardWidget) {

    /**
     * 打开卡片使用的监控上报
     */
    fun reportProductShow() {
        val modelHolder = widget.modelHolder
        // When the card is not ready nothing is stamped or reported, so timingInfo keeps its
        // previous animationEndTime.
        if (!modelHolder.isCardReady()) {
            return
        }
        val timingInfo = modelHolder.timingInfo
        // Stamped before the fields are read below, so animationDuration is now minus
        // totalEndTime, for example 1250 - 1000 = 250 ms.
        timingInfo?.animationEndTime = System.currentTimeMillis()
        val card = modelHolder.card
        val isPrefetch = modelHolder.prefetch ?: false
        val trackParams = modelHolder.getTrackParams("c7068.d5479")

        val rank: Int
        val animationEndTime: Long
        val totalEndTime: Long
        val animationDuration: Long
        // Without timing info the card counts as rank 1, and every end time is -1. Durations built
        // from those end times then come out negative, since -1 minus a positive start time is
        // below zero.
        if (timingInfo != null) {
            rank = timingInfo.rank
            animationEndTime = timingInfo.animationEndTime
            totalEndTime = timingInfo.totalEndTime
            animationDuration = timingInfo.animationEndTime - timingInfo.totalEndTime
        } else {
            rank = 1
            animationEndTime = -1L
            totalEndTime = -1L
            animationDuration = -1L
        }

        val productId = card.popCardState.popupCard?.productId


        val totalDuration = totalEndTime - card.startTime//从点击到刷完全部的时长
        val totalDurationWithEnd =
            animationEndTime - card.startTime//从点击到展示完动画的时长
        val beforeEnterRoomInterfaceDuration =
            card.beforeEnterTime - card.startTime//从点击到开始进房流程的时长
        val enterRoomInterfaceDuration =
            card.enterRoomTime - card.beforeEnterTime//从开始进房流程到开始请求之前的时长
        val liveProcessDataDuration = card.processDataTime - card.enterRoomTime//从请求进房接口到结束的时长
        // 未记录电商完成时间时，以总结束时间补上并保存
        val ecProcessDataDuration =
            (card.ecProcessTime ?: totalEndTime).also { card.ecProcessTime = it } -
                    card.processDataTime//从进房解析到电商完成初始化的时长
        val roomId = card.room?.idStr
        val userActionType = card.userActionType
        // Rank 1 with prefetch gives 1, rank 1 without prefetch gives 0, and any other rank gives
        // 2.
        val isFirstEnterRoomAndPrefetch = if (rank == 1) {
            if (isPrefetch) 1 else 0
        } else {
            2//非首张卡片
        }
        val role = card.getLiveRole()
        val enterFromMerge = card.enterFromMerge
        val extra = card.extraParams
        val cardType = card.cardType
        // Any exception thrown while building or sending is caught and dropped, so no event is
        // sent.
        try {
            val obj = JSONObject()
            obj.put("room_id", roomId)
            obj.put("user_action_type", userActionType)
            obj.put("total_duration", totalDuration)//从点击到刷完全部的时长
            obj.put(
                "before_enter_room_interface_duration",
                beforeEnterRoomInterfaceDuration
            )//从点击到开始进房流程的时长
            obj.put(
                "enter_room_interface_duration",
                enterRoomInterfaceDuration
            )//从开始进房流程到开始请求之前的时长
            obj.put(
                "live_process_data_duration",
                liveProcessDataDuration
            )//从请求进房接口到结束的时长
            obj.put(
                "ec_process_data_duration",
                ecProcessDataDuration
            )//从进房解析到电商完成初始化的时长
            obj.put("is_prefetch", isFirstEnterRoomAndPrefetch)
            obj.put("live_role", role)
            obj.put("is_first_enter_room", if (rank == 1) 1 else 0)
            obj.put("enter_from_merge", enterFromMerge)
            // JSONObject.put replaces an existing key, so extra entries give way to the keys
            // written after them.
            extra?.let { map -> map.forEach { (k, v) -> obj.put(k, v) } }
            obj.put("card_type", cardType)
            obj.put("card_rank", rank)//当前是第几张商品卡片
            obj.put("total_duration_with_animation_end", totalDurationWithEnd)
            obj.put(
                "animation_duration",
                animationDuration
            )
            obj.put("product_id", productId)
            // Track params and region extras are written last, so they win over any same-named key
            // set earlier, including product_id.
            trackParams.forEach { (k, v) -> obj.put(k, v) }
            obj.put("code_region", RegionCode2.GLOBAL.value)
            val regionTrackHelper = pluggableSpi(IECommerceRegionService::class.java)
            regionTrackHelper?.getExtraParams(true)?.let { map ->
                map.forEach { (k, v) ->
                    obj.put(k, v)
                }
            }
            EventTracker2.track("rd_tiktokec_live_pop_product_show", obj)
        } catch (e: Exception) {
        }
    }
}
