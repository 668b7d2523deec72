/*
 * Routes incoming scene results by event name. Bad feed views update BadVvStats and can raise
 * five-view, continuous and ratio alerts. Live view and stream events go to LiveVvStats, and live
 * push failures are dispatched directly. Every other event is treated as a stability code. The
 * stream event also stores room data, which getParamData later hands back for the same event name,
 * so that event's non-enter report must arrive before the parameters are read.
 */
package app.ui

import com.bytedance.applog.AppLog
import com.tiktok.ttm.TTMParamData

class MetaEventHandler : BaseEventHandler3() {

    override fun handleEvent(result: SceneResult, pspScene: PSPScene) {
        val event = result.scene.name
        val data = result.data
        // Only a non-empty map is handled; any other payload is dropped with no effect.
        if (data !is Map<*, *>) return
        if (data.isEmpty()) return
        when (event) {
            "perf_bsr_meta_bad_vv_android" -> {
                handleBadVvEvent(data)
            }

            "perf_bsr_meta_bad_live_vv_android" -> {
                if (LiveSettings.isLiveBsrEnabled) {
                    // The `as?` cast binds before `==`, so a status that is missing or not a Long
                    // reads as not bad. A missing room_id becomes an empty key that all such
                    // reports share.
                    val metaStatus = data["meta_status"] as? Long == 1L
                    val streamId = data["room_id"] as? String ?: ""
                    LiveVvStats.recordStreamResult(streamId, metaStatus)
                }
            }

            "perf_bsr_meta_bad_live_vv_stream_android" -> {
                if (LiveSettings.isLiveBsrEnabled) {
                    val isEnterStream = data["state"] as? Long == 1L
                    val streamId = data["room_id"] as? String ?: ""

                    // Entering a stream clears the stored room data and records a result. Any
                    // other state only stores the room id and sync counters for getParamData.
                    if (isEnterStream) {
                        LiveVvStats.roomId = ""
                        LiveVvStats.syncDiffBaseCount = 0
                        LiveVvStats.syncDiffCount = 0
                        val metaStatus = data["meta_status"] as? Long == 1L
                        LiveVvStats.recordStreamResult(streamId, metaStatus)
                    } else {
                        LiveVvStats.roomId = streamId
                        LiveVvStats.syncDiffBaseCount = data["sync_diff_base_count"] as? Long ?: 0
                        LiveVvStats.syncDiffCount = data["sync_diff_count"] as? Long ?: 0
                    }
                }
            }

            "perf_bsr_meta_bad_live_push_android" -> {
                if (LiveSettings.isLiveBsrEnabled) {
                    val metaStatus = data["meta_status"]
                    if (metaStatus is Long) {
                        if (metaStatus == 1L) {
                            EventDispatcher.dispatch(
                                EventPayload(
                                    SceneType.LIVE, StabilityType.LIVE_BROADCAST_ERR
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                handleCrashEvent(data)
            }
        }
    }

    override fun getParamData(
        pspScene: PSPScene,
        event: String,
        ctx: PspContext
    ): TTMParamData? {
        // Returns a snapshot of the last stored room data only for the stream event; every other
        // event gets null.
        when (event) {
            "perf_bsr_meta_bad_live_vv_stream_android" -> {
                return TTMParamData(
                    mapOf(
                        "room_id" to LiveVvStats.roomId,
                        "sync_diff_base_count" to LiveVvStats.syncDiffBaseCount,
                        "sync_diff_count" to LiveVvStats.syncDiffCount,
                    )
                )
            }

            else -> return null
        }
    }

    override fun onStateChanged(
        pspScene: PSPScene,
        state: CallResult
    ) {
        if (state == CallResult.TTMStateCodeSuccess) {
        }
    }

    /**
     * Runs only when the setting is on. A missing or mistyped scene, exception_type or level ends
     * the call silently.
     */
    private fun handleCrashEvent(data: Map<*, *>) {
        if (BsrSettings.fypSettingLazyC.value) {
            val scene = data["scene"] as? String ?: return
            val exceptionType = (data["exception_type"] as? Long)?.toInt() ?: return
            val level = (data["level"] as? Long)?.toInt() ?: return
            // The first enum entry whose value matches decides the path. Non-ENTER matches and
            // unmatched codes both end in the same dispatchCodes call, so only ENTER behaves
            // differently.
            StabilityType.entries.forEach { stabilityType ->
                if (stabilityType.value == exceptionType) {
                    if (stabilityType == StabilityType.ENTER) {
                        val sessionId = AppLog.getSessionId() ?: ""
                        // ENTER is deduplicated per scene by session id. For example, scene "feed"
                        // under session A dispatches once, a repeat under A is skipped, and the
                        // next enter under session B dispatches again. In that case the level is
                        // replaced by EventFlag.NONE.
                        if (SessionIdCache.sessionMap.containsKey(scene)) {
                            if (SessionIdCache.sessionMap[scene] != sessionId) {
                                SessionIdCache.sessionMap[scene] = sessionId
                                EventDispatcher.dispatchCodes(
                                    StabilityType.ENTER.value, EventFlag.NONE.value, scene
                                )
                            }
                        } else {
                            SessionIdCache.sessionMap[scene] = sessionId
                            EventDispatcher.dispatchCodes(
                                StabilityType.ENTER.value, EventFlag.NONE.value, scene
                            )
                        }
                    } else {
                        EventDispatcher.dispatchCodes(exceptionType, level, scene)
                    }
                    return
                }
            }
            EventDispatcher.dispatchCodes(exceptionType, level, scene)
        }
    }

    private fun handleBadVvEvent(paramData: Map<*, *>) {
        // Every event counts toward the total before any check, so the ratio below includes the
        // current view.
        BadVvStats.totalCount++

        // meta_status == 1 表示 bad_vv
        val isBad = paramData["meta_status"] as? Long == 1L

        // 获取 bad_index
        val badIndex = (paramData["biz_para"] as? Map<*, *>)?.get("bad_index") as? Long

        if (isBad) {
            BadVvStats.badCount++

            // 只有当 bad_index < 5 才计入 earlyBadCount
            if (badIndex != null && badIndex < 5) {
                BadVvStats.earlyBadCount++
            }

            // 连坏检测
            if (BadVvStats.lastWasBad) {
                BadVvStats.continuousBadCount++
            }
            BadVvStats.lastWasBad = true
        } else {
            BadVvStats.continuousBadCount = 0
            BadVvStats.lastWasBad = false
        }

        // 检查 5VV 前置坏
        if (!BadVvStats.feedFiveVvReported && BadVvStats.earlyBadCount >= BsrSettings.fyp5vvBadVVCount.value) {
            BadVvStats.feedFiveVvReported = true
            EventDispatcher.dispatch(
                EventPayload(
                    SceneType.FEED_FORYOU_5VV, StabilityType.FEED_FORYOU_5VV_BAD
                )
            )
        }

        // 检查连续坏
        if (BadVvStats.continuousBadCount >= BsrSettings.vodContinuousBadVVCount.value) {
            EventDispatcher.dispatch(
                EventPayload(
                    SceneType.VOD, StabilityType.VOD_BAD_CONTINUOUS
                )
            )
        }

        // 检查坏比例
        val badRatio = if (BadVvStats.totalCount > 0) {
            (BadVvStats.badCount.toFloat() / BadVvStats.totalCount) * 100
        } else {
            0f
        }

        // The ratio is persisted only on a crossing in either direction. The session id is written
        // only on the first crossing after a reset.
        if ((badRatio > BsrSettings.vodBadVVRatio && BadVvStats.lastBadRatio <= BsrSettings.vodBadVVRatio) || (badRatio <= BsrSettings.vodBadVVRatio && BadVvStats.lastBadRatio > BsrSettings.vodBadVVRatio)) {
            BadVvStats.storage().storeFloat("last_bad_vv_radio", badRatio)
            // 仅首次记录 session
            if (!BadVvStats.sessionRecorded) {
                BadVvStats.storage().storeString("last_app_session", AppLog.getSessionId())
                BadVvStats.sessionRecorded = true
            }
        }
        BadVvStats.lastBadRatio = badRatio
    }
}
