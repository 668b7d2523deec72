/*
 * Writes tracking parameters for a LiveRoomSession into the caller's mutable map. addParams reads
 * the session fields in a fixed order. Most single keys go through putIfNotNull, which skips null
 * values. The whole-map steps (headerParams, trackParams, detail.extraParams, pairParams and
 * reportParams) use putAll or per-entry puts and replace earlier keys, so the order of steps
 * decides which value wins. The companion putIfNotNull is the shared writer, and highlightHelper
 * adds room fields near the end.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector

/**
 * 房间内事件参数追加器
 */
class RoomEventParamsBuilder : ParamsAppender<LiveRoomSession> {

    /**
     * One RoomParamsHelper per builder; addParams uses it only to fill params from entity.room.
     */
    @JvmField
    val highlightHelper = RoomParamsHelper()

    /**
     * The params map is changed in place, and any key already in it may be replaced by a later
     * write here.
     */
    override fun addParams(entity: LiveRoomSession, enterFrom: String, params: MutableMap<String, String>) {
        // A local shorthand that binds the companion helper to this call's params map.
        fun putIfNotNull(key: String, value: String?) {
            RoomEventParamsBuilder.putIfNotNull(key, value, params)
        }

        // 房间来源
        entity.pageIndex?.let {
            // Written first, so room_source from any later map that carries the same key replaces
            // it.
            putIfNotNull("room_source", it.toString())
        }

        // 注入 take 之后时长
        entity.source?.let { liveSource ->
            val answer = (TimeUtils5.now() / 1000 - liveSource.startLiveTime).toString()
            // now() is divided by 1000 before startLiveTime is subtracted. For example,
            // now()=1_700_000_060_000 and startLiveTime=1_700_000_000 give "60".
            putIfNotNull("duration_after_live_take", answer)
        }

        // Entries whose key or value is null are skipped, and an empty map is skipped entirely.
        entity.extraParams?.takeIf { it.isNotEmpty() }?.let { params0 ->
            for (entry in params0.entries) {
                val key = entry.key
                val value = entry.value
                if (key != null && value != null) {
                    putIfNotNull(key, value)
                }
            }
        }

        entity.child?.let {
            // Present only when child is non-null, written as the text form of optIn.
            putIfNotNull("is_service_plus_opt_in", it.optIn.toString())
        }

        // 注入 headerParams
        entity.headerParams?.takeIf { it.isNotEmpty() }?.toMutableMap()?.let { params1 ->
            params1.remove("room_create_time_friends_v3")?.let { value ->
                try {
                    // The raw key is removed from a copy of the entity's headerParams map before
                    // parsing, so it is never forwarded, even if parsing fails. A failed parse
                    // adds nothing. Example: 1_700_000_060_000 - 1_700_000_000_000 gives "60000".
                    val parsedValue = CastLongProtector.parseLong(value)
                    params1["room_golive_duration"] = (System.currentTimeMillis() - parsedValue).toString()
                } catch (ignored: Throwable) {
                }
            }
            // Copies every remaining header entry, plus room_golive_duration when parsing
            // succeeds, replacing any same-named keys written above.
            params.putAll(params1)
        }

        // 注入 trackParams
        entity.trackParams?.takeIf { it.isNotEmpty() }?.let { trackParams ->
            params.putAll(trackParams)
        }

        entity.isAnchor?.let {
            // Written as "1" or "0" whenever isAnchor is non-null.
            params["is_in_room_ai_summary_board_show"] = if (isTrue(it)) "1" else "0"
        }

        // 注入入口
        entity.sourceDetail?.let { detail ->
            val enterFrom0 = detail.enterFromMerge
            val actionType = params["action_type"] ?: detail.actionType
            val firstLabel = detail.firstLabel
            val secondLabel = detail.secondLabel
            val bottomLabel = detail.bottomLabel
            val bottomSubLabel = detail.bottomSubLabel
            val allSecondLabel = detail.allSecondLabel

            // Label keys are added only for a homepage_hot click, and only when they are positive:
            // null or 0 is skipped.
            if ("homepage_hot" == enterFrom0 && "click" == actionType) {
                if (firstLabel != null && firstLabel > 0L) {
                    putIfNotNull("first_label", firstLabel.toString())
                }
                if (secondLabel != null && secondLabel > 0L) {
                    putIfNotNull("second_label", secondLabel.toString())
                }
                if (bottomLabel != null && bottomLabel > 0L) {
                    putIfNotNull("bottom_label", bottomLabel.toString())
                }
                if (bottomSubLabel != null && bottomSubLabel > 0L) {
                    putIfNotNull("bottom_sub_label", bottomSubLabel.toString())
                }
                if (!android.text.TextUtils.isEmpty(allSecondLabel)) {
                    putIfNotNull("all_second_label", allSecondLabel)
                }
            }

            putIfNotNull("enter_method", detail.enterMethod)
            putIfNotNull("enter_from_merge", detail.enterFromMerge)
            putIfNotNull("from_room_id", detail.fromRoomId?.toString())
            putIfNotNull("gd_label", detail.gdLabel)
            putIfNotNull("action_type", detail.actionType)
            putIfNotNull("list_item_id", detail.listItemId)
            putIfNotNull("is_video_head", if (isTrue(detail.isVideoHead)) "1" else "0")
            putIfNotNull("request_id", detail.requestId)
            // Falls back to requestId when testRequestId is null.
            putIfNotNull("test_request_id", detail.testRequestId ?: detail.requestId)
            putIfNotNull("from_share_platform", detail.fromSharePlatform)
            putIfNotNull("share_from_user_id", detail.shareFromUserId)
            putIfNotNull("is_direct_open_app", detail.isDirectOpenApp)
            putIfNotNull("web_id", detail.webId)
            putIfNotNull("live_window_mode", detail.liveWindowMode)
            putIfNotNull("small_picture_order", detail.smallPictureOrder?.toString())
            putIfNotNull("is_guest_connection", detail.isGuestConnection)
            // A guest_cnt already supplied by an earlier map is kept.
            if (!params.containsKey("guest_cnt")) {
                putIfNotNull("guest_cnt", detail.guestCnt?.toString())
            }
            putIfNotNull("content_type", detail.contentType)

            // Skipped when it equals the anchor id text. A null connectGuestId is never written
            // anyway.
            if (detail.connectGuestId != entity.anchorId?.toString()) {
                putIfNotNull("connect_guest_id", detail.connectGuestId)
            }
            // Runs only when no earlier step set the key and detail has a value. An empty value
            // becomes "normal", and "normal" becomes "audience" when the camera is on with guests.
            // For example, "normal" with cameraOn true and guestCount 3 gives "audience". Any
            // other value passes through unchanged.
            if (!params.containsKey("connection_type") && detail.connectionType != null) {
                val connectionType = if (!android.text.TextUtils.isEmpty(detail.connectionType)) {
                    if ("normal" == detail.connectionType) {
                        if (LinkInRoomDataHolder.getInstance().cameraOn
                            && LinkInRoomDataHolder.getInstance().guestCount > 0
                        ) {
                            "audience"
                        } else {
                            detail.connectionType
                        }
                    } else {
                        detail.connectionType
                    }
                } else {
                    "normal"
                }
                putIfNotNull("connection_type", connectionType)
            }

            putIfNotNull("distribution_type", detail.distributionType)
            // Always written, because exploreLevel is converted to text without a null check.
            putIfNotNull("explore_level", detail.exploreLevel.toString())

            if (android.text.TextUtils.equals("live_cover", detail.enterMethod)) {
                // Only for live_cover entries; a null isFromList is written as "0".
                putIfNotNull("is_from_list", (detail.isFromList ?: 0).toString())
            }

            val fromPrefetchDuration = detail.fromPrefetchDuration
            if (fromPrefetchDuration != null && fromPrefetchDuration > 0L) {
                // Only positive durations are written; null or 0 adds nothing.
                putIfNotNull("from_prefetch_duration", detail.fromPrefetchDuration.toString())
            }

            if (android.text.TextUtils.equals("live_cover_recommend", detail.enterMethod)
                && !android.text.TextUtils.isEmpty(detail.recommendType)
            ) {
                putIfNotNull("recommend_type", detail.recommendType)
            }

            if (!android.text.TextUtils.isEmpty(detail.fromDrawerTab)) {
                putIfNotNull("from_drawer_tab", detail.fromDrawerTab.toString())
            }

            putIfNotNull("top_left_label", detail.topLeftLabel)
            // end_source_* and end_view_status are added only when fromEnd is exactly 1, while
            // from_end itself is written for any non-null value.
            detail.fromEnd?.also {
                putIfNotNull("from_end", it.toString())
                if (it == 1) {
                    putIfNotNull("end_source_enter_from_merge", detail.endSourceEnterFromMerge)
                    putIfNotNull("end_source_enter_method", detail.endSourceEnterMethod)
                    putIfNotNull("end_source_action_type", detail.endSourceActionType)
                    putIfNotNull("end_view_status", detail.endViewStatus)
                }
            }
            putIfNotNull("is_preview_follow_btn_show", if (detail.isPreviewFollowBtnShow == true) "1" else "0")
            // Negative intervals are left out, while 0 is still written.
            if (detail.ctaShowInterval >= 0L) {
                putIfNotNull("cta_show_interval", detail.ctaShowInterval.toString())
            }
            putIfNotNull("is_cta_show", detail.isCtaShow.toString())
            putIfNotNull("reason_id_expect_list", detail.reasonIdExpectList)
            putIfNotNull("is_preview_follow_success", if (detail.isPreviewFollowSuccess == true) "1" else "0")
            putIfNotNull("liveend_exit", detail.liveendExit)
            putIfNotNull("user_rank", detail.userRank.toString())

            // 商业化内流参数
            val storeLazy = LiveRoomStore.storeLazy
            // Computed on every call, so is_commerce_inner_flow is always sent, as "1" or "0".
            val isInnerFlow = RoomConfigHolder.current().isCommerceFlow()
            // 无论是不是内流，都把这个字段发出去
            putIfNotNull("is_commerce_inner_flow", if (isInnerFlow) "1" else "0")

            // 如果是内流，才拼接它的 id 和 source
            if (isInnerFlow) {
                // The flow id and inner source are added only for inner flow, each read from
                // RoomConfigHolder.current().
                putIfNotNull("commerce_inner_flow_id", LiveRoomStore.buildFlowId(RoomConfigHolder.current(), null, true, 1))
                putIfNotNull("commerce_inner_source", RoomConfigHolder.current().commerceInnerSource)
            }

            // 特殊情况注入
            if ("live_merge" == detail.enterFromMerge &&
                "live_cover" == detail.enterMethod &&
                "draw" == detail.actionType
            ) {
                putIfNotNull("is_from_bubble", detail.isFromBubble.toString())
                putIfNotNull("is_from_cache", detail.isFromCache.toString())
            }

            if ("follow_widget" == detail.enterFromMerge) {
                putIfNotNull("widget_type", detail.widgetType)
                putIfNotNull("widget_anchor_num", detail.widgetAnchorNum.toString())
                putIfNotNull("anchor_position", detail.anchorPosition.toString())
            }

            if ("homepage_live" == detail.enterFromMerge) {
                putIfNotNull("is_auto", detail.isAuto.toString())
            }

            // 注入 extraParams（可覆盖已有值）
            detail.extraParams?.let { params.putAll(it) }

            // 判断 is_nearby
            if (params["is_nearby"] == "null") {
                // Only the literal text "null" triggers this, and it is replaced only when
                // headerParams has a non-empty is_nearby; otherwise "null" stays.
                val headerParams = entity.headerParams
                if (StringParser.isNotEmpty(headerParams?.get("is_nearby"))) {
                    params["is_nearby"] = headerParams?.get("is_nearby").orEmpty()
                }
            }

            // 判断 is_maf
            if (params["is_maf"] == "null") {
                // Same rule as is_nearby: a literal "null" is replaced only by a non-empty header
                // value.
                val headerParams = entity.headerParams
                if (StringParser.isNotEmpty(headerParams?.get("is_maf"))) {
                    params["is_maf"] = headerParams?.get("is_maf").orEmpty()
                }
            }

            putIfNotNull("log_pb", detail.logPb)
            putIfNotNull("is_ecom", detail.isEcom)

            // 注入对话相关
            if (!android.text.TextUtils.isEmpty(detail.chatId)) {
                putIfNotNull("chat_id", detail.chatId)
            }
            if (!android.text.TextUtils.isEmpty(detail.chatType)) {
                putIfNotNull("chat_type", detail.chatType)
            }

            // 注入底部展示与预览样式参数
            detail.isBottomShow?.let {
                putIfNotNull("is_bottom_show", if (it) "1" else "0")
            }
            detail.isPreviewStyle?.let {
                putIfNotNull("is_preview_style", if (it) "1" else "0")
            }

            // Only codes 1, 2 and 3 map to a label; any other code, or null, writes nothing.
            when (detail.pushClickType) {
                1 -> putIfNotNull("push_click_type", "push")
                2 -> putIfNotNull("push_click_type", "link_accept")
                3 -> putIfNotNull("push_click_type", "link_join")
            }

            // 连麦原因
            detail.mgReason?.let { mgReason ->
                when (mgReason) {
                    "multi_guest_invite_suggest" -> putIfNotNull("enter_mg_reason", "outroom_recommend_user")
                    "multi_guest_invite_by_capsule",
                    "multi_guest_invite_by_empty_mask" -> putIfNotNull("enter_mg_reason", "outroom_friend")
                    "guest_guest_badge" -> putIfNotNull("enter_mg_reason", "guest_guest_badge")
                    "multi_guest_suspend_application_permit" -> putIfNotNull("enter_mg_reason", "mg_apply_accepted")
                    "bg_mg_apply_accepted" -> putIfNotNull("enter_mg_reason", "bg_mg_apply_accepted")
                    "multi_guest_invite_private_message",
                    "multi_guest_invite" -> putIfNotNull("enter_mg_reason", "outroom_friend")
                    "multi_guest_invite_guest_invite_friend" -> putIfNotNull("enter_mg_reason", "outroom_guest_invite_friend")
                    "anchor_guest_badge" -> putIfNotNull("enter_mg_reason", "anchor_guest_badge")
                    "multi_guest_invite_group" -> putIfNotNull("enter_mg_reason", "outroom_group")
                    "bg_mg_invited" -> putIfNotNull("enter_mg_reason", "bg_mg_invited")
                }
            }

            // pairParams2 is copied after pairParams, so it wins on shared keys.
            detail.pairParams?.let { params.putAll(it) }
            detail.pairParams2?.let { params.putAll(it) }

            detail.repostPairFollowStatus?.let { putIfNotNull("repost_pair_follow_status", it) }

            detail.chatMessageFromUid?.let { putIfNotNull("chat_message_from_uid", it) }
            detail.chatMessageGuestInviteType?.let { putIfNotNull("chat_message_guest_invite_type", it) }
            detail.chatGroupOwnerUid?.let {
                // The user count is written only when an owner uid exists.
                putIfNotNull("chat_group_owner_uid", it)
                putIfNotNull("chat_group_user_num", detail.chatGroupUserNum)
            }
        }

        // 高亮来源
        entity.owner?.let { owner ->
            if (owner.isHighlight) {
                // The highlight keys are written only when isHighlight is true, and nulls among
                // them are skipped.
                putIfNotNull("is_highlight", "1")
                putIfNotNull("highlight_category", owner.highlightCategory)
                putIfNotNull("highlight_enter_type", owner.highlightEnterType?.toString())
            }
        }

        // position and isFromDrawReq are written as text whenever status is non-null.
        entity.status?.let { status ->
            putIfNotNull("room_position", status.position.toString())
            putIfNotNull("is_from_draw_req", status.isFromDrawReq.toString())
        }

        entity.isLive?.let {
            // Written as "1" or "0" only when isLive is non-null.
            putIfNotNull("is_fresh", if (it) "1" else "0")
        }

        putIfNotNull("event_page", entity.requestId)
        putIfNotNull("initial_follow_status", entity.title)
        putIfNotNull("room_id", entity.roomId?.toString())
        putIfNotNull("anchor_id", entity.anchorId?.toString())

        // 房间信息
        highlightHelper.fillRoomParams(params, entity.room)

        // 流程 id
        entity.enterFrom?.let {
            putIfNotNull("go_live_session_id", it)
        }

        // Applied last, so these non-null entries replace any earlier value with the same key.
        entity.reportParams?.takeIf { it.isNotEmpty() }?.let { reportParams ->
            for (entry in reportParams.entries) {
                val key = entry.key
                val value = entry.value
                if (key != null && value != null) {
                    putIfNotNull(key, value)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun putIfNotNull(key: String, value: String?, params: MutableMap<String, String>) {
            // A null value leaves any existing entry in place, while an empty string is still
            // written.
            if (value != null) {
                params[key] = value
            }
        }
    }
}
