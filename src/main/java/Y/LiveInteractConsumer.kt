package Y

import app.ui.AnchorCoHostMonitor
import app.ui.AnchorUserManager
import app.ui.ApiException4
import app.ui.ApiServerException
import app.ui.AvatarCache
import app.ui.CohostUtils2
import app.ui.CommonParamsFiller
import app.ui.Consumer2
import app.ui.CoHostScene
import app.ui.CountDownManager
import app.ui.CountDownSource
import app.ui.DataChannelHelper2
import app.ui.DeferredValue2
import app.ui.DisplayUtils3
import app.ui.ErrorToaster
import app.ui.EventTracker18
import app.ui.EventTracker19
import app.ui.ExtraBaseResponse
import app.ui.GuestToastUtils
import app.ui.InviteType2
import app.ui.LinkMicSessionApi
import app.ui.LinkUserHelper
import app.ui.LinkmicType
import app.ui.LiveInteractServices
import app.ui.LiveLogger2
import app.ui.ModeratorMuteGuestManager
import app.ui.QuickBattleCountDownManager
import app.ui.QuickCoHostCountDownManager
import app.ui.QuickCoHostNoneState
import app.ui.RivalsModelProvider
import app.ui.ResponseChecker
import app.ui.ResultCallback30
import app.ui.ScopedInjector
import app.ui.SettingsResponse2
import app.ui.StartQuickCoHostParams
import app.ui.StringBuilderUtils
import app.ui.ToastUtils
import app.ui.TimeUtils5
import app.ui.TraceLogger
import app.ui.UserNameFormatter
import app.ui.isTrue

import android.content.Context

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.karaoke.viewmodel.KaraokeAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.karaoke.widget.KaraokeAnchorWidget
import com.bytedance.android.live.liveinteract.multilive.model.GuestMicCameraManageResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.AutoMatchResp
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.RandomLinkMicOptimiseQuickInviteCountdownTimeSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.widget.Widget
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS540S0100000_13

