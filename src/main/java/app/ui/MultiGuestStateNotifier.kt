/*
 * Keeps one process-wide state for the combined co-host plus multi-guest mode and publishes its
 * changes to a DataChannel. Callers enter through notifyFromLinkSession, which counts the linked
 * hosts, or call notifyMultiGuestState directly. That method runs gating checks, picks the next
 * state from the current state and the host count, and hands it to updateState. updateState
 * ignores an unchanged state, stores the new one, then runs side effects and channel posts for
 * that value. The match check in isMatchOngoingAndNotAllowGuest is shared by both state
 * calculators, and isCloseMGInProgressForAnchor is set from outside to pause anchor-side updates.
 */
package app.ui

import app.lambda.ChannelRunnable
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MixModeStateChangeChannel
import com.bytedance.android.live.liveinteract.platform.common.datachannel.CoHostInProgressChanged
import com.bytedance.android.live.liveinteract.platform.common.datachannel.LinkMicMixModeGuideBubbleChannel
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestInCoHostStateChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkCloseDialogWhenDisableMultiSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMixModeReserveFallbackEnableOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEnableMixModeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestAnchorNotifyMGOnlyWhenMGFinishOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestAudienceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2NotifyCohostEndOpt
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchPermissionSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.TimeUnit

/**
 * 状态取值：0 无；1 'MG + CoHost'；2 因比赛不可用；3 'CoHost'（多人连线不可用）
 */
object MultiGuestStateNotifier {

    private const val TAG = "NotifyMG"
    /** 关闭多人连线的弹窗是否正在进行？ */
    var isCloseMGInProgressForAnchor = false

    /** 当前主播连线 + 多人连线混合模式的状态 */
    private var currentState = 0

    /**
     * Computes the next state for every current state except 0. Fewer than two hosts gives 0, a
     * blocking match gives 2, and more than two hosts or any anchor without the AB flag gives 3;
     * otherwise the result is 1. The match check runs before the host-count check, so three hosts
     * during a blocking match yield 2, not 3. Two hosts with all anchors enabled and no blocking
     * match yield 1.
     */
    private fun getStateWhenNewMgStarted(linkedHostCount: Int): Int {
        Logger.i(TAG, "getStateWhenNewMgStarted, linkedHostCount=$linkedHostCount")
        if (linkedHostCount < 2) {
            return 0
        }
        if (isMatchOngoingAndNotAllowGuest()) {
            //处于比赛/pk模式，不允许开启
            Logger.i(TAG, "getStateWhenNewMgStarted, competition_check=false")
            return 2
        }
        // 1、连线的主播数 > 2 => 不开启
        if (linkedHostCount > 2) {
            Logger.i(TAG, "getStateWhenNewMgStarted, host_size_check=false")
            return 3
        }

        // 2、不是所有主播 ab 都开启，则不开启多人连线
        if (!MultiHostWithGuestAbConfig.isAllAnchorsEnabled()) {
            Logger.i(TAG, "getStateWhenNewMgStarted, ab_check=false")
            return 3
        }

        return 1
    }

    /**
     * Returns true only when a match request is active and its business type is in the disabled
     * list from LiveMatchPermissionSetting. Without an active request it returns false and reads
     * no setting.
     */
    fun isMatchOngoingAndNotAllowGuest(): Boolean {
        var isMatchOngoingAndNotAllowGuest = false
        if (MatchStateUtils.hasActiveMatchRequest()) {
            var bizType = LiveInteractServices.getCompetitionService().bizType
            // When the competition service reports UNKNOWN, the type is derived from the match
            // service's match type instead.
            if (bizType == BizType.UNKNOWN) {
                val linkKitMatchType = LiveInteractServices.getLiveMatchService().matchType
                bizType = BizType.fromMatchType(linkKitMatchType)
            }
            var enable = true

            // 1v1匹配时, 不需要判断disabledMatchTypesForLinkerMode
            val disabledBizTypeList = if (MatchStateUtils.isOneVOneMatch()) {
                null
            } else {
                LiveMatchPermissionSetting.getValue()?.disabledMatchTypesForLinkerMode?.get(3)
            }

            // One entry equal to bizType's type is enough to clear enable, and later entries
            // cannot set it back.
            disabledBizTypeList?.forEach { type ->
                Logger.d(TAG, "handleCompetitionStatus: type: $type bizType?.type: ${bizType?.type}")
                if (bizType?.type == type) {
                    enable = false
                }
            }
            Logger.i(TAG, "handleCompetitionStatus: final enable: $enable, is1V1Match = ${MatchStateUtils.isOneVOneMatch()}, bizType = $bizType")
            if (!enable) {
                isMatchOngoingAndNotAllowGuest = true
            }
        }
        Logger.i(TAG, "isMatchOngoingAndNotAllowGuest: $isMatchOngoingAndNotAllowGuest")
        return isMatchOngoingAndNotAllowGuest
    }

