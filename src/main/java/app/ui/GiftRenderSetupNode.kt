/*
 * Sets up the listeners for one gift render request as a pipeline node. It casts the shared state
 * to RequestNodeContext, writes monitoring params, and then registers listeners on the
 * RenderEngineContext and RenderRequestBuilder it reaches through that context. Alpha and Lynx
 * listeners go into the per-engine map, and Lynx-side callbacks go into namedModules by name.
 * GiftPlayListener instances go into three lists: one for the normal path and two for the
 * downgrade path. Only the normal-path listener can carry a GiftRenderMeta, and finishSetup runs
 * after every registration.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel

// region 注册/创建 Listener 集合
internal class GiftRenderSetupNode : GiftErrorLogger() {

    override fun execute(state: GiftMarkerB) {
        // The cast throws ClassCastException if the pipeline hands this node any other
        // GiftMarkerB.
        val requestContext = state as RequestNodeContext
        val engineContext = requestContext.engineContext
        val bizMonitorExtra = requestContext.bizMonitorExtra
        val current = engineContext.effectMessage
        val mp4Extra = engineContext.requestBuilder.monitorExtra
        // Params are written only when both monitorExtra and its params map are non-null. A
        // missing bizMonitorExtra or sendScene is written as an empty string.
        mp4Extra?.let { extra ->
            extra.params?.let { params ->
                params["send_gift_scene"] = bizMonitorExtra?.sendScene ?: ""
                params["gift_id"] = current.giftId.toString()
                params["effect_id"] = current.duration.toString()
                params["asset_id"] = current.duration.toString()
            }
        }
        val requestBuilder = engineContext.requestBuilder
        // 创建控制Listener
        engineContext.addListener(
            EngineType.ALPHA_PLAYER,
            AlphaPlayerListener(requestContext.bizMonitorExtra, engineContext.effectMessage, engineContext)
        )
        // 构建 LynxListener
        val lynxListener = LynxPlayListener(
            requestContext.isAnchor,
            engineContext.effectMessage,
            requestContext.bizMonitorExtra,
            engineContext.assetsModel,
            requestBuilder.renderCallback
        )
        // The same lynxListener instance is registered here and, wrapped in LastChunkSetup, under
        // a module name below, so both paths report to one listener.
        engineContext.addListener(EngineType.LYNX, lynxListener)
        val lynxFirstFrameListener = LastChunkSetup(lynxListener)
        requestBuilder.namedModules["lynx_gift_on_sticker_first_frame"] = lynxFirstFrameListener

        // These two callbacks are looked up by their string keys in namedModules, so the keys must
        // stay exactly as written.
        val subscribeEventListener = EmptyCallbackA()
        requestBuilder.namedModules["liveSubscribeRoomEvent"] = subscribeEventListener
        val unsubscribeEventListener = EmptyCallbackB2()
        requestBuilder.namedModules["liveUnsubscribeRoomEvent"] = unsubscribeEventListener

        val holder = engineContext
        val room = requestContext.room
        val isAnchor = requestContext.isAnchor
        val gift3 = requestContext.giftMessage.mGift
        val model = holder.assetsModel
        var monitorMeta: GiftRenderMeta? = null
        // Meta is built only for an anchor, a gift whose type is 2, and an MP4 asset. The inner
        // check also needs a positive asset id and the gift's vertical scenarios to contain 7.
        if (isAnchor && gift3 != null && gift3.type == 2 && model != null && model.resourceType == AssetsModel.RESOURCE_TYPE_MP4) {
            val scenarios = gift3.giftVerticalScenarios
            if (model.id > 0L && scenarios != null && scenarios.contains(7)) {
                val count = gift3.diamondCount
                // Buckets the diamond count. For example, 300 gives 0, 500 gives 1, 9999 gives 1
                // and 12000 gives 2; any count outside 1..9999 falls to 2.
                val bucket = when {
                    count in 1..499 -> 0
                    count in 500..9999 -> 1
                    else -> 2
                }
                // A null room is recorded with id 0. The timestamp is taken at setup time, not
                // when playback starts.
                monitorMeta = GiftRenderMeta((room?.id ?: 0L), model.id, bucket, TimeUtils5.now())
            }
        }
        // 正常链路
        holder.playListenerList.add(
            GiftPlayListener(
                requestContext.isAnchor, requestContext.room,
                requestContext, requestContext.videoGiftWidget,
                requestContext.bizMonitorExtra,
                holder.assetsModel,
                holder.effectMessage,
                monitorMeta = monitorMeta
            )
        )
        // 兜底链路
        val flightOptions = GiftPlayListener(
            requestContext.isAnchor, requestContext.room,
            requestContext, requestContext.videoGiftWidget,
            requestContext.bizMonitorExtra,
            holder.assetsModel,
            holder.effectMessage,
            monitorMeta = null
        )
        // The downgrade listeners are separate instances built with monitorMeta null, so only the
        // normal-path listener reports GiftRenderMeta.
        holder.downgradeListenerList.add(flightOptions)
        holder.downgradeListenerList.add(
            GiftEffectContext(
                requestContext.isAnchor, requestContext.bizMonitorExtra, holder.assetsModel, holder.effectMessage
            )
        )
        val solo6Options = GiftPlayListener(
            requestContext.isAnchor, requestContext.room,
            requestContext, requestContext.videoGiftWidget,
            requestContext.bizMonitorExtra,
            holder.assetsModel,
            holder.effectMessage,
            monitorMeta = null
        )
        // This is a third GiftPlayListener instance, distinct from the one in
        // downgradeListenerList, even though it is built from the same arguments.
        holder.downgradePlayListenerList.add(solo6Options)
        finishSetup()
    }
}
// endregion
