package Y

import X.AnchorCoHostMonitorCompanion
import X.AutoMatchFailReason
import X.AudioStateHelper
import X.AvatarCache
import X.CoHostPermissionChannel
import X.CoHostScene
import X.CoHostStatus
import X.Consumer2
import X.CohostPunishPermission
import X.DisplayUtils3
import X.EntranceType3
import X.ErrorToaster
import X.ExtraBaseResponse
import X.InviteType2
import X.LiveSessionSummary
import X.Logger26
import X.LinkMicSessionApiCompanion
import X.MuteMode2
import X.QuickCoHostNoneState
import X.ResultCallback30
import X.SettingsResponse2
import X.StartQuickCoHostParams
import X.StringBuilderUtils
import X.TeamPairNoneState
import X.ToastUtils
import X.TraceLogger
import X.UserNameFormatter

import android.content.Context

import com.bytedance.android.live.liveinteract.linkroom.InteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract
import com.bytedance.android.live.liveinteract.multihost.event.CoHostPunishPermissionChannel
import com.bytedance.android.live.liveinteract.multilive.model.GuestMicCameraManageResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.AutoMatchResp
import com.bytedance.android.livesdk.chatroom.model.interact.CheckPermissionResponse
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS238S0000000_13

/**
 * 多个匿名 Consumer 回调合并为一个类, 按 kind 分派
 */