open class LiveInteractConsumer(
        val model: Any?,
        val mode: Any?,
        val requestId: Int,
        val context: Any?,
        val method: Int
) : Consumer2<Any?> {

    final override fun accept(r: Any?) {
        when (method) {
            0 -> onManageViewerFailed(r)
            1 -> onModeratorMuteResult(r)
            2 -> onStartQuickCoHostResponse(r)
        }
    }

    private fun onManageViewerFailed(it: Any?) {
        TraceLogger.begin("KaraokeAnchorViewModel@ea0.manageViewerSingInternal\$2")
        val throwable: Throwable = it as Throwable
        val karaokeAnchorViewModel: KaraokeAnchorViewModel = model as KaraokeAnchorViewModel
        karaokeAnchorViewModel.isApplyingViewer = false
        DataChannelHelper2.logError("KaraokeAnchorViewModel", "manage viewer apply failed,", throwable)
        (mode as Function1<Throwable?, Any>?)?.invoke(throwable)
        if (requestId != 2 && requestId == 1) {
            val karaokeAnchorWidget: Widget = context as KaraokeAnchorWidget
            if (throwable is ApiServerException) {
                var errorCode = (throwable as ApiException4).getErrorCode()
                if (errorCode == 31101 || errorCode == 4004026 || errorCode == 4004029) {
                    val manager = ScopedInjector.instance.getInstance(
                            "MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?
                    if (manager != null) {
                        manager.fetchUserList("permit_failed", 4, null, null)
                    }
                    if (errorCode == 31101) {
                        val stringResource: String? = DisplayUtils3.getStringResource(R.string.oo0)

                        val simpleMap = HashMap<String, String?>()
                        CommonParamsFiller.fill(null, simpleMap)
                        simpleMap["user_type"] = "anchor"
                        simpleMap["msg_content"] = stringResource
                        simpleMap["msg_id"] = "pm_live_invitelimit"
                        simpleMap["extra"] = "accept_viewer_to_sing_toast"
                        EventTracker18.track(
                            "livesdk_toast_msg_show", simpleMap, null,
                            true
                        )
                    }
                }
            }
            if (karaokeAnchorWidget.isViewValid.isTrue) {
                ErrorToaster.showErrorRes(
                        karaokeAnchorWidget.context, throwable as Throwable?,
                        R.string.n68
                )
            }
        }
        TraceLogger.end("KaraokeAnchorViewModel@ea0.manageViewerSingInternal\$2")
    }

    private fun onModeratorMuteResult(it: Any?) {
        TraceLogger.begin("MultiGuestModeratorMuteGuestManager@34bb.realModeratorMuteGuestOp\$1")
        val baseResponse: ExtraBaseResponse<*>? = it as ExtraBaseResponse<*>?
        if (ResponseChecker.isSuccessResponse(baseResponse)) {
            val responseData: GuestMicCameraManageResponse.ResponseData? =
                    baseResponse?.data as GuestMicCameraManageResponse.ResponseData?
            val responseData2: GuestMicCameraManageResponse.ResponseData? = responseData
            if (responseData2 == null || !responseData2.ratelimit) {
                when (requestId) {
                    0 -> ToastUtils.show(
                            DisplayUtils3.getStringFormatted(R.string.p84, UserNameFormatter.format((model as LinkPlayerInfo?)?.mUser))
                    )
                    1 -> ToastUtils.show(
                            DisplayUtils3.getStringFormatted(R.string.p83, UserNameFormatter.format((model as LinkPlayerInfo?)?.mUser))
                    )
                    2 -> if (MultiGuestLiveShowConfigSetting.isOpenLiveShow()) {
                        val user: User? = (model as LinkPlayerInfo?)?.mUser
                        (context as ModeratorMuteGuestManager).showMuteToast(user)
                    } else {
                        val user2: User? = (model as LinkPlayerInfo?)?.mUser
                        (context as ModeratorMuteGuestManager).showMuteToast(user2)
                    }
                    3 -> {
                        val user3: User? = (model as LinkPlayerInfo?)?.mUser
                        if (!LinkUserHelper.isAudience()) {
                            GuestToastUtils.showStringToast(
                                    R.string.oxw, UserNameFormatter.format(user3)
                            )
                        } else {
                            ToastUtils.show(
                                    DisplayUtils3.getStringFormatted(
                                            R.string.p6h, UserNameFormatter.format(
                                            user3
                                    )
                                    )
                            )
                        }
                    }
                }
            } else {
                val longValue: Int = responseData2.expirationTime.toInt()
                val user4: User? = (model as LinkPlayerInfo?)?.mUser
                ToastUtils.show(
                        DisplayUtils3.getQuantityStringFormatted(
                                if (requestId == 1) R.plurals.nh else R.plurals.ni,
                                longValue,
                                UserNameFormatter.format(user4),
                                longValue.toString()
                        )
                )
            }
            LiveLogger2.getInstance().info(
                    "MultiGuestModeratorMuteGuestManager",
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("realModeratorMuteGuestOp-> success data ")
                                    .append(baseResponse?.data)
                    )
            )
        } else {
            LiveLogger2.getInstance().info(
                    "MultiGuestModeratorMuteGuestManager",
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("realModeratorMuteGuestOp-> failed: code = ")
                                    .append(baseResponse?.statusCode).append(",msg=")
                                    .append(baseResponse?.requestError?.message)
                    )
            )
            ErrorToaster.showError(
                    mode as Context?,
                    baseResponse?.requestError?.let { Throwable(it.message) })
        }
        TraceLogger.end("MultiGuestModeratorMuteGuestManager@34bb.realModeratorMuteGuestOp\$1")
    }

    private fun onStartQuickCoHostResponse(it: Any?) {
        TraceLogger.begin("QuickCoHostStateNone@7571.startQuickCoHost\$3")
        val baseResponse: BaseResponse<AutoMatchResp.ResponseData>? =
                it as BaseResponse<AutoMatchResp.ResponseData>?
        LinkMicSessionApi.Companion.traceResponse(
                baseResponse,
                AFwS238S0000000_13.`get$arr$`(242)
        )
        val model: QuickCoHostNoneState = model as QuickCoHostNoneState
        val inviteType: InviteType2? = mode as InviteType2?
        val startQuickCoHostParams: StartQuickCoHostParams? =
                context as StartQuickCoHostParams?
        val callback: ResultCallback30<SettingsResponse2>? = startQuickCoHostParams?.callback
        val data: AutoMatchResp.ResponseData? = baseResponse?.data
        model.context.getSessionInfo().avatars = data?.avatars
        data?.let { AvatarCache.cacheAvatars(it) }
        model.context.setSessionId("${data?.sessionId}")
        model.context.getDelegate().dispatchStart(requestId, inviteType)
        data?.let {
            callback?.onSuccess(
                SettingsResponse2(
                    it
                        .settings,
                    it.sessionId, 0, ""
                )
            )
        }
        val countDownPair: Pair<CountDownManager, CountDownSource> =
            if (model.context.getScene() == CoHostScene.QUICK_BATTLE) {
                Pair<CountDownManager, CountDownSource>(
                    QuickBattleCountDownManager,
                    CountDownSource.QUICK_BATTLE_START
                )
            } else {
                Pair<CountDownManager, CountDownSource>(
                    QuickCoHostCountDownManager,
                    CountDownSource.QUICK_CO_HOST_START
                )
            }
        val countDownManager: CountDownManager = countDownPair.first
        val countDownSource: CountDownSource = countDownPair.second
        val currentUserId: Long = CohostUtils2.getCurrentUserId()
        val countdownMs: Long = model.context.getSessionInfo().countdownMs
        val countdown = if (countdownMs > 0) countdownMs + (RandomLinkMicOptimiseQuickInviteCountdownTimeSetting.getValue() - TimeUtils5.serverTime()) else RandomLinkMicOptimiseQuickInviteCountdownTimeSetting.getValue()
        countDownManager.addCountDown(
            currentUserId, countdown, countDownSource,
            AwS540S0100000_13(model, 1040)
        )
        val monitorLazy: DeferredValue2<AnchorCoHostMonitor> =
            AnchorCoHostMonitor.instanceLazy
        val monitor: AnchorCoHostMonitor = RivalsModelProvider.get()
        val sessionStart: Long = model.context.getSessionInfo().sessionStart
        val sessionEnd: Long = model.context.getSessionInfo().sessionEnd
        val sessionId = data?.sessionId ?: ""
        monitor.reportAutoMatchSucceed(
            0, "TYPE_INVITEE_LIST_DIALOG",
            model.context
                .getScene() == CoHostScene.QUICK_RECOMMEND_DURING_COHOST, sessionId,
            sessionStart, sessionEnd
        )
        val value: CoHostScene? = model.context.getScene()
        val value2: CoHostScene? = CoHostScene.QUICK_BATTLE
        if (value == value2) {
            EventTracker19.reportLinkMicInvite(
                Room(), LinkmicType.QUICK_LINKMIC
                    .getValue(), inviteType, null, null, null,
                LiveInteractServices.getLiveMatchHelper().roomInfo.currentRoom, false, null
            )
        }
        TraceLogger.end("QuickCoHostStateNone@7571.startQuickCoHost\$3")
    }
}
