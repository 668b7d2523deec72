package app.ui

import app.runnable.BannerWidgetRunnable
import com.bytedance.android.live.banner.IBannerService
import com.bytedance.android.livesdk.chatroom.viewmodule.NewTopRightBannerWidget
import com.bytedance.android.livesdk.livesetting.banner.LiveBannerRenderStrategyAnchorSetting
import com.bytedance.android.livesdk.livesetting.banner.LiveBannerRenderStrategySetting
import com.bytedance.android.livesdk.livesetting.banner.LiveBannerReportOptimizeSetting
import com.bytedance.android.livesdk.livesetting.banner.LiveBannerVisibilityOptimizeSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveScaleNativeBannerJsonSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveScaleNativeBannerSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveLynxBannerReverseAllowListSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveLynxBannerReverseSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveMainFrameworkExpandSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.TextDisplayHybirdReportSetting
import com.bytedance.android.livesdk.model.BannerInRoom
import com.bytedance.android.livesdk.model.message.BannerInRoomCollection
import com.bytedance.android.livesdkapi.host.IHostAction
import kotlin.jvm.internal.AFwS245S0000000_17
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject

internal class BannerRefreshTask(
    private val widget: NewTopRightBannerWidget,
    private val collection: BannerInRoomCollection,
) : () -> Unit {
    override fun invoke() {
        val topRightBanner = collection.topRightBanner
        val originList = topRightBanner?.bannerList.orEmpty()
            .also { widget.bannerList = it }

        val strategySetting = if (widget.isAnchorRoom) {
            LiveBannerRenderStrategyAnchorSetting.value
        } else {
            LiveBannerRenderStrategySetting.get()
        }
        val currentStrategy = BannerRenderStrategy.values().find { it.ordinal == strategySetting }
            ?: BannerRenderStrategy.HYBRID

        var filteredList = originList

        if (LiveScaleNativeBannerJsonSetting.enable()) {
            filteredList.forEach { banner ->
                try {
                    banner.dynamicBanner?.jsonResource?.let { jsonResource ->
                        val remoteJson = JSONObject(jsonResource)
                        banner.jumpSchema = remoteJson.optString("jumpSchema", "")
                        val degradeJson = remoteJson.optString("fallbackConfig", "")
                        val notUseDowngrade = remoteJson.optBoolean("not_use_downgrade", false)
                        if (banner.jumpSchema.isNonEmpty() && degradeJson.isNonEmpty() && !notUseDowngrade) {
                            val fallbackConfig = JSONObject(degradeJson)
                            if (fallbackConfig.optInt("fallbackType", -1) == 1) {
                                banner.fallbackImage = fallbackConfig.optString("fallbackImage", "")
                            }
                        }
                    }
                } catch (e: Exception) {
                    LiveLogger.e("BannerInRoom", "assignDefaultImage error", e)
                }
            }
            widget.defaultImgCount = if (filteredList.any { !(it.image.isValidImage() || it.fallbackImage.isNonEmpty()) }) 0 else 1
            widget.bannerHeight = ServiceManager.getService(
                IBannerService::class.java
            ).getBannerHeight()
        }

        val nativeOnly: Boolean = if (!LiveLynxBannerReverseSetting.enable()) false else {
            val lynxReverseAllowList = LiveLynxBannerReverseAllowListSetting.config()
            val historyReverseLynxList = lynxReverseAllowList.bannerIds.isNotEmpty() || lynxReverseAllowList.activityIds.isNotEmpty()
            val hitAllowList = if (historyReverseLynxList) {
                filteredList.any { banner ->
                    val id = banner.id.toString()
                    val activityId = banner.activityId
                    lynxReverseAllowList.bannerIds.contains(id).or(activityId?.let { lynxReverseAllowList.activityIds.contains(it) } ?: false)
                }
            } else false
            !hitAllowList
        }
        widget.nativeOnly = nativeOnly

        // 根据策略决定渲染方式
        var renderType = when (currentStrategy) {
            BannerRenderStrategy.NATIVE -> BannerRenderType.NATIVE
            BannerRenderStrategy.HYBRID -> BannerRenderType.HYBRID
            BannerRenderStrategy.NATIVE_DROP_DYNAMIC -> BannerRenderType.NATIVE
            BannerRenderStrategy.NATIVE_WHEN_ALL_STATIC -> {
                if (filteredList.all { it.isStaticBanner() }) BannerRenderType.NATIVE else BannerRenderType.HYBRID
            }

            BannerRenderStrategy.NATIVE_WHEN_HIGH_LOAD -> {
                if (filteredList.all { it.isStaticBanner() }) BannerRenderType.NATIVE
                else if (LiveScaleNativeBannerSetting.enable() && ServiceManager.getService(IBannerService::class.java).isBannerEnabled()
                    && widget.defaultImgCount == 1
                ) BannerRenderType.NATIVE else BannerRenderType.HYBRID
            }
        }

        if (widget.nativeOnly) {
            // 纯native渲染，过滤纯Lynx Banner
            filteredList = filteredList.filter { it.isStaticBanner() || it.imageContent != null || it.tabTitle.isNonEmpty() }
            renderType = BannerRenderType.NATIVE
        }

        val bannerTypeFilter: ((BannerInRoom) -> Boolean)? = when (currentStrategy) {
            BannerRenderStrategy.NATIVE -> if (LiveMainFrameworkExpandSetting.enable()) {
                AFwS245S0000000_17.`get$arr$`(47) as (BannerInRoom) -> Boolean
            } else null
            BannerRenderStrategy.HYBRID -> null
            BannerRenderStrategy.NATIVE_DROP_DYNAMIC -> AFwS245S0000000_17.`get$arr$`(45) as (BannerInRoom) -> Boolean
            BannerRenderStrategy.NATIVE_WHEN_ALL_STATIC -> null
            BannerRenderStrategy.NATIVE_WHEN_HIGH_LOAD -> null
        }
        val bannerEnableFilter = AwS579S0100000_17(widget, 469) as (BannerInRoom) -> Boolean
        val finalFilteredBanners = if (bannerTypeFilter == null && filteredList.all(bannerEnableFilter)) filteredList
        else filteredList.filter {
            bannerEnableFilter(it) && (bannerTypeFilter == null || bannerTypeFilter(it))
        }
        val newBannerType = when (renderType) {
            BannerRenderType.HYBRID -> BannerContainerType.LYNX
            BannerRenderType.NATIVE -> BannerContainerType.NATIVE
        }
        widget.bannerType = newBannerType
        EventLogger20.currentSession().apply {
            addParam(strategySetting, "render_strategy")
            addParam("live_take_detail", "event_page")
            renderMode = when (renderType) {
                BannerRenderType.HYBRID -> "lynx"
                BannerRenderType.NATIVE -> "native"
            }
            setBannerCounts(finalFilteredBanners.size, filteredList.size)
            addParam(filteredList.fold(JSONArray()) { acc, room ->
                acc.put(room.id)
            }.toString(), "origin_banner_ids")
            addParam(finalFilteredBanners.fold(JSONArray()) { acc, room ->
                acc.put(room.id)
            }.toString(), "render_banner_ids")
            if (filteredList.isNotEmpty()) {
                addParam(filteredList.firstOrNull()?.id ?: "", "first_banner_id")
            }
            ServiceManager.getService(IHostAction::class.java)?.addNpthTag("live_banner_ids",
                finalFilteredBanners.fold(JSONArray()) { acc, room ->
                    acc.put(room.id)
                }.toString()
            )
            val params = EventLogger20.currentSession()
            val duration = EventLogger20.calcDuration(params.startTime, params.endTime)
            val eventData = HashMap<String, Any?>(params.buildParams())
            if (LiveBannerReportOptimizeSetting.enable()) {
                val staticList = finalFilteredBanners.filter { it.isStaticBanner() }
                val staticCount = staticList.size
                val defaultBannerType = if (finalFilteredBanners.isNotEmpty()) {
                    if (finalFilteredBanners[0].isStaticBanner()) "static" else "dynamic"
                } else ""
                eventData["render_static_count"] = staticCount
                eventData["first_render_type"] = defaultBannerType
            }
            eventData["duration"] = duration
            EventLogger20.logEvent("banner_data_filtered", 0, eventData)
        }.also {
            if (finalFilteredBanners.isEmpty()) {
                if (widget.bannerView != null) {
                    widget.releaseBanner()
                }
                if (LiveBannerVisibilityOptimizeSetting.enable()) {
                    widget.hide()
                }
                return@also
            }
            val origBanners = topRightBanner ?: return@also
            val sameType = widget.bannerType == when (widget.bannerView) {
                null -> null
                is NativeBannerViewImpl -> BannerContainerType.NATIVE
                is LynxBannerViewImpl -> BannerContainerType.LYNX
                else -> BannerContainerType.WEB
            }
            if (sameType) {
                if (widget.bannerType == BannerContainerType.WEB) {
                    // web 容器不复用，重新创建
                    widget.releaseBanner()
                    widget.createBanner(filteredList, finalFilteredBanners, renderType, origBanners)
                } else {
                    widget.bannerView?.setBanners(finalFilteredBanners)
                    widget.buildBannerTypeParams(finalFilteredBanners).also { params ->
                        EventLogger20.logEvent("container_refresh", 0, linkedMapOf<String, String>().also {
                            for (param in params) {
                                it.put(param.key, param.value)
                            }
                        })
                    }
                }
            } else {
                widget.releaseBanner()
                widget.createBanner(filteredList, finalFilteredBanners, renderType, origBanners)
            }
            widget.bannerEnabledMap.clear()
            for (banner in finalFilteredBanners) {
                widget.bannerEnabledMap[banner.id] = banner.businessType == null || banner.businessType.let { it != 6L }
            }
            if (TextDisplayHybirdReportSetting.enable()) {
                HandlerPoster.postDelayed(MainHandler.get(), BannerWidgetRunnable(widget, 186), widget, Random.Default.nextInt(15000, 90000))
            }
        }
    }
}
