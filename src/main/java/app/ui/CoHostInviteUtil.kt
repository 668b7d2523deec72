/*
 * Builds and sends co-host apply and invite requests, cancels them, and turns server errors into
 * callbacks, block-reason reports and user-facing messages. sendApply and sendInvite build a
 * parameter map from the target room and its rival extra info. They store the request id and the
 * last target in shared invite-context and tracker state, emit a tracking event, and pass
 * InviteParams to a service with a result callback. cancelApply and onInvite reset that tracker
 * state, track a withdraw and send cancel parameters. dealApiException parses the server error
 * extra to pick block reasons, then chooses the callback and message.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.livesdk.comp.api.linkcore.model.CoHostInviteDetailedExtra
import com.bytedance.android.livesdk.comp.api.linkcore.model.MultiCoHostViolationException
import com.bytedance.android.livesdk.livesetting.linkmic.MtCoHostInviteTimeOutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostSetInviteTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostRechargeFallbackForConflictSceneSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.google.gson.JsonSyntaxException
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS155S1100000_13
import Y.AfS146S0200000_13
import org.json.JSONObject

object CoHostInviteUtil : InviteItemCallback {

    /**
     * Tag used for every log line in this object.
     */
    private const val TAG = "CoHostBaseAbilityUtil"

    @JvmStatic
    fun buildTrackingMap(roomInfo: CohostRoomInfo): Map<String, String>? {
        if (roomInfo is CoHostHistoryAnchorItem) {
            val map = LinkedHashMap<String, String>()
            // Null when the owner or its follow info is absent; it is still passed to
            // getFriendsType.
            val followStatus = roomInfo.room.owner?.followInfo?.followStatus
            map["friends_type"] = CoHostEventTracker.getFriendsType(followStatus)
            map["history_display_time"] = roomInfo.historyDisplayTime
            map["history_channel_id"] = roomInfo.historyChannelId.toString()
            map["history_pk_id"] = roomInfo.historyPkId
            map["history_record_position"] = roomInfo.recordPosition.toString()
            val matchCount = roomInfo.matchCount
            if (matchCount != null) {
                // Match count and record rank are added only when present.
                map["history_match_cnt"] = matchCount
            }
            val recordRank = roomInfo.recordRank
            if (recordRank != null) {
                map["history_record_rank"] = recordRank
            }
            return map
        }
        if (roomInfo is CoHostSuggestItem) {
            val map = LinkedHashMap<String, String>()
            // Interest tags are looked up first by scene, then by room owner. A missing scene or
            // owner leaves both is_tag and interest_tag unset.
            val interestTags = LiveInteractServices.getCoHostService().getInviteContext()
                .getInterestTagMap()[roomInfo.scene]
            if (interestTags != null) {
                val interestTag = interestTags[roomInfo.room.ownerUserId]
                if (interestTag != null) {
                    // Any non-negative tag counts as tagged. A tag of 0 gives is_tag "1" and
                    // interest_tag "0", while -1 gives "0" and "-1".
                    map["is_tag"] = if (interestTag >= 0L) "1" else "0"
                    map["interest_tag"] = interestTag.toString()
                }
            }
            val suggestCreatorType = roomInfo.suggestCreatorType
            if (suggestCreatorType != null) {
                map["suggest_creator_type"] = suggestCreatorType
            }
            return map
        }
        return null
    }

    @JvmStatic
    fun sendApply(
        roomInfo: CohostRoomInfo,
        source: CoHostInviteSource,
        needWithdraw: Boolean,
        requestId: String,
        callback: CoHostActionCallback,
        clickTimestamp: Long,
        targetLinkId: Long,
    ) {
        LinkLog.i(TAG, "apply, cancelInvite = $needWithdraw")
        if (needWithdraw) {
            LiveInteractServices.getMultiHostService().withdrawPending(false)
        }
        val room = roomInfo.room
        // These entries travel to the server as the extra map of InviteParams.
        val params = HashMap<String, Any?>()
        params["user_info"] = CohostUtils2.buildUserInfo(room.owner)
        params["request_id"] = requestId
        params["source_type"] = source.type
        params["need_withdraw"] = needWithdraw
        // the v2 tag wins when it carries a positive type, otherwise the legacy tag is used
        val tagV2 = roomInfo.rivalExtraInfo?.tagV2
        val tagType = if (tagV2 != null && tagV2.tagType > 0) {
            tagV2.tagType
        } else {
            // Example: a v2 type of 0 with a legacy type of 5 sends 5. With no rival info at all,
            // 0 is sent.
            roomInfo.rivalExtraInfo?.tag?.tagType ?: 0
        }
        params["tag_type"] = tagType
        val tagValueV2 = roomInfo.rivalExtraInfo?.tagV2?.tagValue
        // An empty v2 value counts as missing, so the legacy value is used, or "0" when that is
        // absent too.
        val tagValue = if (tagValueV2 != null && tagValueV2.isNotEmpty()) {
            tagValueV2
        } else {
            roomInfo.rivalExtraInfo?.tag?.tagValue ?: "0"
        }
        params["tag_value"] = tagValue
        params["check_perception_center"] = true
        params["click_source"] = CoHostClickSource.fromScene(roomInfo.scene)
        params["webcast_sdk_version"] = room.hostWebcastSdkVersion
        params["click_timestamp"] = clickTimestamp
        params["cohost_layout_mode"] = roomInfo.rivalExtraInfo?.cohostLayoutMode ?: 0
        params["suggest_creator_type"] = roomInfo.suggestCreatorType ?: ""
        // Here the invite-source update depends on this setting; sendInvite always performs it.
        if (CohostSetInviteTypeSetting.isEnable()) {
            LiveInteractServices.getCoHostService().getInviteContext().updateInviteSource(source)
        }
        // Stores the request id under the target owner's user id in the shared invite context.
        LiveInteractServices.getCoHostService().getInviteContext().putRequestId(room.ownerUserId, requestId)
        // These tracker fields hold the last target. cancelApply and onInvite reset them to 0 and
        // null.
        CoHostEventTracker.lastOwnerUserId = room.ownerUserId
        CoHostEventTracker.lastLinkerInfo = roomInfo.rivalExtraInfo?.linkerInfo
        val trackingMap = buildTrackingMap(roomInfo)
        // Recommend items send their page index and position. Friend items send page 0 and their
        // position. Every other type sends the buildTrackingMap fields instead.
        when (roomInfo) {
            is CoHostRecommendItem -> CoHostEventTracker.trackInviteRequest(
                room = room,
                action = "apply",
                rivalExtraInfo = roomInfo.rivalExtraInfo,
                enterFrom = null,
                pageIndex = roomInfo.pageIndex,
                position = roomInfo.position,
                isQuickApply = roomInfo.isQuickApply,
            )
            is CoHostFriendItem -> CoHostEventTracker.trackInviteRequest(
                room = room,
                action = "apply",
                rivalExtraInfo = roomInfo.rivalExtraInfo,
                enterFrom = null,
                pageIndex = 0,
                position = roomInfo.position,
                isQuickApply = roomInfo.isQuickApply,
            )
            else -> CoHostEventTracker.trackInviteRequest(
                room = room,
                action = "apply",
                rivalExtraInfo = roomInfo.rivalExtraInfo,
                enterFrom = null,
                extraParams = trackingMap,
                isQuickApply = roomInfo.isQuickApply,
            )
        }
        val id = room.id
        val ownerUserId = room.ownerUserId
        val channelId = CohostUtils2.getInnerChannelId(room)
        val timeout = MtCoHostInviteTimeOutSetting.getValue()
        val scenes = arrayListOf("apply")
        // Built with named arguments: type 1, the owner as target, targetLinkId as the link id,
        // the configured timeout and the single scene "apply".
        val inviteParams = InviteParams(
            type = 1,
            roomId = id,
            toUserId = ownerUserId,
            channelId = channelId,
            linkId = targetLinkId,
            timeout = timeout,
            room = room,
            extra = params,
            scenes = scenes,
        )
        // The result callback gets the room info, the room, the same tracking map and the caller's
        // callback.
        LiveInteractServices.getMultiHostService()
            .sendApply(inviteParams, ApplyResultCallback(roomInfo, room, trackingMap, callback))
    }

    @JvmStatic
    fun cancelApply(room: Room) {
        CoHostEventTracker.lastOwnerUserId = 0L
        CoHostEventTracker.lastLinkerInfo = null
        CoHostEventTracker.trackWithdraw(
            page = "active_apply_withdraw",
            toUserId = room.ownerUserId.toString(),
        )
        // Built positionally with type 1, the room id, the owner id, the inner channel id, null,
        // and "cancelApply" as both the label and the only scene.
        val cancelParams = CancelParams(
            1, room.id, room.ownerUserId, CohostUtils2.getInnerChannelId(room), null,
            "cancelApply", arrayListOf("cancelApply"), 48
        )
        LiveInteractServices.getMultiHostService().cancelApply(cancelParams, CancelApplyCallback())
    }

    @JvmStatic
    fun sendInvite(
        roomInfo: CohostRoomInfo,
        source: CoHostInviteSource,
        needWithdraw: Boolean,
        requestId: String,
        callback: CoHostActionCallback,
        clickTimestamp: Long,
    ) {
        LinkLog.i(TAG, "invite, cancelApply = $needWithdraw")
        if (needWithdraw) {
            LiveInteractServices.getMultiHostService().withdrawPending(true)
        }
        val room = roomInfo.room
        val params = HashMap<String, Any?>()
        params["vendor"] = 12
        params["sec_to_user_id"] = room.owner.secUid
        params["invite_type"] = source.type
        params["match_type"] = 0
        params["user_info"] = CohostUtils2.buildUserInfo(room.owner)
        params["request_id"] = requestId
        params["need_withdraw"] = needWithdraw
        // the v2 tag wins when it carries a positive type, otherwise the legacy tag is used
        val tagV2 = roomInfo.rivalExtraInfo?.tagV2
        val tagType = if (tagV2 != null && tagV2.tagType > 0) {
            tagV2.tagType
        } else {
            roomInfo.rivalExtraInfo?.tag?.tagType ?: 0
        }
        params["tag_type"] = tagType
        val tagValueV2 = roomInfo.rivalExtraInfo?.tagV2?.tagValue
        val tagValue = if (tagValueV2 != null && tagValueV2.isNotEmpty()) {
            tagValueV2
        } else {
            roomInfo.rivalExtraInfo?.tag?.tagValue ?: "0"
        }
        params["tag_value"] = tagValue
        params["check_perception_center"] = true
        params["click_source"] = CoHostClickSource.fromScene(roomInfo.scene)
        params["webcast_sdk_version"] = room.hostWebcastSdkVersion
        params["click_timestamp"] = clickTimestamp
        params["cohost_layout_mode"] = roomInfo.rivalExtraInfo?.cohostLayoutMode ?: 0
        params["suggest_creator_type"] = roomInfo.suggestCreatorType ?: ""
        LiveInteractServices.getCoHostService().getInviteContext().updateInviteSource(source)
        LiveInteractServices.getCoHostService().getInviteContext().putRequestId(room.ownerUserId, requestId)
        CoHostEventTracker.lastOwnerUserId = room.ownerUserId
        CoHostEventTracker.lastLinkerInfo = roomInfo.rivalExtraInfo?.linkerInfo
        val trackingMap = buildTrackingMap(roomInfo)
        when (roomInfo) {
            is CoHostRecommendItem -> CoHostEventTracker.trackInviteRequest(
                room = room,
                action = "invite",
                rivalExtraInfo = roomInfo.rivalExtraInfo,
                enterFrom = null,
                pageIndex = roomInfo.pageIndex,
                position = roomInfo.position,
            )
            is CoHostFriendItem -> CoHostEventTracker.trackInviteRequest(
                room = room,
                action = "invite",
                rivalExtraInfo = roomInfo.rivalExtraInfo,
                enterFrom = null,
                pageIndex = 0,
                position = roomInfo.position,
            )
            else -> CoHostEventTracker.trackInviteRequest(
                room = room,
                action = "invite",
                rivalExtraInfo = roomInfo.rivalExtraInfo,
                enterFrom = null,
                extraParams = trackingMap,
            )
        }
        val id = room.id
        val ownerUserId = room.ownerUserId
        val channelId = CohostUtils2.getInnerChannelId(room)
        val linkerId = CohostUtils2.getLinkerId(room)
        val timeout = MtCoHostInviteTimeOutSetting.getValue()
        val scenes = arrayListOf("invite")
        // Uses the positional InviteParams constructor, with the linker id and without an explicit
        // type or link id.
        val inviteParams = InviteParams(id, ownerUserId, channelId, linkerId, timeout, room, params, scenes)
        val resultCallback = InviteResultCallback(roomInfo, room, trackingMap, callback)
        // Show play type 3 sends the invite through CoHostInviteManager.inviteOfflive and skips
        // the multi-host service. onInvite makes the same check when cancelling.
        if (roomInfo.rivalExtraInfo?.showPlayType == 3) {
            CoHostInviteManager.inviteOfflive(inviteParams, resultCallback)
            return
        }
        // All other targets go through the multi-host service on the secondary route.
        LiveInteractServices.getMultiHostService()
            .inviteWithRoute(inviteParams, resultCallback, CancelRoute.SecondaryRoute)
    }

    @JvmStatic
    fun dealApiException(room: Room, playType: Int, e: Throwable, callback: CoHostActionCallback) {
        // A new RuntimeException is logged so the log carries the call stack.
        LinkLog.e(TAG, "dealApiException, targetRoom=${room.id}", RuntimeException())
        if (e is ApiServerException) {
            val context = ContextHolder.context()
            val ownerName = UserNameFormatter.format(room.owner)
            LinkLog.i(TAG, "onInviteFailed extra = ${e.extra}")
            val extra = e.extra
            // The payload may be wrapped in an extra_json_string field. When that field is empty
            // or absent, the whole extra is parsed instead. A null or empty extra, or any parse
            // failure, gives null.
            val detailedExtra: CoHostInviteDetailedExtra? = if (extra != null && extra.isNotEmpty()) {
                try {
                    val extraJson = JSONObject(e.extra).optString("extra_json_string", "")
                    OutreachGsonHolder.gson.fromJson(
                        if (extraJson.isEmpty()) e.extra else extraJson,
                        CoHostInviteDetailedExtra::class.java
                    )
                } catch (ex: JsonSyntaxException) {
                    LinkLog.i(TAG, "Json syntax error")
                    null
                } catch (ex: Exception) {
                    LinkLog.i(TAG, "Json other exception")
                    null
                }
            } else {
                null
            }
            // negative reasons are reported as -1
            val inviteBlockReason = if (detailedExtra != null && detailedExtra.inviteBlockReason >= 0) {
                detailedExtra.inviteBlockReason
            } else {
                -1
            }
            // The detail reason follows the same rule, so a missing extra gives -1 for both
            // reasons.
            val detailBlockReason = if (detailedExtra != null && detailedExtra.detailBlockReason >= 0) {
                detailedExtra.detailBlockReason
            } else {
                -1
            }
            // The caller receives both reasons before any error code is examined.
            callback.onInviteBlockReason(inviteBlockReason, detailBlockReason, room.id)
            // Reporting covers only play types 0 and 1. With invite reason 4 and detail reason 7,
            // a regional block reports 4 and any other code reports 7.
            if (playType == 0 || playType == 1) {
                val blockReason = if (e.errorCode == ServerErrorCodes.REGIONAL_BLOCK.code) {
                    inviteBlockReason
                } else {
                    detailBlockReason
                }
                CoHostEventTracker.reportBlockReason(
                    blockReason = blockReason,
                    fromUserId = UserService.getInstance().user().getCurrentUserId(),
                    toUserId = room.ownerUserId
                )
            }
            // Cancel-after-agree with the fallback setting on triggers the recharge fallback and
            // still shows the error, skipping every blocked branch below.
            if (e.errorCode == ServerErrorCodes.CANCEL_AFTER_AGREE.code &&
                LiveCohostRechargeFallbackForConflictSceneSetting.isEnable()
            ) {
                callback.onRechargeFallback()
                showApiError(
                    ContextHolder.context(), e,
                    LiveInteractServices.getMultiHostService().isErrorToastSuppressed()
                )
            } else {
                // The apply-blocked and invite-blocked codes each post a string with the owner's
                // name to the UI thread and return without calling showApiError.
                if (e.errorCode == ServerErrorCodes.APPLY_BLOCKED.code) {
                    val id = room.id
                    callback.onBlocked(CoHostPlayType.PLAYTYPE_APPLY.value, inviteBlockReason, detailBlockReason, id)
                    val message = context.getString(R.string.o93, ownerName)
                    UiThreadUtils.runOnUiThread(AwS155S1100000_13(context, message, 7))
                    return
                }
                if (e.errorCode == ServerErrorCodes.INVITE_BLOCKED.code) {
                    val id = room.id
                    callback.onBlocked(CoHostPlayType.PLAYTYPE_INVITE.value, inviteBlockReason, detailBlockReason, id)
                    val message = context.getString(R.string.o96, ownerName)
                    UiThreadUtils.runOnUiThread(AwS155S1100000_13(context, message, 8))
                    return
                }
                // This code reports a block for the given play type, with the invite reason fixed
                // at 2, and then shows the error.
                if (e.errorCode == 31002) {
                    callback.onBlocked(playType, 2, detailBlockReason, room.id)
                    showApiError(
                        ContextHolder.context(), e,
                        LiveInteractServices.getMultiHostService().isErrorToastSuppressed()
                    )
                    return
                }
                // Violation exceptions get no generic error display here.
                if (e !is MultiCoHostViolationException) {
                    showApiError(
                        ContextHolder.context(), e,
                        LiveInteractServices.getMultiHostService().isErrorToastSuppressed()
                    )
                    return
                }
            }
        }
    }

    @JvmStatic
    fun showApiError(context: Context?, e: Throwable?, suppressed: Boolean) {
        if (e != null && context != null && !suppressed) {
            if (e is ApiServerException) {
                val alert = e.alert
                val prompt = e.prompt
                if (!TextUtils.isEmpty(alert)) {
                    AlertDialogs.show(context, alert, ContextHolder.getString(R.string.uxk))
                } else if (!TextUtils.isEmpty(prompt)) {
                    LiveToast.showText(context, prompt)
                    return
                }
            } else {
                if (CoHostEnv.isLocalTest()) {
                    LiveToast.showRes(R.string.uxz, context)
                }
                // Rethrowing requires both the debug setting and the local test environment.
                if (LiveDebugSettings.COHOST_THROW_API_ERROR.getValue() && CoHostEnv.isLocalTest()) {
                    throw e
                }
            }
        }
    }

    /**
     * Cancels an outgoing invite to the room's owner. It resets the tracker target, tracks the
     * withdraw with the room info, and builds CancelParams with type 0.
     */
    override fun onInvite(roomInfo: CohostRoomInfo?, room: Room) {
        CoHostEventTracker.lastOwnerUserId = 0L
        CoHostEventTracker.lastLinkerInfo = null
        CoHostEventTracker.trackWithdraw(
            page = "active_invite_withdraw",
            toUserId = room.ownerUserId.toString(),
            cohostInfo = roomInfo,
        )
        val cancelParams = CancelParams(
            0, room.id, room.ownerUserId, CohostUtils2.getInnerChannelId(room), null,
            "cancelInvite", arrayListOf("cancelInvite"), 48
        )
        val cancelCallback = CancelInviteCallback()
        if (roomInfo != null) {
            val rivalExtraInfo = roomInfo.rivalExtraInfo
            // For offline targets, the room's pending state, if any, is marked CANCELING and no
            // longer inviting before the offline cancel API is called. Both the success and error
            // handlers receive the cancel params and callback.
            if (rivalExtraInfo != null && rivalExtraInfo.showPlayType == 3) {
                val state = CoHostInviteManager.pendingInvites[cancelParams.roomId]
                if (state != null) {
                    state.linkState = LinkState.CANCELING
                    state.inviting = false
                }
                ServiceLocator.current().getService(CoHostApi::class.java)
                    .cancelOffliveInvite(cancelParams.roomId, 2)
                    .compose(IoMainSchedulerTransformer())
                    .subscribe(
                        AfS146S0200000_13(cancelParams, cancelCallback, 63),
                        AfS146S0200000_13(cancelParams, cancelCallback, 64)
                    )
                return
            }
        }
        // All other invites are cancelled through the multi-host service on the secondary route.
        LiveInteractServices.getMultiHostService()
            .cancelWithRoute(cancelParams, cancelCallback, CancelRoute.SecondaryRoute)
    }
}