    /**
     * Uses the size of the controller's SDK linked host list as the count. A null controller or a
     * null list gives 0, which the calculators treat as fewer than two hosts.
     */
    fun notifyFromLinkSession(source: String, dataChannel: DataChannel?, linkRoomController: LinkRoomController<*>?) {
        val count = linkRoomController?.getSdkLinkedHostList()?.size ?: 0
        notifyMultiGuestState(dataChannel, count, source)
    }

    /**
     * 计算多人连线与主播连线的混合模式状态，通知UI更新
     */
    fun notifyMultiGuestState(dataChannel: DataChannel?, linkedHostCount: Int, source: String): Boolean {
        // Returns true only when updateState actually changed the state; every skip path and every
        // unchanged result returns false.
        Logger.i(TAG, "notify, source = $source, linkedHostCount = $linkedHostCount, currentState=${currentState}")

        // 1、主FG没开启时仅打印日志
        if (!MultiHostWithGuestAbConfig.isMainFeatureEnabled()) {
            // Execution continues after this log, so the checks below still decide the outcome
            // while the main feature is off.
            Logger.i(TAG, "notify, main feature off")
        }

        // 如果是联播连接形态
        if (UnionSessionHelper.isUnionSession()) {
            // 上层处于非连线时，若二期开关开启，则更新状态为 0（无）。
            val isInCohost = LiveInteractServices.getMultiHostService().linkRoomController?.isMultiGuestMode() == true
            Logger.i(TAG, "notify, notify, phase 2, isInCohost=$isInCohost")

            // In a union session outside multi-guest mode, the state can only be reset. With the
            // phase-2 setting on and a nonzero state, it goes to 0 with a host count of 0;
            // otherwise nothing changes. Inside multi-guest mode, the normal checks below run.
            if (!isInCohost) {
                if (CohostWithGuestPhase2NotifyCohostEndOpt.isEnabled()
                    && currentState != 0) {
                    Logger.i(TAG, "notify, onCohostEnd, state=${currentState}")
                    updateState(0, 0, dataChannel, "onCohostEnd")
                    return true
                }
                Logger.i(TAG, "notify, skip notify, phase 2, in guest scene")
                return false
            }
        }

        // 2、主播处于关闭多人连线弹窗的过程中
        val isAnchor = CohostUtils.isAnchor()
        // While the flag and the setting are both on, anchor updates are held back and the state
        // stays as it was. A later call, made after the flag is cleared, recalculates from that
        // kept state.
        if (CohostWithGuestAnchorNotifyMGOnlyWhenMGFinishOptSetting.isEnabled() && isAnchor && isCloseMGInProgressForAnchor) {
            Logger.i(TAG, "notify, skip notify, isAnchor && isCloseMGInProgressForAnchor")
            // 在关闭多人连线弹窗过程中，暂不处理
            return false
        }

        // 3、当前直播间 ab 未开启则不处理
        val isAbEnabledForCurrentRoom = MultiHostWithGuestAbConfig.isAbEnabledForRoom(CohostUtils.getOwnerUserId())
        // The AB flag is checked for the room owner's user id, for anchors and audience alike.
        if (!isAbEnabledForCurrentRoom) {
            Logger.i(TAG, "notify, skip notify, ab is not enabled for current room")
            return false
        }

        // 4、观众侧，观众 & 连麦者，观众侧的套开fg未开启
        if (!isAnchor && CohostWithGuestAudienceSetting.isEnabled().not()) {
            // Non-anchors stop here when the audience setting is off; anchors are not affected by
            // that setting.
            Logger.i(TAG, "notify, skip notify, setting is not enabled for audience & guest")
            return false
        }

        // 根据不同的当前状态 & host count，计算最终的状态
        val newStatus: Int? = when(currentState) {
            // 当前非连线
            0 -> {
                // Only state 0 uses the stricter starting rules, and every other value goes
                // through getStateWhenNewMgStarted. Example outside a union session: from 0 with
                // three hosts the result is null and nothing changes, while from 1 with three
                // hosts the state becomes 3.
                getStateWhenNewMgNotStarted(linkedHostCount)
            }

            // 当前处于 'MG + CoHost'
            1 -> {
                getStateWhenNewMgStarted(linkedHostCount)
            }

            // 当前因比赛不可用
            2 -> {
                getStateWhenNewMgStarted(linkedHostCount)
            }

            // 当前处于 'CoHost'
            3 -> {
                getStateWhenNewMgStarted(linkedHostCount)
            }

            // 其它状态按已开始处理
            else -> {
                getStateWhenNewMgStarted(linkedHostCount)
            }
        }

        // A null result keeps state 0 as it is and returns false without calling updateState.
        return if (newStatus == null) {
            return false
        } else {
            updateState(newStatus, linkedHostCount, dataChannel, source)
        }
    }

