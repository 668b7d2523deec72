package app.ui

import Y.ARunnableS4S1000000_6
import android.os.Bundle
import com.bytedance.android.live.broadcast.BroadcastEndPageSchemaOpenPanelEvent
import com.bytedance.android.live.broadcast.BroadcastLiveBoardEvent
import com.bytedance.android.live.broadcast.BroadcastLiveBoardForYouEvent
import com.bytedance.android.live.broadcast.BroadcastLiveSMBOneStopEvent
import com.bytedance.android.live.broadcast.BroadcastMorePanelEvent
import com.bytedance.android.live.broadcast.BroadcastSchemaOpenCoHostPanelEvent
import com.bytedance.android.live.broadcast.BroadcastSchemaOpenMultiGuestPanelEvent
import com.bytedance.android.live.broadcast.BroadcastSchemaOpenPanelEvent
import com.bytedance.android.live.broadcast.BroadcastSchemaOpenPanelParamsEvent
import com.bytedance.android.live.broadcast.BroadcastSchemaOpenPanelWithDataEvent
import com.bytedance.android.live.broadcast.PreviewDecorationEditSchemeEvent
import com.bytedance.android.live.broadcast.PreviewSchemaCreateBoardEvent
import com.bytedance.android.live.broadcast.SchemaOpenBeautyPanelEvent
import com.bytedance.android.live.broadcast.SchemaRealtimeLiveCenter
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.broadcast.schema.BroadcastEnterTryModeEvent
import com.bytedance.android.livesdk.broadcast.schema.PreviewSchemaOpenPanelEvent
import com.bytedance.android.livesdk.broadcast.schema.PreviewSchemaOpenPanelParamsEvent
import com.bytedance.android.livesdk.comp.api.decoration.IRoomStickerOuterService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AFwS180S0000000_6

object BroadcastSchemaDispatcher {

    val panelLazy = lazy(AFwS180S0000000_6.`get$arr$`(447))
    val cameraLazy = lazy(AFwS180S0000000_6.`get$arr$`(448))
    val previewHelperLazy = lazy(AFwS180S0000000_6.`get$arr$`(446))

    fun dispatch(page: String, scene: String, params: Map<String, Any?>) {
        if (scene == "set_effect" && "sticker" == params["category"] && LiveBanGuard.isSetEffectBlocked()) {
            return
        }
        if (page != "preview" && page != "broadcast" && page != "broadcast_end") {
            showToast(params["fail_tips"] as String?)
            return
        }
        try {
            when (scene) {
                "set_camera" -> setCamera(page, params)
                "open_panel" -> openPanel(page, params)
                "set_effect" -> setEffect(page, params)
                "create_board" -> {
                    previewHelperLazy.value
                    if (page == "preview") {
                        DataChannelGlobal.INSTANCE.post(
                            PreviewSchemaCreateBoardEvent::class.java,
                            params["show_entrance"] as String? ?: "preview"
                        )
                    }
                }
                "decoration_edit" -> {
                    previewHelperLazy.value
                    if (page == "preview") {
                        DataChannelGlobal.INSTANCE.post(
                            PreviewDecorationEditSchemeEvent::class.java,
                            params
                        )
                    }
                }
                "enter_try_mode" -> {
                    DataChannelGlobal.INSTANCE.postWithoutData(BroadcastEnterTryModeEvent::class.java)
                }
            }
        } catch (err: Throwable) {
            showToast(params["fail_tips"] as String?)
            val event = AdminEventFactory.create("ttlive_broadcast_schema_dispatch_error")
            event.put("page", page)
            event.put("scene", scene)
            event.put("params", params.toString())
            event.put("error", err.message)
            event.send()
        }
    }

    fun openPanel(page: String, params: Map<String, Any?>) {
        panelLazy.value
        val panelName = params["panel_name"] as String? ?: return
        when (page) {
            "preview" -> {
                when (panelName) {
                    "live_center" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.LIVE_CENTER
                    )

                    "beauty" -> DataChannelGlobal.INSTANCE.post(
                        SchemaOpenBeautyPanelEvent::class.java,
                        params["tab"] ?: ""
                    )

                    "effect" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelParamsEvent::class.java,
                        kotlin.Pair(PanelType6.EFFECT, params)
                    )

                    "lop_age_assurance" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.LOP_AGE_ASSURANCE
                    )

                    "comment_settings" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.COMMENT_SETTINGS
                    )

