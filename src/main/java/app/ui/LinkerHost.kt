/*
 * Bridges link-mic core callbacks to the app's link state. Each override logs the event and writes
 * any new values into the shared LinkListState held as linkContext. It then forwards the event
 * through LinkListState.notifyListener to that state's rtcClient, returning early when no
 * rtcClient is set. Incoming IM completions are routed by linkMode either to the stream manager's
 * pending-message handling or to compensation paths, which replay recharge permit and group
 * messages to the rtcClient on the main thread. List-change callbacks turn user id lists into a
 * mask and hand the work to LinkThread or the link scheduler, decoding recharge and migrate
 * payloads into user infos first where they apply; updateUserInfo instead builds a LinkMicStatus
 * for each registered state callback.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo
import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkMicStatus
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.RustStateType
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicAnchorStateFix
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicCompensatePermitSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LinkMicPreForwardStreamConfig
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage
import com.bytedance.android.livesdk.model.message.linkcore.Player
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Pair
import alrelin.linkmic.common.AvatarState
import alrelin.linkmic.common.CohostUserInfo
import alrelin.linkmic.common.LinkUserState
import alrelin.linkmic.common.PosIdentity
import alrelin.linkmic.controller.RechargeResp
import webcast.data.cohost_biz.BizMigrateGroupResponse
import webcast.data.cohost_biz.BizRechargeResponse
import webcast.im.P2PGroupChangeContent

/**
 * Receives the link-mic core callbacks, updates [linkContext] and forwards the events
 * to its listener and to the registered state callbacks.
 */