    /**
     * 当前非连线时计算新状态
     */
    private fun getStateWhenNewMgNotStarted(linkedHostCount: Int): Int? {
        // Returns 1 only for exactly two linked hosts, all anchors AB-enabled and no blocking
        // match. Each failed check returns null rather than a state, so state 0 is left unchanged.
        // A union session skips these checks, so two hosts there can also produce 2 or 3.
        Logger.i(TAG, "getStateWhenNewMgNotStarted, linkedHostCount=$linkedHostCount")

        if (UnionSessionHelper.isUnionSession()) {
            // 联播形态，v3和sdk同步翻转
            Logger.i(TAG, "getStateWhenNewMgNotStarted, union_session=true")
            return getStateWhenNewMgStarted(linkedHostCount)
        }

        if (!MultiHostWithGuestAbConfig.isAllAnchorsEnabled()) {
            // 1、不是所有主播 ab 都开启的场景，不处理
            Logger.i(TAG, "getStateWhenNewMgNotStarted, not all anchors enabled")
            return null
        }
        if (linkedHostCount != 2) {
            // 2、只处理2个主播连线的场景
            Logger.i(TAG, "getStateWhenNewMgNotStarted, host count != 2")
            return null
        }
        if (isMatchOngoingAndNotAllowGuest()) {
            // 3、处于比赛过程中，不允许开启
            Logger.i(TAG, "getStateWhenNewMgNotStarted, not allowed in current competition")
            return null
        }

        return 1
    }

