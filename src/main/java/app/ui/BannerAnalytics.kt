/*
 * Builds the load-finish analytics event for a hybrid kit view and records that a banner card was
 * shown. reportLoadFinish gathers timing, schema, page type, anchor status and room heat from the
 * hybrid context and the global data channel, then sends everything through Analytics.track.
 * reportCardShown registers a RoomIdentity under the CreateStageHolder key, which is the service
 * reportLoadFinish later reads for create_stage. It also increments the shared CardInstanceCounter
 * and fires READY through the bridge callbacks.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

object BannerAnalytics {

    const val DEFAULT_LEVEL = 0

    fun reportLoadFinish(kitView: KitView) {
        val eventCommonParams = mutableMapOf<String, Any?>()
        // Duration is the milliseconds since the container's creation timestamp. For example, a
        // start of 1000 and a current time of 1350 give 350. With no ContainerContextAbility or no
        // timestamp, the key is left out.
        kitView.getHybridContext().getService(ContainerContextAbility::class.java)?.let {
            it.createStartTimestamp?.let { startTime ->
                eventCommonParams["duration"] = System.currentTimeMillis() - startTime
            }
        }


        val eventParams = mutableMapOf<String, Any?>()
        kitView.getHybridContext().let { hybridContext ->
            val createStageHolder = hybridContext.getService(CreateStageHolder::class.java)
            eventParams["create_stage"] = createStageHolder?.getNewStage()
            val schemaUri = hybridContext.getUrl()
            val uri = UriProtector.parse(schemaUri)
            eventParams["path"] = uri.pagePath()
            eventParams["schema"] = schemaUri
            eventParams["url"] = schemaUri.baseUrl()

            // This is true only for a SparkContext whose extra params or schema query set
            // use_live_sheet to "1".
            eventParams["use_live_sheet"] = hybridContext is SparkContext && (hybridContext.getExtraParams()["use_live_sheet"] == "1" ||
                uri.getQueryParameter("use_live_sheet") == "1")
            eventParams["ui_type"] = hybridContext.uiType
            val schemaType: String =
                when (PageTypeParser.parsePageType(uri)) {
                    EngineType3.WEB -> "web"
                    EngineType3.LYNX -> "lynx"
                    EngineType3.SDUI -> "sdui"
                    EngineType3.UNKNOWN ->   "unknown"
                }
            eventParams.put("type", schemaType)

            // Preview pages always report true. Otherwise the room owner id is compared with the
            // current user id, and a zero on either side counts as not the anchor. For example,
            // owner 42 and user 42 give true, while a missing user gives 0 and so false.
            eventParams["is_anchor"] = if(!isPreviewPage()) {
                val user = UserService.getInstance().user()
                val userId = if (user != null) user.currentUserId else 0L
                var isAnchor = false
                val room : Room? = DataChannelGlobal.INSTANCE.getData(RoomSetting::class.java) as Room?
                if (room != null && room.owner != null) {
                    val ownerId = room.owner.id
                    isAnchor = ownerId != 0L && userId != 0L && ownerId == userId
                } else {
                    isAnchor = false
                }
                isAnchor
            } else true

            eventParams["heat_level"] = DataChannelGlobal.INSTANCE.getData(HeatLevelKey::class.java)
            // reuse_type is only sent when the view came back as a PreloadResult.
            if (kitView is PreloadResult) {
                eventParams.put("reuse_type", kitView.optimization)
            }



            // The same elapsed time is also written into the event map, so duration appears in
            // both maps.
            hybridContext.getService(ContainerContextAbility::class.java)?.createStartTimestamp?.let { startTime ->
                eventParams["duration"] = System.currentTimeMillis() - startTime
            }
            Analytics.track(
                "spark_hybrid_container_load_finish",
                eventParams, eventCommonParams
            )
        }
    }

    fun reportCardShown(kitView: KitView) {
        // The room identity is only installed outside preview pages and when a room is present in
        // the data channel.
        if(!isPreviewPage()) {
            (DataChannelGlobal.INSTANCE.getData(RoomSetting::class.java) as Room?)?.let {
                val roomDescription: RoomDescription? =
                    DataChannelGlobal.INSTANCE.getData(DescriptionKey::class.java) as RoomDescription?
                kitView.getHybridContext().setService(
                    CreateStageHolder::class.java,
                    RoomIdentity(it.id, roomDescription?.getDescription())
                )
            }
        }

        // Each show increments the counter. The HierarchyWatcher callback set up in
        // BannerContainerHolder.loadBanner decrements it when the watcher detaches.
        CardInstanceCounter.count++
        CardInstanceCounter.updateCounts()
        kitView.getHybridContext().getService(BridgeCallbacks::class.java)?.onEventC(
            ReadyEvent.READY
        )
    }
}