class LinkerHost(
    val linkContext: LinkListState,
    context: LinkMicContext,
    listeners: CopyOnWriteArrayList<RustStateCallback>
) : LinkerEventLogger(context, listeners) {

    /**
     * Active when linkMode is 4, or when isTrue accepts the rtcClient's isLinkEnabled flag and the
     * pre-forward stream config is enabled; the flag is read through a nullable rtcClient, so with
     * no rtcClient set the second part rests on isTrue's handling of null.
     */
    override val isActive: Boolean
        get() = linkContext.linkMode == 4 || (isTrue(linkContext.rtcClient?.isLinkEnabled) && LinkMicPreForwardStreamConfig.isEnablePreForward())
    /**
     * Does nothing without an rtcClient; otherwise asks the listener to clear its list, passing
     * true as the deferred flag.
     */
    override fun disconnect() {
        val rtc = linkContext.rtcClient ?: return
        LinkListState.notifyListener(rtc, true) { it.clearList() }
    }

    companion object {
        // True for reply/permit group messages whose group model is a recharge.
        @JvmStatic
        fun isRechargeGroupMessage(msg: LinkMicImModel): Boolean {
            // Only the ReplyGroup and PermitGroup types are checked, each against its own model; a
            // null model or any other imType falls through to false. Example: a Permit message
            // whose modeKind is Recharge still returns false here, which is why shouldAcceptLink
            // tests that case separately.
            when (msg.imType) {
                LinkMicImTypeKind.ReplyGroup -> {
                    if (msg.replyGroupModel?.modeKind == ImModeKind.Recharge) {
                        return true
                    }
                }

                LinkMicImTypeKind.PermitGroup -> {
                    if (msg.permitGroupModel?.modeKind == ImModeKind.Recharge) {
                        return true
                    }
                }

                else -> {}
            }
            return false
        }
    }

    /**
     * Replays a permit message to the rtcClient, marked as compensated. Nothing is sent when
     * permitModel is null, and the rtcClient is read inside the main-thread block, so it is looked
     * up when the block runs rather than when the method is called.
     */
    fun compensatePermitApply(msg: LinkMicImModel) {
        val listState = linkContext
        LinkMicALogger.d(listState.logger, listState.tagName, "try compensate permitApply msg: ${msg}", null, null)

        val permit = msg.permitModel
        if (permit != null) {
            val state = linkContext
            runOnMainThread {
                state.rtcClient?.onPermit(compensated = true, imModel = msg, model = permit)
            }
        }
    }

    /**
     * Replays a recharge group reply or group permit to the rtcClient as compensated. Non-recharge
     * models return early, a null group model does nothing, and a message that toLinkLayerMessage
     * turns into null is dropped after being logged.
     */
    fun compensateGroupInvite(msg: LinkMicImModel) {
        when (msg.imType) {
            LinkMicImTypeKind.ReplyGroup -> {
                val listState = linkContext
                LinkMicALogger.d(listState.logger, listState.tagName, "try compensate reply invite group msg: ${msg}", null, null)
                val reply = msg.replyGroupModel
                if (reply != null) {
                    val state = linkContext
                    // Only recharge replies are compensated; other mode kinds end the method
                    // before any conversion is attempted.
                    if (reply.modeKind != ImModeKind.Recharge) {
                        return
                    }
                    // The message is converted once for this log line and again just below, so
                    // toLinkLayerMessage runs twice for every recharge reply that gets this far.
                    LinkMicALogger.d(
                        state.logger,
                        state.tagName,
                        "try compensate reply invite group imModel.toLinkLayerMessage(): ${LinkListState.toLinkLayerMessage(msg)}",
                        null,
                        null
                    )
                    val message: LinkLayerMessage? = LinkListState.toLinkLayerMessage(msg)
                    if (message != null) {
                        // Delivery is posted to the main thread, and the rtcClient is read when
                        // the block runs.
                        runOnMainThread {
                            state.rtcClient?.onReplyGroup(compensated = true, message = message, model = reply)
                        }
                    }
                }
            }

            LinkMicImTypeKind.PermitGroup -> {
                val listState = linkContext
                LinkMicALogger.d(listState.logger, listState.tagName, "try compensate permit apply group msg: ${msg}", null, null)
                val permitGroup = msg.permitGroupModel
                if (permitGroup != null) {
                    val state = linkContext
                    // Same gate as the reply case: only recharge group permits continue to
                    // conversion and delivery.
                    if (permitGroup.modeKind != ImModeKind.Recharge) {
                        return
                    }
                    LinkMicALogger.d(
                        state.logger,
                        state.tagName,
                        "try compensate permit apply group imModel.toLinkLayerMessage(): ${LinkListState.toLinkLayerMessage(msg)}",
                        null,
                        null
                    )
                    val message: LinkLayerMessage? = LinkListState.toLinkLayerMessage(msg)
                    if (message != null) {
                        runOnMainThread {
                            state.rtcClient?.onPermitGroup(compensated = true, message = message, model = permitGroup)
                        }
                        return
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The state model is updated before notifying, so the listener reads the new all-link state
     * from listState; without an rtcClient the update still happens but no one is told.
     */
    override fun onAllLinkStateChanged(tlt: LinkStateChangeContext) {
        LinkMicALogger.d(logTag, logPrefix, "on onAllLinkStateChanged.", null, null)

        linkContext.updateLinkStateModel(tlt.linkState, "onAllLinkStateChanged")
        val listState: LinkListState = linkContext
        val rtc = listState.rtcClient ?: return
        LinkListState.notifyListener(listener = rtc, deferred = false) { listener ->
            listener.onAllLinkStateChanged(listState, tlt)
        }
    }

    /**
     * Stores tlt.linkState as the inner-arch state model and forwards onInnerArchLinkStateChanged;
     * the stored model changes even when no rtcClient is set.
     */
    override fun handleStatusReset(tlt: LinkStateChangeContext) {
        val logTag = logTag
        val logMsg = "on onInnerArchLinkStateChanged."
        LinkMicALogger.d(logTag, logPrefix, logMsg, null, null)

        linkContext.updateInnerLinkStateModel(tlt.linkState, "onInnerArchLinkStateChanged")
        val listState: LinkListState = linkContext
        val rtc = listState.rtcClient ?: return
        LinkListState.notifyListener(listener = rtc, deferred = false) { listener ->
            listener.onInnerArchLinkStateChanged(listState, tlt)
        }
    }

    /**
     * The context carries all three state models, so the all, inner and cross models are each
     * updated before the single onLinkRtcStateChanged call, and the listener sees all three
     * already applied.
     */
    override fun dispatchSignal(info: LinkRtcStateChangeContext) {
        val ctx = info
        LinkMicALogger.d(logTag, logPrefix, "on onLinkRtcStateChanged.", null, null)

        linkContext.updateLinkStateModel(ctx.allLinkState, "onLinkRtcStateChanged")
        linkContext.updateInnerLinkStateModel(ctx.innerLinkState, "onLinkRtcStateChanged")
        linkContext.updateCrossStateModel(ctx.crossLinkState, "onLinkRtcStateChanged")
        val listState: LinkListState = linkContext
        val rtc = listState.rtcClient ?: return
        LinkListState.notifyListener(rtc, false) { linker ->
            linker.onLinkRtcStateChanged(listState, ctx)
        }
    }

    /**
     * Stores the cross-arch link state and forwards onCrossArchLinkStateChanged, the cross
     * counterpart of handleStatusReset.
     */
    override fun handleStatusError(tlt: LinkStateChangeContext) {
        var log = "on onCrossArchLinkStateChanged."
        LinkMicALogger.d(logTag, logPrefix, log, null, null)

        linkContext.updateCrossStateModel(tlt.linkState, "onCrossArchLinkStateChanged")

        val listState: LinkListState = linkContext
        val rtc = listState.rtcClient ?: return
        LinkListState.notifyListener(listener = rtc, deferred = false) { listener ->
            listener.onCrossArchLinkStateChanged(listState, tlt)
        }
    }

    // Applies the core properties: channel ids, session key, linker mode and the combined link state.
    override fun applyConfig(config: LinkMicCoreProperties) {
        val ctx = config

        // A channel id of 0 or less is ignored, so an update without a channel never clears the
        // stored one; a new positive id is stored and then passed to the rtcClient's
        // onUserDisconnected.
        val channelId = ctx.channelId
        if (channelId > 0L && linkContext.currentChannelId != channelId) {
            linkContext.currentChannelId = channelId
            val newChannelId = channelId
            val listener = linkContext.rtcClient
            if (listener != null) listener.onUserDisconnected(newChannelId)
        }

        // The cache id is copied on every call, with no change check and no listener call.
        linkContext.effectiveChannelIdCache = ctx.cacheChannelId
        val groupChannelId = ctx.groupChannelId

        // Unlike the channel id, the group channel id is taken even when it is 0 or negative, and
        // any change is reported through onGuestRemoved with the new value.
        if (linkContext.groupChannelId != groupChannelId) {
            linkContext.groupChannelId = groupChannelId
            val newGroupChannelId = groupChannelId
            val listener = linkContext.rtcClient
            if (listener != null) listener.onGuestRemoved(newGroupChannelId)
        }

        // The session key is only stored; no listener is told about it.
        if (linkContext.sessionKey != ctx.sessionKey) {
            linkContext.sessionKey = ctx.sessionKey
        }

        val cohostStatus = linkContext.cohostStatus
        // Maps the linker mode to the cohost status code: Cohost 2, MultiGuest 1, Mixed 3,
        // anything else 0. Example: going from MultiGuest to Cohost logs current:1, new:2 and
        // calls updateLinkerMode(1, 2).
        val newStatus = when (ctx.linkerMode) {
            LinkerModeType.Cohost -> 2
            LinkerModeType.MultiGuest -> 1
            LinkerModeType.Mixed -> 3
            else -> 0
        }
        if (cohostStatus != newStatus) {
            val listState = linkContext
            LinkLog.info(
                listState.tagName,
                "updateLinkerMode: current:${cohostStatus}, new:${newStatus}"
            )
            // cohostStatus is written before notifying, and the old value captured above is what
            // updateLinkerMode receives as the current mode.
            listState.cohostStatus = newStatus
            val rtc = linkContext.rtcClient
            if (rtc != null) {
                LinkListState.notifyListener(
                    listener = rtc,
                    deferred = false
                ) { it.updateLinkerMode(cohostStatus, newStatus) }
            }
        }
        // When isMuted reports true, the ids, session key and linker mode above are still applied,
        // but the combined link state below is not recomputed; the log line tags this as a union
        // session.
        if (linkContext.isMuted()) {
            LinkLog.info("RustLinker", "onLinkMicCorePropertiesChanged return for union session")
            return
        }
        // An empty state list leaves linkState and linkPhase unchanged instead of computing a
        // status from the starting bit alone.
        if (ctx.linkState.isEmpty()) return
        val list = ctx.linkState
        val isHost = linkContext.isHost
        val linkMode = linkContext.linkMode
        // result starts at bit 1 and each entry ORs in one bit, so after the loop it holds the set
        // of every state seen across all links.
        var result = 1
        for (v in list) {
            val value = v.toInt()
            // Raw values 0 to 9 map to LinkMicLinkState; any other value throws RuntimeException,
            // which aborts the update before linkState is touched.
            val linkMicState = when (value) {
                0 -> LinkMicLinkState.Idel
                1 -> LinkMicLinkState.WaitingForInviteReply
                2 -> LinkMicLinkState.WaitingForApplyReply
                3 -> LinkMicLinkState.ReceiveApply
                4 -> LinkMicLinkState.ReceiveInvitation
                5 -> LinkMicLinkState.Linked
                6 -> LinkMicLinkState.JoiningChannel
                7 -> LinkMicLinkState.JoinedChannel
                8 -> LinkMicLinkState.Finish
                9 -> LinkMicLinkState.WaitJoinChannel
                else -> throw RuntimeException(
                    "Unmatched primitive enum value: LinkMicLinkState with $value",
                )
            }
            // Each state becomes one bit: 1, 2, 4, 8, 16, 32, 64, 128 or 512. Finish turns into
            // 256 only for a host in linkMode 2 and into 1 otherwise.
            val linkerStatus = when (linkMicState) {
                LinkMicLinkState.Finish -> if (linkMode == 2 && isHost) 256 else 1
                LinkMicLinkState.Linked -> 32
                LinkMicLinkState.JoinedChannel -> 128
                LinkMicLinkState.JoiningChannel -> 64
                LinkMicLinkState.WaitJoinChannel -> 512
                LinkMicLinkState.WaitingForApplyReply -> 4
                LinkMicLinkState.WaitingForInviteReply -> 2
                LinkMicLinkState.ReceiveApply -> 8
                LinkMicLinkState.ReceiveInvitation -> 16
                else -> 1
            }
            result = result or linkerStatus
        }
        val hostStatus: Int

        // Bits are checked in priority order: 0x100 gives 6; Linked (0x20) gives 5, and so does
        // JoinedChannel (0x80) for a host when LinkMicAnchorStateFix is enabled; otherwise
        // JoinedChannel gives 4, JoiningChannel 3, and any waiting or receiving bit (0x200, 0x8,
        // 0x10, 0x4, 2) gives 2. Example: states [1, 6] make result 1|2|64 = 67, so hostStatus is
        // 3.
        if (result.hasFlag(0x100)) {
            hostStatus = 6
        } else if (!result.hasFlag(0x20) && (!LinkMicAnchorStateFix.enable() || !result.hasFlag(0x80) || !isHost)) {
            if (result.hasFlag(0x80)) {
                hostStatus = 4
            } else if (result.hasFlag(0x40)) {
                hostStatus = 3
            } else if (!result.hasFlag(0x200) && !result.hasFlag(0x8) && !result.hasFlag(0x10) &&
                !result.hasFlag(0x4) && !result.hasFlag(2)
            ) {
                // With only the starting bit set, for example when every entry is Idel or a Finish
                // outside the host mode-2 case, result is 1 and hostStatus is 0.
                hostStatus = if (result.hasFlag(1)) 0 else 1
            } else {
                hostStatus = 2
            }
        } else {
            hostStatus = 5
        }
        // linkPhase and linkState are both set to hostStatus, and the listener is called only when
        // the computed value differs from the stored linkState, so repeated identical updates
        // notify once.
        if (linkContext.linkState != hostStatus) {
            val listState = linkContext
            LinkMicALogger.i(
                listState.logger,
                listState.tagName,
                "call on LinkState changed: ${hostStatus}",
                null,
                null
            )
            val listState1 = linkContext
            listState1.linkPhase = hostStatus
            listState1.linkState = hostStatus
            val listState2 = linkContext
            val listener1 = listState2.rtcClient
            if (listener1 != null) {
                LinkListState.notifyListener(listener1, true) {
                    it.callLinkStateChange(hostStatus, listState2, ctx)
                }
            }
        }

    }

    /**
     * Every path returns true; the branches only choose what happens to the message. In linkMode
     * 0, a recharge group message is compensated as a group invite, and a recharge Permit is
     * compensated when the compensate setting is on. Other recharge messages are left alone, and
     * the rest complete a pending message in the stream manager if one exists.
     */
    override fun shouldAcceptLink(msg: LinkMicImModel): Boolean {

        var log =
            "onLinkMicImCompletion: msgId = ${msg.msgId}, imType = ${msg.imType}"
        LinkLog.info(linkContext.tagName, log)

        val ctx = msg
        val linkMode = linkContext.linkMode
        if (linkMode == 0) {
            if (isRechargeGroupMessage(ctx)) {
                compensateGroupInvite(ctx)
            } else if (ctx.modeKind == ImModeKind.Recharge) {
                if (LinkMicCompensatePermitSetting.getValue() && ctx.imType == LinkMicImTypeKind.Permit) {
                    compensatePermitApply(ctx)
                    return true
                }
            } else if (!isRechargeGroupMessage(ctx)) {
                val streamManager = linkContext.streamManager
                if (streamManager != null) {
                    streamManager.completePendingMessage(ctx)
                    return true
                }
            }
            return true
        }
        // linkMode 4 only performs the recharge Permit compensation; no message in this mode
        // reaches the stream manager or the group path.
        if (linkMode == 4) {
            if (ctx.modeKind == ImModeKind.Recharge && LinkMicCompensatePermitSetting.getValue() && ctx.imType == LinkMicImTypeKind.Permit) {
                compensatePermitApply(ctx)
            }
            return true
        }
        // Any other linkMode sends every message that is not a recharge group message, recharge
        // Permit included, to the stream manager, and compensates recharge group messages.
        if (!isRechargeGroupMessage(ctx)) {
            val streamManager2 = linkContext.streamManager
            if (streamManager2 != null) {
                streamManager2.completePendingMessage(ctx)
            }
            return true
        }
        compensateGroupInvite(ctx)
        return true
    }

    /**
     * Removes the dropped message from the stream manager's pending messages by msgId, so it is no
     * longer waited on; nothing happens without a stream manager.
     */
    override fun onSessionChanged(msg: LinkMicDroppedImModel) {
        val streamManager =
            linkContext.streamManager ?: return
        streamManager.pendingMessages.remove(msg.msgId)
    }

    /**
     * Reloads the mic position group loader with true whether or not an rtcClient is set, then
     * asks the listener to refresh its streams.
     */
    override fun updateStreams(streams: List<ContentPositionEntry>) {
        linkContext.micPositionHolder?.groupLoader?.reload(true)
        val rtc = linkContext.rtcClient ?: return
        LinkListState.notifyListener(rtc, true) { listener ->
            listener.refreshStreams()
        }
    }

    /**
     * Passes the token to updateNoticeStreamResponseByToken on the listener.
     */
    override fun clearToken(token: String) {
        val name = linkContext.rtcClient ?: return
        LinkListState.notifyListener(name, false) { listener ->
            listener.updateNoticeStreamResponseByToken(token)
        }
    }

    /**
     * The group loader is reloaded only in linkModes 0 and 2, the user loader in every mode. Each
     * position becomes a (linkMicId, position) pair, for example position 3L becomes 3, and the
     * list is handed to setLinkList.
     */
    override fun updateMembers(members: List<LinkMicPosition>) {
        if (linkContext.linkMode == 2 || linkContext.linkMode == 0) {
            linkContext.micPositionHolder?.groupLoader?.reload(true)
        }
        linkContext.micPositionHolder?.userLoader?.reload(true)
        val linkList = members.map { tv ->
            val linkMicId = tv.linkMicId
            val position = tv.position.toInt()
            Pair(linkMicId, position)
        }
        val listState = linkContext
        val rtc = listState.rtcClient ?: return
        LinkListState.notifyListener(rtc, deferred = true) { listener ->
            listener.setLinkList(linkList)
        }
    }

    /**
     * Forwards the new layout, together with the current state, to resetLinkerLayout.
     */
    override fun handleMediaResult(layout: LinkMicLayoutContext) {
        LinkMicALogger.d(
            logTag,
            logPrefix,
            buildString {
                append("on layoutContextChange... ")
                append(layout)
            },
            null,
            null
        )
        val listState = linkContext
        val listener = listState.rtcClient ?: return
        LinkListState.notifyListener(listener, true) { listener ->
            listener.resetLinkerLayout(layout, listState)
        }
    }

    /**
     * Only logs the flags to both loggers; no state changes and no listener is called. A null
     * joinState appears in the log as the text null.
     */
    override fun handleRtcEvent(joinState: JoinState?) {
        val flags = joinState
        LinkMicALogger.d(
            logTag,
            logPrefix,
            buildString {
                append("on LinkMicFlagsChanged ")
                append(flags)
                append(' ')
            },
            null,
            null
        )

        LinkLog.info(
            "RustLinker",
            buildString {
                append("onLinkMicFlagsChanged ")
                append(flags)
            }
        )
    }

    // Decodes the group change payload of a recharge or migrate request and forwards the new user infos.
    fun handleGroupUserChanged(
        changeSource: ListChangeSource,
        extraInfo: LinkMicListChangeExtraInfo?
    ): Boolean {
        // These start empty and are filled only on the recharge path; the migrate path forwards
        // null waiting users, an empty AB map, and null gameplay and guest infos.
        var virtualWaitingUsers: List<VirtualWaitingUser>? = null
        var requestType: String? = null
        var abInfos: Map<Long, CohostABInfo> = LinkedHashMap()
        var rechargeData: BizRechargeResponse.ResponseData? = null

        // Returns false when there is no extra info, no payload, an unsupported source, a payload
        // that decodes to no data, or no user infos; callers then fall back to their own list
        // reset.
        if (extraInfo == null) return false
        val payload = extraInfo.payload ?: return false
        val userInfos: Map<Long, CohostUserInfo>?
        when (changeSource) {
            ListChangeSource.RechargeReq -> {
                requestType = "rechargeReq"

                // abInfos falls back to an empty map when missing, and a null data object returns
                // false before any user infos are read.
                val resp = LinkMicDecoder.decodeBytes(payload, RechargeResp::class.java)
                val data = resp?.cohostRespExtra?.data
                virtualWaitingUsers = data?.virtualWaitingUsers
                abInfos = data?.abInfos ?: LinkedHashMap()
                rechargeData = data
                if (data == null) return false
                userInfos = data.userInfos
            }

            ListChangeSource.MigrateGroupReq -> {
                requestType = "migrateReq"
                val response =
                    LinkMicDecoder.decodeBytes(payload, BizMigrateGroupResponse::class.java)
                val data = response?.data ?: return false
                userInfos = data.userInfos
            }

            else -> return false
        }

        // From here on the method returns true, even when no rtcClient is set to receive the
        // change.
        if (userInfos == null) return false
        val userList = linkContext.linkUserManager
        // resetLinkListChange is posted to LinkThread with a 0 mask and onlyGuest false, so it
        // runs there rather than inside this call.
        LinkThread.post {
            userList.resetLinkListChange(0, changeSource, false)
        }

        val listState = linkContext
        val liveLinkMicContext = "handle with GroupUserChanged Event: ${changeSource} -> ${userInfos}"
        LinkMicALogger.d(listState.logger, listState.tagName, liveLinkMicContext, null, null)
        var groupChangeContent: P2PGroupChangeContent? = null

        // For recharge, the payload is decoded a second time to copy its group ext info, group
        // user and content position into a P2PGroupChangeContent; on the migrate path
        // groupChangeContent stays null.
        if (requestType == "rechargeReq") {
            val bs = extraInfo.payload
            if (bs != null) {
                val decode =
                    LinkMicDecoder.decodeBytes(bs, RechargeResp::class.java)
                if (decode != null) {
                    val p2PGroupChangeContent = P2PGroupChangeContent()
                    p2PGroupChangeContent.groupExtInfo = decode.groupExtInfo
                    p2PGroupChangeContent.groupUser = decode.groupUser
                    p2PGroupChangeContent.contentPos = decode.contentPos
                    groupChangeContent = p2PGroupChangeContent
                }
            }
        }
        val gameplayContent = rechargeData?.gameplayContent
        val guestInfos = rechargeData?.guestInfos
        val listener2 = linkContext.rtcClient ?: return true
        LinkListState.notifyListener(listener2, false) { listener ->
            listener.onGroupUserChanged(
                userInfos,
                groupChangeContent,
                requestType,
                virtualWaitingUsers,
                abInfos,
                gameplayContent,
                guestInfos
            )
        }
        return true
    }

    /**
     * Forwards onUserLinkStateCreated with the user id and arch type.
     */
    override fun updateUserState(userId: Long, archType: LinkArchType) {
        LinkMicALogger.d(
            logTag, logPrefix, "on onUserLinkStateCreated.", null, null
        )
        val listState = linkContext
        val listobj = listState.rtcClient ?: return
        LinkListState.notifyListener(listobj, false) { it.onUserLinkStateCreated(listState, userId, archType) }
    }

    /**
     * A deleted user link state is forwarded as setSwitch with false and the arch type's int
     * value.
     */
    override fun removeUser(userId: Long, archType: LinkArchType) {
        LinkMicALogger.d(
            logTag,
            logPrefix,
            "on onUserLinkStateDeleted.",
            null,
            null
        )

        val listState = linkContext
        val rtc = listState.rtcClient ?: return
        LinkListState.notifyListener(rtc, false) { it.setSwitch(listState, false, userId, archType.intValue)
        }
    }

    /**
     * Handled as a successful channel join: only onJoinChannelSuccess is called, with the deferred
     * flag set to true.
     */
    override fun reportLatency(info: CompensateInfo, latency: Long) {
        val rtc = linkContext.rtcClient ?: return
        LinkListState.notifyListener(listener = rtc, deferred = true) { it.onJoinChannelSuccess() }
    }

    /**
     * Forwards the key and value to the listener as audio-occupied state.
     */
    override fun setFlag(key: String, value: Boolean) {
        LinkMicALogger.d(
            logTag,
            logPrefix,
            "on onAudioOccupiedChanged...\n [${key}], audioOccupied: \n ${value}",
            null,
            null
        )
        val rtc = linkContext.rtcClient ?: return
        LinkListState.notifyListener(
            listener = rtc,
            deferred = false
        ) { listener -> listener.setAudioOccupied(key, value) }
    }

    /**
     * Passes the online user state and linkMicId to updateScreenStatus.
     */
    override fun handleDeviceChange(state: OnlineUserState, linkMicId: String) {
        LinkMicALogger.d(
            logTag,
            logPrefix,
            "on onOnlineUserStateChanged...\n [${linkMicId}], state: \n ${state}",
            null,
            null
        )
        val rtc = linkContext.rtcClient ?: return
        LinkListState.notifyListener(
            rtc,
            false
        ) { it.updateScreenStatus(state, linkMicId) }
    }

    /**
     * The user is looked up by linkMicId before the rtcClient check and may be null; setServerMute
     * receives whatever the lookup returned.
     */
    override fun updateNickname(userId: Long, linkMicId: String) {
        LinkMicALogger.d(
            logTag,
            logPrefix,
            "onUserWillJoinChannel uid[$userId], linkMicId[$linkMicId]",
            null,
            null
        )

        val user: LinkUser? = linkContext.linkUserManager.findUser(linkMicId)
        val rtc = linkContext.rtcClient ?: return
        LinkListState.notifyListener(
            rtc,
            false
        ) { it.setServerMute(userId, linkMicId, user) }
    }

    /**
     * The local user's video switch is set to the opposite of isVideoMute, so mute true turns it
     * off, before the listener gets the raw isVideoMute through updateAudioState; an unknown
     * linkMicId skips only the local update.
     */
    override fun setPermission(linkMicId: String, isVideoMute: Boolean) {

        LinkMicALogger.d(
            logTag,
            logPrefix,
            "onVideoMuteStateChanged isVideoMute[${isVideoMute}], linkMicId[$linkMicId]",
            null,
            null
        )

        val il = linkContext.linkUserManager.findUserByLinkMicId(linkMicId)
        il?.setVideoSwitchOn(!isVideoMute)

        val handler = linkContext.rtcClient ?: return
        LinkListState.notifyListener(
            handler,
            false
        ) { it.updateAudioState(linkMicId, isVideoMute) }
    }

    /**
     * Converts the state model into a LinkMicStatus for each registered callback. statusId is
     * narrowed with toInt before RustStateType maps it, so a Long beyond Int range wraps.
     */
    override fun updateUserInfo(statusId: Long, stateModel: LinkMicStateModel) {
        val state = stateModel
        val type = RustStateType.toLinkMicSateType(statusId.toInt())
        LinkMicALogger.d(
            logTag, logPrefix, "onStateDidChanged type[${type}], detail: \t ${state}", null, null
        )

        val callbacks = listeners
        if (callbacks != null) {
            // User states and spot positions are rebuilt inside the loop, so each callback gets
            // its own lists; with no callbacks nothing is converted.
            for (cb in callbacks) {
                val userStates = state.userStates.map { user ->
                    val us = LinkUserState()
                    us.user = Player(user.userRoomId, user.nickname)
                    us.linkmicId = user.linkMicId
                    us.linkedTimeNano = user.linkedTimeNano
                    us.onlineUserState = user.onlineUserState.intoInt()
                    us.audioMuted = user.audioMuted.toInt()
                    us.videoMuted = user.videoMuted.toInt()
                    us.rtcConnection = user.rtcConnection.intoInt()
                    us.networkState = user.networkState.intoInt()
                    // A missing avatar becomes avatarId 0.
                    us.avatar = AvatarState().apply { avatarId = user.avatar?.avatarId ?: 0L }
                    us
                }
                val spotState: List<PosIdentity> = state.spotPositions.map { sp ->
                    LinkMicMapper.toPosIdentity(sp)
                }
                cb.notifyState(
                    type, LinkMicStatus(
                        state.statusId, state.channelKey, userStates,
                        state.shareBgStickerId,
                        state.wallpaperUrl,
                        spotState,
                    )
                )
            }
        }
    }

    /**
     * Forwards the link's rtc flag with the arch type's int value, whether this side is host, and
     * the stream's audio-participating flag.
     */
    override fun notifyUserEvent(linkMicId: String, archType: LinkArchType, streamInfo: StreamInfo) {
        LinkMicALogger.d(logTag, logPrefix, "on onUserLinkRtcStateChanged.", null, null)

        var listState = linkContext
        var listener = listState.rtcClient ?: return
        LinkListState.notifyListener(listener, false) { listener ->
            listener.setRtcFlag(
                linkMicId,
                archType.intValue,
                listState.isHost,
                streamInfo.isAudioParticipating
            )
        }
    }

    /**
     * Forwards updateLinkStatus with the arch type and arch listener as int values.
     */
    override fun updateUserSettings(
        userId: Long,
        archType: LinkArchType,
        archListener: ArchListener
    ) {
        LinkMicALogger.d(
            logTag,
            logPrefix,
            "on onUserLinkStateChanged.",
            null,
            null
        )
        val listState = linkContext
        val rtc = listState.rtcClient ?: return
        LinkListState.notifyListener(
            listener = rtc,
            deferred = false
        ) { listener ->
            listener.updateLinkStatus(
                listState,
                userId,
                archType.intValue,
                archListener.intValue,
            )
        }
    }

    /**
     * In linkMode 2 the group payload is tried first; only when it is not handled is the user
     * manager reset on LinkThread with the user mask and onlyGuest true. Other modes update the
     * link list on the link scheduler without looking at extraInfo.
     */
    override fun batchUpdateUsers(
        userIds: List<Long>,
        changeSource: ListChangeSource,
        extraInfo: LinkMicListChangeExtraInfo?
    ) {

        val flags = userIds

        // toLinkFlags turns the user ids into a flag mask, and the same mask feeds both branches.
        val mask = flags.toLinkFlags()
        if (this.linkContext.linkMode == 2) {
            if (!this.handleGroupUserChanged(
                    changeSource,
                    extraInfo
                )
            ) {

                val userManager = this.linkContext.linkUserManager
                val onlyGuest = true
                LinkThread.post {
                    userManager.resetLinkListChange(
                        mask,
                        changeSource,
                        onlyGuest
                    )
                }
            }
            return
        }
        val listState = this.linkContext
        TaskRunner.run(LinkScheduler.get()) {
            listState.updateLinkList(mask, changeSource)
        }
    }

    /**
     * Updates the inner link list with the mask on the link scheduler; unlike batchUpdateUsers, no
     * group payload is decoded here.
     */
    override fun batchRemoveUsers(
        userIds: List<Long>,
        changeSource: ListChangeSource,
        extraInfo: LinkMicListChangeExtraInfo?
    ) {
        val flags = userIds

        LinkMicALogger.d(logTag, logPrefix, "on onInnerListChange.", null, null)

        val mask = flags.toLinkFlags()
        val listState = linkContext
        TaskRunner.run(LinkScheduler.get()) {
            listState.updateInnerLinkList(mask, changeSource)
        }
        return
    }

    /**
     * The local user's audio switch is set to the opposite of isAudioMuted and audioMutedByChannel
     * is copied onto it; the listener then gets both raw flags through setSelfAudioStateCause.
     */
    override fun setRoomOptions(
        linkMicId: String,
        isAudioMuted: Boolean,
        audioMutedByChannel: Boolean
    ) {
        LinkMicALogger.d(
            logTag,
            logPrefix,
            "on onAudioMuteStateChanged...\n [${linkMicId}], isAudioMuted: \n ${isAudioMuted} \n, audioMutedByChannel: ${audioMutedByChannel}",
            null,
            null
        )

        val il = linkContext.linkUserManager.findUserByLinkMicId(linkMicId)
        if (il != null) {
            il.setAudioSwitchOn(!isAudioMuted)
            il.audioMutedByChannel = audioMutedByChannel
        }

        val handler = linkContext.rtcClient ?: return
        LinkListState.notifyListener(
            handler,
            false
        ) { it.setSelfAudioStateCause(linkMicId, isAudioMuted, audioMutedByChannel) }
    }

    /**
     * Tries the group payload in every linkMode; when that returns false, the RTC list is reset on
     * LinkThread with the mask instead.
     */
    override fun refreshUsers(
        userIds: List<Long>,
        changeSource: ListChangeSource,
        extraInfo: LinkMicListChangeExtraInfo?
    ) {
        val flags = userIds

        LinkMicALogger.d(logTag, logPrefix, "on onCrossListChange.", null, null)

        val mask = flags.toLinkFlags()
        if (!this.handleGroupUserChanged(changeSource, extraInfo)) {
            val userManager = this.linkContext.linkUserManager

            LinkThread.post {
                userManager.resetRtcList(mask, changeSource)
            }
        }
    }
}