    private fun updateState(newState: Int,
                            linkedHostCount: Int,
                            dataChannel: DataChannel?,
                            source: String): Boolean {
        // Returning false for an unchanged state avoids repeated channel posts and side effects
        // when callers report the same host count again.
        if (currentState == newState) {
            return false
        }

        val oldState = currentState
        // The state is stored before the branches run, so every post below carries the new value.
        currentState = newState
        // notify ui
        run notify@{
            // Each branch that posts MultiGuestInCoHostStateChannel itself leaves with
            // return@notify. All other paths fall through to the single post at the end of the run
            // block, so the new state is posted once either way.
            when (newState) {
                1 -> {
                    // True when the mode returns from 'CoHost' (state 3). The audience gets this
                    // flag in the MixModeStateChangeChannel pair, and the anchor uses it to decide
                    // whether to cancel invites.
                    val lastWasUnavailable = oldState == 3

                    if (LiveSdkMultiGuestEnableMixModeSetting.isEnable()) {
                        MultiGuestMixModeHelper.setMixMode(dataChannel, 2)
                        if (LinkUtils.isAnchor()) {
                            LinkMonitor.log("legolas", "anchor enableMultiGuestInCoHost", null)
                            val event = CoHostInProgressChangedEvent(true, null, 1, 2)
                            dataChannel?.Py0(CoHostInProgressChanged::class.java, event)

                            // 引导气泡未展示时，10秒后执行
                            if (true != dataChannel?.cd0(LinkMicMixModeGuideBubbleChannel::class.java)) {
                                // The guide bubble task is scheduled unless the bubble channel
                                // holds true. Any other value, null included, schedules it on the
                                // main thread after 10000 ms.
                                val bubbleTask = ChannelRunnable(dataChannel, 186)
                                DelayedEvents.timer(10000L, TimeUnit.MILLISECONDS)
                                    .observeOn(UiSchedulers.mainThread())
                                    .doOnNext(RunnableConsumer(bubbleTask, 2))
                                    .subscribe()
                            }
                            // 兜底：上一个状态为 'CoHost' 时，取消已发出的邀请
                            if (LiveSdkMixModeReserveFallbackEnableOptSetting.isEnable()) {
                                // This runs only on a change from 3 to 1 with the fallback setting
                                // on. Each invited uid gets a cancel request for the current room;
                                // nothing is sent when the room id or the controller is null.
                                if (lastWasUnavailable) {
                                    LinkUtils.getRoomId()?.let { roomId ->
                                        val interactId =
                                            LiveInteractServices.getMultiGuestV3Service().linkRoomController?.invitedUids
                                        interactId?.forEach {
                                            val param = CancelInviteParam(roomId, it.toLong(), 0L, 60)
                                            LiveInteractServices.getMultiGuestV3Service().linkRoomController?.cancelInvite(
                                                param, null)
                                        }
                                    }
                                }
                            }
                        } else {
                            LinkMonitor.log("legolas", "audience enableMultiGuestInCoHost", null)
                            dataChannel?.apply {
                                nU(MixModeStateChangeChannel::class.java, Pair(1, lastWasUnavailable))
                                nU(MultiGuestInCoHostStateChannel::class.java, currentState)
                            }
                            return@notify
                        }
                    }
                }
                2 -> {
                    // The audience hides the interaction toolbar. The anchor posts the mix-mode
                    // change and the state only when the close-dialog setting is on; otherwise it
                    // reaches the shared post at the end.
                    if (LiveSdkMultiGuestEnableMixModeSetting.isEnable()) {
                        MultiGuestMixModeHelper.setMixMode(dataChannel, 2)
                        if (!LinkUtils.isAnchor()) {
                            LinkMonitor.log("legolas", "audience disableMultiGuestInCoHost", null)
                            MultiGuestPermissionSettingUtil.hideInteractionToolbar(dataChannel)
                        } else {
                            LinkMonitor.log("legolas", "anchor disableMultiGuestInCoHost", null)
                            if (LiveSdkCloseDialogWhenDisableMultiSetting.isEnable()) {
                                dataChannel?.apply {
                                    nU(
                                        MixModeStateChangeChannel::class.java,
                                        Pair(5, false)
                                    )
                                    nU(MultiGuestInCoHostStateChannel::class.java, currentState)
                                }
                                return@notify
                            }
                        }
                    }
                }
                3 -> {
                    // This branch checks no setting and always falls through to the shared post.
                    MultiGuestMixModeHelper.onMultiGuestUnavailable(dataChannel)
                }
                0 -> {
                    // With the mix-mode setting off this branch does nothing, and the shared post
                    // still delivers 0.
                    if (LiveSdkMultiGuestEnableMixModeSetting.isEnable()) {
                        MultiGuestMixModeHelper.setMixMode(dataChannel, 4)
                        if (LinkUtils.isAnchor()) {
                            LinkMonitor.log("legolas", "anchor stopMultiGuestWhileCoHostEnd", null)
                            val reason = CoHostEndReason.COHOST_END
                            val event = CoHostInProgressChangedEvent(false, reason, 2)
                            val roomId = LinkUtils.getRoomId()
                            val userManager =
                                ServiceRegistry.getService("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?
                            userManager?.session?.onlineGuests?.forEach {
                                // A guest is reported only when its role type is not 1 and its
                                // LJII equals a positive current room id. Union sessions skip the
                                // report entirely.
                                if (it.mRoleType != 1 && roomId != null && it.LJII == roomId && roomId > 0L) {
                                    // 非联播形态下上报 cohost_over
                                    if (!UnionSessionHelper.isUnionSession()) {
                                        CoHostOverReporter.report(
                                            it.mUser.id,
                                            it.mInteractIdStr,
                                            "cohost_over",
                                            it.mUser.followStatus
                                        )
                                    }
                                }
                            }

                            dataChannel?.apply {
                                Py0(
                                    CoHostInProgressChanged::class.java,
                                    event
                                )
                                nU(MultiGuestInCoHostStateChannel::class.java, currentState)
                            }
                            return@notify
                        } else {
                            LinkMonitor.log("legolas", "audience stopMultiGuestWhileCoHostEnd", null)
                            dataChannel?.apply {
                                nU(MixModeStateChangeChannel::class.java, Pair(2, false))
                                nU(MultiGuestInCoHostStateChannel::class.java, currentState)
                            }
                            return@notify
                        }
                    }
                }
                else -> {
                    // error
                    Logger.e(TAG, "invalid state, currentMGState = $currentState")
                }
            }

            // 上面的分支没有通知时，在这里通知
            dataChannel?.nU(MultiGuestInCoHostStateChannel::class.java, currentState)
        }

        Logger.i(TAG, "updateState, oldState = $oldState, newState = $newState")
        // The log task is built on every change but invoked only when the host app channel is
        // "local_test".
        val task = LinkStateLogTask(newState, source, oldState, linkedHostCount)
        if ("local_test" == ServiceLocator.getService(IHostAppContext::class.java).channel) {
            task.invoke()
        }
        // Reaching here means the state changed, even if dataChannel was null and nothing was
        // posted.
        return true
    }
}