class InteractCallback(
    var owner: Any?,
    var mode: Int,
    var callback: Any?,
    var extra: Any?,
    var action: Any?,
    val kind: Int,
) : Consumer2 {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> handleCoHostInviteResult(this, t)
            1 -> handleLayoutItemClick(this, t)
            2 -> handleAnchorMuteGuestResult(this, t)
            3 -> handleTeamPairAutoMatchSuccess(this, t)
            4 -> handleTeamPairAutoMatchFailure(this, t)
            5 -> handleQuickCoHostStartFailure(this, t)
            else -> {}
        }
    }

    companion object {
        // kind=0 InteractService$coHostInviteOrApply$3
        @JvmStatic
        fun handleCoHostInviteResult(s: InteractCallback, payload: Any?) {
            TraceLogger.begin("InteractService@c732.coHostInviteOrApply\$3")
            val checkPermissionResponse = (payload as BaseResponse<*>?)?.data as CheckPermissionResponse?
            if (checkPermissionResponse != null) {
                (s.owner as DataChannel).put(CoHostPermissionChannel::class.java, checkPermissionResponse)
                (s.owner as DataChannel).post(
                    CoHostPunishPermissionChannel::class.java,
                    CohostPunishPermission(checkPermissionResponse.anchorPunished, 2)
                )
                if (checkPermissionResponse.multiHostPermission &&
                    checkPermissionResponse.anchorOnboardPermit &&
                    !checkPermissionResponse.anchorPunished
                ) {
                    InteractService.doCoHostInviteOrApply(
                        s.extra as LiveSessionSummary?,
                        s.mode,
                        s.callback as ResultCallback30<*>?,
                        s.action as ConcurrentHashMap<*, *>?
                    )
                } else {
                    InteractService.notifyInviteFailed(
                        s.callback as ResultCallback30<*>?,
                        DisplayUtils3.getStringResource(R.string.ni3)
                    )
                }
            } else {
                Logger26.error("InteractService", "response is null")
                InteractService.notifyInviteFailed(s.callback as ResultCallback30<*>?, DisplayUtils3.getStringResource(R.string.ni3))
            }
            TraceLogger.end("InteractService@c732.coHostInviteOrApply\$3")
        }

        // kind=1 LayoutSettingContract$realHandleItemClickInUseMode$1$2
        @JvmStatic
        fun handleLayoutItemClick(s: InteractCallback, payload: Any?) {
            TraceLogger.begin("LayoutSettingContract@73d7.realHandleItemClickInUseMode\$1\$2")
            (s.owner as LayoutSettingContract).handleItemClickInUseMode(
                s.mode,
                s.callback as Function0<*>?,
                s.extra as Function1<*, *>?,
                s.action as Function0<*>?
            )
            TraceLogger.end("LayoutSettingContract@73d7.realHandleItemClickInUseMode\$1\$2")
        }

        // kind=2 MultiGuestUtil$realAnchorMuteGuestOp$1
        @JvmStatic
        fun handleAnchorMuteGuestResult(s: InteractCallback, payload: Any?) {
            TraceLogger.begin("MultiGuestUtil@525a.realAnchorMuteGuestOp\$1")
            val extraBaseResponse = payload as ExtraBaseResponse<GuestMicCameraManageResponse.ResponseData>?
            if (AudioStateHelper.isSuccess(extraBaseResponse)) {
                if ((extraBaseResponse?.data)?.ratelimit == true) {
                    val num = extraBaseResponse!!.data!!.expirationTime.toInt()
                    val linkPlayerInfo = s.owner as LinkPlayerInfo?
                    val user = linkPlayerInfo?.mUser
                    val emum = if (s.mode == 1) R.plurals.nh else R.plurals.ni
                    ToastUtils.show(
                        DisplayUtils3.getQuantityStringFormatted(emum, num, UserNameFormatter.format(user), num.toString())
                    )
                } else {
                    val callback = s.callback as WeakReference<*>?
                    if (callback != null) {
                        (callback.get() as Function0<*>?)?.invoke()
                    }
                    when (s.mode) {
                        0 -> {
                            ToastUtils.show(
                                DisplayUtils3.getStringFormatted(
                                    R.string.p84,
                                    UserNameFormatter.format((s.owner as LinkPlayerInfo?)?.mUser)
                                )
                            )
                            AudioStateHelper.lastMuteTimes.put((s.owner as LinkPlayerInfo?)?.mUser?.getId(), System.currentTimeMillis())
                        }
                        1 -> {
                            ToastUtils.show(
                                DisplayUtils3.getStringFormatted(
                                    R.string.p83,
                                    UserNameFormatter.format((s.owner as LinkPlayerInfo?)?.mUser)
                                )
                            )
                            AudioStateHelper.lastMuteTimes.put((s.owner as LinkPlayerInfo?)?.mUser?.getId(), System.currentTimeMillis())
                        }
                        2 -> {
                            if (MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow()) {
                                if (s.extra as MuteMode2? != MuteMode2.ANCHOR_MUTE_AUDIO_WHEN_FIRST_FRAME) {
                                    ToastUtils.show(
                                        DisplayUtils3.getStringFormatted(
                                            R.string.p6i,
                                            UserNameFormatter.format((s.owner as LinkPlayerInfo?)?.mUser)
                                        )
                                    )
                                }
                            } else {
                                ToastUtils.show(
                                    DisplayUtils3.getStringFormatted(
                                        R.string.p6i,
                                        UserNameFormatter.format((s.owner as LinkPlayerInfo?)?.mUser)
                                    )
                                )
                            }
                        }
                        3 -> {
                            ToastUtils.show(
                                DisplayUtils3.getStringFormatted(
                                    R.string.p6h,
                                    UserNameFormatter.format((s.owner as LinkPlayerInfo?)?.mUser)
                                )
                            )
                        }
                    }
                }
                Logger26.debug(
                    "anchorMuteGuest/anchor",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("realAnchorMuteGuestOp-> success data ")
                            .append(extraBaseResponse?.data)
                    )
                )
            } else {
                Logger26.debug(
                    "anchorMuteGuest/anchor",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("realAnchorMuteGuestOp-> failed: code = ")
                            .append(extraBaseResponse?.statusCode).append(",msg=")
                            .append(extraBaseResponse?.error?.message)
                    )
                )
                ErrorToaster.showError(
                    s.action as Context?,
                    extraBaseResponse?.error?.let { Throwable(it.message) }
                )
            }
            TraceLogger.end("MultiGuestUtil@525a.realAnchorMuteGuestOp\$1")
        }

        // kind=3 TeamPairNoneCoordinator$startQuickCoHostForTeamPair$2
        @JvmStatic
        fun handleTeamPairAutoMatchSuccess(s: InteractCallback, o: Any?) {
            TraceLogger.begin("TeamPairNoneCoordinator@ddaa.startQuickCoHostForTeamPair\$2")
            val baseResponse = o as BaseResponse<*>?
            (s.owner as TeamPairNoneState).apply {
                val additionId = s.mode
                val type = s.callback as EntranceType3?
                val extraParams = baseResponse?.data as AutoMatchResp.ResponseData?
                val item = s.extra as StartQuickCoHostParams?
                val resultCallback = item?.callback as ResultCallback30<SettingsResponse2>?
                Logger26.info(
                    "TeamPairNoneCoordinator",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("auto match call success, entranceType = ").append(type)
                            .append(", response = ").append(extraParams)
                    )
                )
                session.getMatchState().avatars = extraParams?.avatars
                if (extraParams != null) {
                    AvatarCache.update(extraParams)
                }
                session.updateSessionId((if (extraParams != null) extraParams!!.sessionId else null).toString())
                session.getDelegate().onAutoMatchSuccess(additionId, InviteType2.TEAM_PAIR)
                if (extraParams != null) {
                    val settingResponse = SettingsResponse2(extraParams!!.settings, extraParams!!.sessionId, 0, "")
                    resultCallback?.onSuccess(settingResponse)
                }
                AnchorCoHostMonitorCompanion.getInstance().reportAutoMatchSucceed(
                    additionId,
                    type!!.name,
                    false,
                    if (extraParams != null && extraParams!!.sessionId != null) extraParams!!.sessionId else "",
                    session.getMatchState().startTime,
                    session.getMatchState().requestTime
                )
                (s.action as Function0<*>).invoke()
                TraceLogger.end("TeamPairNoneCoordinator@ddaa.startQuickCoHostForTeamPair\$2")
            }
        }

        // kind=4 TeamPairNoneCoordinator$startQuickCoHostForTeamPair$3
        @JvmStatic
        fun handleTeamPairAutoMatchFailure(s: InteractCallback, payload: Any?) {
            TraceLogger.begin("TeamPairNoneCoordinator@ddaa.startQuickCoHostForTeamPair\$3")
            val th = payload as Throwable?
            (s.owner as TeamPairNoneState).apply {
                val additionId = s.mode
                val type = s.callback as EntranceType3?
                val resultCallback = (s.extra as StartQuickCoHostParams?)?.callback as ResultCallback30<SettingsResponse2>?
                Logger26.error(
                    "TeamPairNoneCoordinator",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("auto match result failed, entranceType = ")
                            .append(type).append(" throwable = ").append(th)
                    )
                )
                AnchorCoHostMonitorCompanion.getInstance().reportAutoMatchFailed(
                    type!!.name,
                    session.getMatchState().startTime,
                    session.getMatchState().requestTime,
                    th,
                    false,
                    additionId
                )
                resultCallback?.onFailure(1, th?.message ?: "", th)
                (s.action as Function0<*>).invoke()
                TraceLogger.end("TeamPairNoneCoordinator@ddaa.startQuickCoHostForTeamPair\$3")
            }
        }

        // kind=5 QuickCoHostStateNone$startQuickCoHost$4
        @JvmStatic
        fun handleQuickCoHostStartFailure(s: InteractCallback, payload: Any?) {
            TraceLogger.begin("QuickCoHostStateNone@7571.startQuickCoHost\$4")
            val th = payload as Throwable?
            LinkMicSessionApiCompanion.reportThrowable(
                th,
                AFwS238S0000000_13.`get$arr$`(243)
            )
            (s.owner as QuickCoHostNoneState).apply {
                val type = s.callback as EntranceType3?
                val additionId = s.mode
                val item = s.extra as InviteType2?
                val resultCallback = (s.action as StartQuickCoHostParams?)?.callback as ResultCallback30<SettingsResponse2>?
                Logger26.error(
                    "QuickCoHostStateNone",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("auto match result failed, entranceType = ")
                            .append(type).append(" throwable = ").append(th)
                    )
                )
                AnchorCoHostMonitorCompanion.getInstance().reportAutoMatchFailed(
                    "TYPE_INVITEE_LIST_DIALOG",
                    session.getMatchState().startTime,
                    session.getMatchState().requestTime,
                    th,
                    session.getScene() == CoHostScene.QUICK_RECOMMEND_DURING_COHOST,
                    0
                )
                resultCallback?.onFailure(1, th?.message ?: "", th)
                switchState(
                    CoHostStatus.NONE,
                    null,
                    AutoMatchFailReason.AUTO_MATCH_FAILED
                )
                ErrorToaster.handleException(DisplayUtils3.getHostContext(), th)
                session.getDelegate().onAutoMatchFailed(additionId, item, th ?: Exception())
                TraceLogger.end("QuickCoHostStateNone@7571.startQuickCoHost\$4")
            }
        }
    }

}