                    "location_scope_setting" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.LOCATION_SCOPE_SETTING
                    )

                    "live_goal" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.GOAL
                    )

                    "subscription" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.SUBSCRIPTION
                    )

                    "ecom_probation" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.ECOM_PROBATION
                    )

                    "share" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.SHARE
                    )

                    "settings" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.SETTINGS
                    )

                    "about_me" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.ABOUT_ME
                    )

                    "play_book" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.PLAY_BOOK
                    )

                    "try_mode" -> DataChannelGlobal.INSTANCE.post(
                        PreviewSchemaOpenPanelEvent::class.java,
                        PanelType6.TRY_MODE
                    )

                    "smb_one_stop" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastLiveSMBOneStopEvent::class.java,
                        LiveCoHostHelper.buildParams(params)
                    )

                    "board_for_you" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastLiveBoardForYouEvent::class.java,
                        LiveCoHostHelper.buildParams(params)
                    )

                    "board" -> {
                        val global = DataChannelGlobal.INSTANCE
                        val bundle = android.os.Bundle()
                        params.forEach { TextAndVerifyLayout10.putBundleEntry(it.key, it.value as String?, bundle) }
                        if (params["show_entrance"] == null) {
                            TextAndVerifyLayout10.putBundleEntry("show_entrance", "preview", bundle)
                        }
                        global.post(BroadcastLiveBoardEvent::class.java, bundle)
                    }
                }
                return
            }

            "broadcast" -> {
                when (panelName) {
                    "music" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.MUSIC
                    )

                    "beauty" -> DataChannelGlobal.INSTANCE.post(
                        SchemaOpenBeautyPanelEvent::class.java,
                        params["tab"] ?: ""
                    )

                    "effect" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelParamsEvent::class.java,
                        kotlin.Pair(PanelType6.EFFECT, params)
                    )

                    "board" -> {
                        val global = DataChannelGlobal.INSTANCE
                        val bundle = android.os.Bundle()
                        TextAndVerifyLayout10.putBundleEntry("show_entrance", "broadcast", bundle)
                        global.post(BroadcastLiveBoardEvent::class.java, bundle)
                    }

                    "more_panel" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastMorePanelEvent::class.java,
                        MorePanelInfo(
                            params["cell_name"] as String? ?: "",
                            params["enter_from"] as String? ?: "",
                            params["extra"] as String? ?: ""
                        )
                    )

                    "comment_settings" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.COMMENT_SETTINGS
                    )

                    "share" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.SHARE
                    )

                    "sticker" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.STICKER
                    )

                    "settings" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.SETTINGS
                    )

                    "about_me" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.ABOUT_ME
                    )

                    "co_host" -> {
                        if (LiveCoHostHelper.showCoHostInvite(1)) {
                            DataChannelGlobal.INSTANCE.postWithoutData(BroadcastSchemaOpenCoHostPanelEvent::class.java)
                        }
                    }

                    "match" -> {
                        if (LiveCoHostHelper.showCoHostInvite(1)) {
                            if (ServiceLocator26.getService(IInteractService::class.java).isMatchAvailable()) {
                                val event = LinkStartEvent("start_match", null)
                                event.source = "broadcast_schema"
                                EventBus10.get().post(event)
                            } else {
                                val event = LinkStartEvent("start_co_host", null)
                                event.source = "broadcast_schema"
                                EventBus10.get().post(event)
                            }
                        }
                    }

                    "multi_guest" -> {
                        if (LiveCoHostHelper.showCoHostInvite(2)) {
                            val enterFrom = params["enter_from"] ?: ""
                            val copy = HashMap<String, Any?>()
                            copy.putAll(params)
                            copy.remove("enter_from")
                            copy.remove("panel_name")
                            DataChannelGlobal.INSTANCE.post(
                                BroadcastSchemaOpenMultiGuestPanelEvent::class.java,
                                kotlin.Pair(enterFrom, copy)
                            )
                        }
                    }

                    "add_block_keyword" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.ADD_BLOCK_KEYWORD
                    )

                    "interact_panel" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.INTERACT_PANEL
                    )

                    "moderator_list" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.MODERATOR_LIST
                    )

                    "live_goal" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.GOAL
                    )

                    "effect_collection" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.EFFECT_COLLECTION
                    )

                    "create_ai_summary_image_board" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.CREATE_AI_SUMMARY_IMAGE_BOARD
                    )

                    "update_ai_summary_image_board" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.UPDATE_AI_SUMMARY_IMAGE_BOARD
                    )

                    "create_ai_summary_text_board" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.CREATE_AI_SUMMARY_TEXT_BOARD
                    )

                    "update_ai_summary_text_board" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.UPDATE_AI_SUMMARY_TEXT_BOARD
                    )

                    "ai_summary" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelEvent::class.java,
                        PanelType6.AI_SUMMARY
                    )

                    "auto_post_living" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastSchemaOpenPanelWithDataEvent::class.java,
                        BroadcastPanelData(
                            PanelType6.AUTO_POST_LIVING_PANEL,
                            params["source"] as String? ?: ""
                        )
                    )

                    "smb_one_stop" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastLiveSMBOneStopEvent::class.java,
                        LiveCoHostHelper.buildParams(params)
                    )

                    "realtime_live_center" -> DataChannelGlobal.INSTANCE.post(
                        SchemaRealtimeLiveCenter::class.java,
                        params
                    )
                }
                return
            }

            "broadcast_end" -> {
                when (panelName) {
                    "add_moderator" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastEndPageSchemaOpenPanelEvent::class.java,
                        PanelType6.ADD_MODERATOR
                    )

                    "location_scope_setting" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastEndPageSchemaOpenPanelEvent::class.java,
                        PanelType6.LOCATION_SCOPE_SETTING
                    )

                    "blocked_keywords" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastEndPageSchemaOpenPanelEvent::class.java,
                        PanelType6.BLOCKED_KEYWORDS
                    )

                    "filter_comments" -> DataChannelGlobal.INSTANCE.post(
                        BroadcastEndPageSchemaOpenPanelEvent::class.java,
                        PanelType6.FILTER_COMMENTS
                    )
                }
                return
            }
        }
    }

    fun setCamera(page: String, params: Map<String, Any?>) {
        cameraLazy.value
        if (page == "preview" && !isPreviewPage()) return
        if (page == "broadcast" && !isVideoPageActive()) return

        val face = params["face"] as String?
        val mirror = params["mirror"] as String?
        val enabled = ServiceLocator22.getProvider().isCameraReady()

        when (face) {
            "front", "reverse", "back" -> {
                if (!enabled) {
                    showToast(params["fail_tips"] as String?)
                } else {
                    MainThreadHandler.postDelayed(ARunnableS4S1000000_6(face, 0), 300L)
                    showToast(params["success_tips"] as String?)
                }
            }

            null -> {
                if (mirror != null) {
                    val value = LiveSettings3.mirrorFlag.value
                    if (value != null && value == 1 && enabled) {
                        MainThreadHandler.postDelayed(ARunnableS4S1000000_6(mirror, 1), 300L)
                        showToast(params["success_tips"] as String?)
                    } else {
                        showToast(params["fail_tips"] as String?)
                    }
                }
            }

            // An unknown face value is rejected without looking at the mirror setting.
            else -> showToast(params["fail_tips"] as String?)
        }
    }

    fun setEffect(page: String, params: Map<String, Any?>) {
        if (page == "preview" && !isPreviewPage()) return
        if (page == "broadcast" && !isVideoPageActive()) return
        ServiceLocator26.getService(IEffectService::class.java)
            .getLiveEffectController()
            .applySchemaParams(params)
        ServiceLocator26.getService(IRoomStickerOuterService::class.java)
            .updateStickers(params)
    }

    fun showToast(message: String?) {
        if (message.isNullOrEmpty()) return
        if (isPreviewPage() || isVideoPageActive()) {
            ToastUtils.showToast(message)
        }
    }
}
