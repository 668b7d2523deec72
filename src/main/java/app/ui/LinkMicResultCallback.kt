/*
 * Receives the outcome of link-mic requests (channel readiness, layout switches, group and channel
 * leaves, channel creation, guest and anchor applies, invites, kick-out-all and game-link applies)
 * and turns each one into UI updates, data-channel values, shared setting changes and tracking
 * events. The constructor takes two untyped slots, extra and target. Each handler casts them to
 * the types its request needs, so the same slot holds a Context in one case and a session
 * controller or dialog in another. onSuccess and onFail route through the same type value. A type
 * outside 0 to 13 is dropped without any effect. Handlers also write process-wide state such as
 * LinkConfig, LiveInteractSettings and global data channels, so the order of steps inside a
 * handler matters to later readers of that state.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.api.LiveInviteGuestSelectedChannel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestApplySucceedEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestDirectApplySuccChannel
import com.bytedance.android.live.liveinteract.api.OnlyPushRtcEngineAlreadyCloseChannel
import com.bytedance.android.live.liveinteract.linkroom.QuickCoHostStatusChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorResumeSharedBgEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.OneTapGoLiveEventV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.LinkInRoomGuestApplySucceedFromAutoEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.QuickStartLayoutCreatedChannelEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownRemainTaskSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getPlaybookErrorCode
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.IAnchorQuickConnectAbility
import com.bytedance.android.live.liveinteract.multiguestv3.service.IMultiGuestV3InternalServiceV2
import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl
import com.bytedance.android.live.liveinteract.multihost.core.model.MHLeaveJoinGroupBizContent
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.game.linkmic.GameLinkApplyingChannel
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.android.livesdk.dataChannel.MultiGuestLiveSuspended
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkPreLiveInviteGuestEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSlardarMonitorOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlaybookNonMultiGuestConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveGroupChatEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAnchorQuickConnectSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceEnableFromCreateChannel
import java.util.UUID
import kotlin.jvm.internal.AwS24S0001000_13
import kotlin.jvm.internal.AwS37S0301000_13
import kotlin.jvm.internal.AwS609S0100000_13
import lambdas.ReservedUserRunnable
import org.json.JSONObject
import alrelin.linkmic.controller.LinkedUserInfo

// One callback class shared by several link-mic requests; type selects the handler pair.
open class LinkMicResultCallback(
    @JvmField var extra: Any?,
    @JvmField var target: Any?,
    @JvmField val type: Int
) : Observer<Any?> {

    /**
     * Success entry point. The value is passed on untyped, and each handler casts it to the result
     * model it expects, such as LeaveGroupResult, CreateChannelResult, InviteResult or
     * ApplyResult. Because the method is final, subclasses cannot change which handler a type
     * reaches.
     */
    final override fun onSuccess(value: Any?) {
        when (type) {
            0 -> onSuccessChannelReady(value)
            1 -> onSuccessSwitchLayout(value)
            2 -> onSuccessResetCount(value)
            3 -> onSuccessSettingSwitch(value)
            4 -> onSuccessLeaveGroupResult(value)
            5 -> onSuccessLeaveGroupNotify(value)
            6 -> onSuccessVoiceLeave(value)
            7 -> onSuccessCreateChannel(value)
            8 -> onSuccessApply(value)
            9 -> onSuccessInvite(value)
            10 -> onSuccessKickOutAll(value)
            11 -> onSuccessLeaveGameChannel(value)
            12 -> onSuccessGameApply(value)
            13 -> onSuccessAnchorApply(value)
        }
    }

    /**
     * Failure entry point. It keeps the same numbering as onSuccess, so type 7 pairs
     * onSuccessCreateChannel with onFailCreateChannel. Several failure handlers only log, and a
     * few rely on throwable alone and ignore error.
     */
    final override fun onFail(error: LinkCoreError, throwable: Throwable?) {
        when (type) {
            0 -> onFailShowErrorToast(error, throwable)
            1 -> onFailLogLayoutChange(error, throwable)
            2 -> onFailRunRunnable(error, throwable)
            3 -> onFailSettingLog(error, throwable)
            4 -> onFailNotifyErrorCallback(error, throwable)
            5 -> onFailLeaveGroup(error, throwable)
            6 -> onFailLeaveChannelLog(error, throwable)
            7 -> onFailCreateChannel(error, throwable)
            8 -> onFailApply(error, throwable)
            9 -> onFailInvite(error, throwable)
            10 -> onFailKickOutAll(error, throwable)
            11 -> onFailLeaveGameChannel(error, throwable)
            12 -> onFailGameApply(error, throwable)
            13 -> onFailAnchorApply(error, throwable)
        }
    }

    /**
     * Type 0 success. target must be a DataChannel or null, and the success value itself is never
     * read. The session is saved under the constant kind 2L with the current live id, which is the
     * same kind the failure path reports.
     */
    private fun onSuccessChannelReady(value: Any?) {
        AudienceUtils.saveChannelState(target as DataChannel?)
        AnchorPanelSettingsSaver.saveSession(2L, MultiGuestUtils.getLiveId())
    }

    /**
     * Type 0 failure. extra must be a non-null Context, because a null extra fails the cast before
     * any toast is shown. The toast text comes from the throwable when possible and falls back to
     * the given string resource.
     */
    private fun onFailShowErrorToast(error: LinkCoreError, throwable: Throwable?) {
        ErrorToaster.showError(
            extra as Context,
            throwable,
            R.string.vvd
        )
        // The error is reported under the same 2L kind and live id as the success path, so both
        // outcomes of one request share a key.
        AnchorPanelSettingsSaver.reportError(throwable, 2L, MultiGuestUtils.getLiveId())
    }

    /**
     * Type 1 success. target is a GameLinkGuestState, which is used only to build the log tag, and
     * extra is the Layout being applied. The success value is ignored.
     */
    private fun onSuccessSwitchLayout(value: Any?) {
        LinkMicALogger.i(
            12,
            (target as GameLinkGuestState).logTAG(1154),
            "switch layout since enableShowMultiGuestLayout ${(extra as Layout).layoutId}",
            null,
            null
        )
        // The switch silently does nothing when the multi-guest service has no link controller or
        // that controller has no layout controller. EmptyUnitFunction is passed as the completion
        // callback, so nothing waits on the switch result.
        LinkMicServices.getMultiGuestService().getLinkController()?.getLayoutController()
            ?.switchLayout((extra as Layout).layoutId, EmptyUnitFunction(), false, false, true, false)
    }

    /**
     * Type 1 failure only logs under a different tag number from the success path. No layout
     * change and no retry happen here.
     */
    private fun onFailLogLayoutChange(error: LinkCoreError, throwable: Throwable?) {
        LinkMicALogger.e(
            (target as GameLinkGuestState).logTAG(1263),
            "switch layout since enableShowMultiGuestLayout changePosition error",
            null,
            null
        )
    }

    /**
     * Type 2 success. The requesting flag is cleared before the ShowState callback runs, so the
     * callback already sees the request as finished. After that, each user id in extra is
     * reported.
     */
    private fun onSuccessResetCount(value: Any?) {
        LinkConfig.getInstance().setRequesting(false)
        (target as ShowState).callback?.run()
        val userIds = extra as List<*>?
        if (userIds != null) {
            for (number in userIds) {
                // Elements may be any Number, such as Int or Long, because toLong widens them. For
                // example, extra = [101, 202] gives two kick-out reports with reason "kickoff_all"
                // and two leave reports, each carrying -1L and the current layout value.
                val userId = (number as Number).toLong()
                GuestKickOutReporter.reportKickOut(userId, "kickoff_all")
                LinkManagerHolder.get()
                GuestKickOutReporter.reportLeave(userId, -1L, MultiGuestLinkManager.getLayoutValue(), null)
            }
        }
    }

    /**
     * Type 2 failure runs the same ShowState callback, so the caller is released on either
     * outcome. Unlike the success path, LinkConfig's requesting flag is not touched here, and no
     * user is reported.
     */
    private fun onFailRunRunnable(error: LinkCoreError, throwable: Throwable?) {
        (target as ShowState).callback?.run()
    }

    /**
     * Type 3 success performs the same layout switch as type 1, but the log tag is built from the
     * biz type value, the dialog name and 982, and target is not read. extra must again be a
     * Layout.
     */
    private fun onSuccessSettingSwitch(value: Any?) {
        LinkMicALogger.i(
            12,
            StringBuilder().apply {
                append(BizTypeEnum.BIZ.value)
                append("_MultiLiveAnchorSettingDialog_")
                append(982)
            }.toString(),
            "turn on to switch layout",
            null,
            null
        )
        LinkMicServices.getMultiGuestService().getLinkController()?.getLayoutController()
            ?.switchLayout((extra as Layout).layoutId, EmptyUnitFunction(), false, false, true, false)
    }

    /**
     * Type 3 failure uses tag number 993 instead of 982, so the success and failure logs can be
     * told apart.
     */
    private fun onFailSettingLog(error: LinkCoreError, throwable: Throwable?) {
        LinkMicALogger.e(
            StringBuilder().apply {
                append(BizTypeEnum.BIZ.value)
                append("_MultiLiveAnchorSettingDialog_")
                append(993)
            }.toString(),
            "turn on to switch layout changePosition error",
            null,
            null
        )
    }

    /**
     * Type 4 failure. extra is an optional GroupResultCallback, and the LinkCoreError code and
     * message are copied into a GroupError for it. target is not cleared on this path.
     */
    private fun onFailNotifyErrorCallback(error: LinkCoreError, throwable: Throwable?) {
        (extra as GroupResultCallback?)?.onError(GroupError(error.errorCode, error.errorMsg), throwable)
    }

    /**
     * Type 4 success. target must be a MultiHostCrossAdapterImpl, and it is cleared before the
     * callback is told, so the callback observes the cleared adapter.
     */
    private fun onSuccessLeaveGroupResult(value: Any?) {
        val result = value as LeaveGroupResult
        (target as MultiHostCrossAdapterImpl).clear()
        val callback = extra as GroupResultCallback?
        if (callback != null) {
            // A missing log id becomes an empty string. When cohostRespExtra is absent, the
            // feedback fields of the content keep their defaults instead of failing.
            val logId = result.logId ?: ""
            val cohostRespExtra = result.cohostRespExtra
            val content = MHLeaveJoinGroupBizContent()
            if (cohostRespExtra != null) {
                content.feedbackShowReason = cohostRespExtra.feedbackShowReason
                content.feedbackContentType = cohostRespExtra.feedbackContentType
            }
            callback.onSuccess(GroupOperationResult(logId, content))
        }
        // The co-host change is reported even when no callback was given. It reads the adapter's
        // channel after clear() has run.
        CoHostEventReporter.onCoHostChanged(0, 0, (target as MultiHostCrossAdapterImpl).channel, "onCohostEnd")
    }

    /**
     * Type 5 failure. Here the roles are swapped: target is the downstream Observer and extra is
     * the adapter. The caller's observer hears of the failure before leaveGroupDone runs, and the
     * failure is passed to leaveGroupDone as the flag true.
     */
    private fun onFailLeaveGroup(error: LinkCoreError, throwable: Throwable?) {
        LiveLogger.w("MultiHostCrossAdapter", "leaveGroup" + ", onFail, error = " + error)
        (target as Observer<Any?>?)?.onFail(error, throwable)
        (extra as MultiHostCrossAdapterImpl).leaveGroupDone("leaveGroup", true, false)
    }

    /**
     * Type 5 success forwards the raw value to the downstream observer first. It then logs and
     * posts the "leave" co-host status on the adapter's channel, and it skips the post when the
     * adapter has no channel.
     */
    private fun onSuccessLeaveGroupNotify(value: Any?) {
        (target as Observer<Any?>?)?.onSuccess(value)
        LiveLogger.w("MultiHostCrossAdapter", "leaveGroup" + ", onSuccess, value = " + value)
        (extra as MultiHostCrossAdapterImpl).channel
            ?.postValue(QuickCoHostStatusChangeEvent::class.java, "leave")
    }

    /**
     * Type 6 failure only logs the throwable's message, which is null when no throwable was given.
     * The player list is left unchanged.
     */
    private fun onFailLeaveChannelLog(error: LinkCoreError, throwable: Throwable?) {
        LinkMicALogger.e(
            "VoiceChatWatchPresenter",
            "leave channel failed for leave_source_when_enter_room,",
            throwable?.message,
            null
        )
    }

    /**
     * Type 6 success. The current user is removed from the LinkPlayerList in target before the
     * apply result is tracked with result code 6 and reason "10011".
     */
    private fun onSuccessVoiceLeave(value: Any?) {
        ListGuestUtils.removeUser(target as LinkPlayerList?, UserService.getInstance().user().currentUserId)
        LiveLogger.i("VoiceChatWatchPresenter", "leave channel succ for leave_source_when_enter_room")
        val sessionId = MultiGuestServiceUtils.getSessionId(LinkMicServices.getMultiGuestService())
        val linkMicId = MultiGuestServiceUtils.getLinkMicId(LinkMicServices.getMultiGuestService())
        val owner = (extra as VoiceChatWatchPresenter).room.owner
        // The follow status falls back to 0 when the room has no owner or the owner has no follow
        // info, so tracking still runs.
        val followStatus = owner?.followInfo?.followStatus ?: 0L
        LinkManagerHolder.get()
        MultiGuestTracker.trackApplyResult(
            sessionId,
            linkMicId,
            6,
            "10011",
            followStatus,
            MultiGuestLinkManager.getLayoutValue(),
            ReportParamsProvider.getParams()
        )
    }

    /**
     * Type 7 failure. extra must be a LinkSessionController and target the optional PageOpenSource
     * that started channel creation. The steps run in this order: mark the push engine as closed,
     * log the throwable, handle error code 31011, and finally tell the view and clear the reserved
     * user.
     */
    private fun onFailCreateChannel(error: LinkCoreError, throwable: Throwable?) {
        InteractLogger.i("LinkControlPresenter", "createChannel failed-->" + error)
        val controller = extra as LinkSessionController
        val channel = controller.dataChannel
        // The engine-closed marker is written only while the controller is applying and the source
        // is AUTO_START or ACTIVITY_PAGE_OPEN. A user-started creation leaves that channel value
        // untouched.
        if (channel != null && controller.applying) {
            val source = target as PageOpenSource?
            if (source == PageOpenSource.AUTO_START || source == PageOpenSource.ACTIVITY_PAGE_OPEN) {
                channel.putValue(OnlyPushRtcEngineAlreadyCloseChannel::class.java, "create_channel_failed")
            }
        }
        if (throwable != null) {
            (extra as LinkSessionController).logThrowable(throwable)
        }
        // An ApiServerException with code 31011 takes its own branch. It opens the live-interact
        // prompt and returns, so onCreateChannelFailed is not called and ReservedUserChannel keeps
        // its value.
        if (throwable is ApiServerException && throwable.errorCode == 31011) {
            val sessionController = extra as LinkSessionController
            if (sessionController.mView != null) {
                var panelHost: LinkPanelHost? = null
                val dataChannel = sessionController.dataChannel
                if (dataChannel != null) {
                    // The panel host is read from the data channel when one exists. Otherwise it
                    // is passed on as null.
                    panelHost = dataChannel.getValue(LinkMicPanelHostKey::class.java) as LinkPanelHost?
                }
                // mView is cast to LinkView to get a context. The prompt is shown only when both
                // the context and the view as a LifecycleOwner are present.
                val context = (sessionController.mView as LinkView).context
                val view: LifecycleOwner? = sessionController.mView
                if (context != null && view != null) {
                    CollectionUtil.showLiveInteract(
                        context,
                        view,
                        AwS24S0001000_13(2, 0),
                        AwS37S0301000_13(context, view, panelHost, 2, 0)
                    )
                }
            }
            // The early return applies even when mView is null and no prompt was shown, so a 31011
            // failure never reaches the generic failure handling below.
            return
        }
        (extra as LinkSessionController).mView?.onCreateChannelFailed(target as PageOpenSource?, throwable)
        (extra as LinkSessionController).dataChannel?.setValue(ReservedUserChannel::class.java, null)
    }

    /**
     * Type 7 success, run after the anchor's multi-guest channel is created. It reports how the
     * channel was opened, notifies the anchor service, and then replays state from
     * result.resumeResp, feature by feature and each behind its own setting. After that it sets
     * the Let's Dance flag, replays the reserved user, batch-invites and group-chat-invites
     * guests, checks resume without guests, asks for the quick start layout and refreshes fan
     * tickets. extra must be a LinkSessionController and target the optional PageOpenSource.
     */
    private fun onSuccessCreateChannel(value: Any?) {
        val result = value as CreateChannelResult
        ALogService.getInstance()
        ALogger.i((extra as LinkSessionController).tag, "initAndTurnOnMultiGuest -> $result")
        // Only USER_CLICK counts as "manual". Every other source, including null, is reported as
        // "auto".
        if (target as PageOpenSource? == PageOpenSource.USER_CLICK) {
            val eventParams = HashMap<String, String>()
            EventParamUtils.fillCommon(eventParams)
            eventParams["open_method"] = "manual"
            EventParamUtils.report("livesdk_anchor_guest_connection_open", eventParams, true)
        } else {
            val eventParams = HashMap<String, String>()
            EventParamUtils.fillCommon(eventParams)
            eventParams["open_method"] = "auto"
            EventParamUtils.report("livesdk_anchor_guest_connection_open", eventParams, true)
        }
        // The anchor service hears about the created channel before the view re-enables linking
        // and gets onRequestCancelled, so the view's reaction can rely on the service having the
        // result.
        val anchorService = LinkServiceLocator.getAnchorService()
        anchorService?.onChannelCreated(result)
        val controllerView = (extra as LinkSessionController).mView
        if (controllerView != null) {
            val container = ViewAbilityUtils.getAbilityContainer(controllerView)
            if (container != null) {
                ViewAbilityUtils.setLinkEnabled(container, true)
            }
            // The request UI is closed here on success, and the source is passed along so the view
            // can tell how the request began.
            controllerView.onRequestCancelled(target as PageOpenSource?)
        }
        // The live show is resumed only in V1 mode, and only when the resume data says a show is
        // running and carries show content. The log line is written even when no live-show service
        // is available.
        if (MultiGuestLiveShowSetting.isV1()) {
            val resumeResp = result.resumeResp
            if (resumeResp != null) {
                val resumeRespInner = resumeResp.multiGuestRespExtra
                if (resumeRespInner != null) {
                    val data = resumeRespInner.data
                    if (data != null && data.isShowing && data.showContent != null) {
                        val liveShowService = LiveShowServiceProvider.get()
                        if (liveShowService != null) {
                            liveShowService.resumeShow(data.showContent)
                        }
                        LiveLogger.i("live_show_resume", "resume callback liveShowService: $liveShowService")
                    }
                }
            }
        }
        // Countdown contents are replayed only when the countdown setting is on. Each resume step
        // reads resumeResp.multiGuestRespExtra.data separately and skips quietly at any missing
        // level.
        if (CountdownSetting.isEnabled()) {
            val resumeResp = result.resumeResp
            if (resumeResp != null) {
                val resumeRespInner = resumeResp.multiGuestRespExtra
                if (resumeRespInner != null) {
                    val data = resumeRespInner.data
                    if (data != null && data.countdownContents != null) {
                        val countdownService = CountdownServiceProvider.get()
                        if (countdownService != null) {
                            countdownService.resume(data.countdownContents)
                        }
                        LiveLogger.i("countdown_resume", "resume callback countdownService: $countdownService")
                    }
                }
            }
        }
        // The guest showdown is resumed whenever that remaining-task setting is on and the resume
        // data carries showdown content. A missing service is skipped without logging.
        if (MultiGuestGuestShowdownRemainTaskSetting.isRemainTaskOpenExcludeMinGuestCount()) {
            val resumeResp = result.resumeResp
            if (resumeResp != null) {
                val resumeRespInner = resumeResp.multiGuestRespExtra
                if (resumeRespInner != null) {
                    val data = resumeRespInner.data
                    if (data != null) {
                        val content = data.guestShowdownContent
                        if (content != null) {
                            val showdownService = GuestShowdownServiceProvider.get()
                            showdownService?.resume(content)
                        }
                    }
                }
            }
        }
        LiveLogger.i("LinkControlPresenter", "resumeTextHeader")
        // The text-header gate takes the controller's applying flag, so the same resume data may
        // be used or ignored depending on whether the anchor is applying.
        if (TextHeaderSetting.isEnabled((extra as LinkSessionController).applying)) {
            val resumeResp = result.resumeResp
            if (resumeResp != null) {
                val resumeRespInner = resumeResp.multiGuestRespExtra
                if (resumeRespInner != null) {
                    val data = resumeRespInner.data
                    if (data != null) {
                        val content = data.textHeaderContent
                        if (content != null) {
                            val textHeaderService = TextHeaderServiceProvider.get()
                            if (textHeaderService != null) {
                                textHeaderService.resume(content)
                            }
                        }
                    }
                }
            }
        }
        // Countdown-for-all has no setting gate. It is replayed whenever the resume data contains
        // it, and the log line is written even when no service is available.
        val resumeResp = result.resumeResp
        if (resumeResp != null) {
            val resumeRespInner = resumeResp.multiGuestRespExtra
            if (resumeRespInner != null) {
                val data = resumeRespInner.data
                if (data != null && data.countdownForAllContent != null) {
                    val countDownForAllService = CountDownForAllHelper.getService()
                    countDownForAllService?.resume(data.countdownForAllContent)
                    LiveLogger.i(
                        "count_down_for_all_resume",
                        "resume callback countDownForAllService: $countDownForAllService"
                    )
                }
            }
        }
        // The Let's Dance flag is true only when socialGameAvailable contains the value 1000. For
        // example, [1000, 5] gives true, while [5], an empty list or missing create data gives
        // false, so the channel always receives a value.
        val createExtra = result.multiGuestRespExtra
        val createData = createExtra?.responseData
        if (createExtra != null && createData != null && !createData.socialGameAvailable.isEmpty()) {
            val contains = result.multiGuestRespExtra.responseData.socialGameAvailable.contains(1000)
            LiveLogger.i(
                "LinkControlPresenter",
                "Let's dance Enable: " + contains + ". " + result.multiGuestRespExtra.responseData.socialGameAvailable
            )
            (extra as LinkSessionController).dataChannel
                ?.putValue(MultiLetsDanceEnableFromCreateChannel::class.java, contains)
        } else {
            LiveLogger.i("LinkControlPresenter", "Let's dance Enable: false")
            (extra as LinkSessionController).dataChannel
                ?.putValue(MultiLetsDanceEnableFromCreateChannel::class.java, false)
        }
        // Playbook resume runs only when the first playbook setting is on, the V2 setting is off,
        // and the non-multi-guest switch is off. In any other combination, an active playbook in
        // the resume data is ignored here.
        if (PlaybookSetting.isEnabled() && !PlaybookV2Setting.isEnabled()
            && !LinkMicPlaybookNonMultiGuestConfigSetting.isCodeTechSwitchForAndroidEnable()
        ) {
            val playbookResumeResp = result.resumeResp
            if (playbookResumeResp != null) {
                val resumeRespInner = playbookResumeResp.multiGuestRespExtra
                if (resumeRespInner != null) {
                    val data = resumeRespInner.data
                    if (data != null && data.activePlaybook != null) {
                        val service: BasePlaybookService? =
                            PlaybookServiceProvider.get((extra as LinkSessionController).dataChannel)
                        if (service != null) {
                            val activePlaybook = data.activePlaybook
                            LinkMicALogger.i(
                                12,
                                LogTagUtils.tag(0, "PlaybookAnchorServiceV2"),
                                "resumeForMultiGuest, activePlayId=${activePlaybook?.playId}",
                                null,
                                null
                            )
                            // The view model must be a PlaybookAnchorViewModel or null. When it is
                            // null, only the service log line below is written.
                            val viewModel = service.viewModel as PlaybookAnchorViewModel?
                            if (viewModel != null && activePlaybook != null) {
                                val anchorModel = viewModel.anchorModel
                                LinkMicALogger.i(
                                    12,
                                    LogTagUtils.tag(0, "PlaybookAnchorModel"),
                                    "resumeLiveForMultiGuest, activePlayId=${activePlaybook.playId}",
                                    null,
                                    null
                                )
                                // The tracker's enter source and method are set before resumePlay,
                                // so any events fired during the resume carry "auto_apply" and
                                // "live_stop_continue".
                                PlaybookTracker.enterFrom = "auto_apply"
                                PlaybookTracker.enterMethod = "live_stop_continue"
                                // resumePlay runs first, and updatePlaybook is applied only when
                                // the active play carries a playbook object.
                                anchorModel.resumePlay(activePlaybook, "resumeLiveForMultiGuest", false)
                                val playbook = activePlaybook.playbook
                                if (playbook != null) {
                                    anchorModel.updatePlaybook(playbook)
                                }
                            }
                        }
                        LiveLogger.i("playbook_resume", "resume callback iPlaybookAnchorService: $service")
                    }
                }
            }
        }
        // Quick-connect auto approval is restored only when the setting is on and
        // quickCallAutoApprove equals 1.
        if (MultiGuestAnchorQuickConnectSetting.isEnable()) {
            val quickResumeResp = result.resumeResp
            if (quickResumeResp != null) {
                val resumeRespInner = quickResumeResp.multiGuestRespExtra
                if (resumeRespInner != null) {
                    val data = resumeRespInner.data
                    if (data != null && data.quickCallAutoApprove == 1) {
                        // The start time is stored in QuickCallStartTimeChannel before the ability
                        // is looked up, so it is saved even when no ability container or
                        // quick-connect ability exists.
                        LiveLogger.i("LinkControlPresenter", "onResume  QUICK_CALL_AUTO_APPROVE_START")
                        (extra as LinkSessionController).dataChannel?.setValue(
                            QuickCallStartTimeChannel::class.java,
                            result.resumeResp.multiGuestRespExtra.data.quickCallAutoApproveStartMs
                        )
                        val abilityChannel = (extra as LinkSessionController).dataChannel
                        if (abilityChannel != null && abilityChannel.getValue(AbilityContainerKey::class.java) != null) {
                            // The ability is looked up in the container stored under
                            // AbilityContainerKey. Auto approval restarts from the saved start
                            // time instead of from now.
                            val ability = AbilityFinder.find(
                                (extra as LinkSessionController).dataChannel
                                    .getValue(AbilityContainerKey::class.java) as AbilityContainer?,
                                IAnchorQuickConnectAbility::class.java,
                                null
                            )
                            if (ability != null) {
                                LiveLogger.i("LinkControlPresenter", "onResume  ability != null")
                                ability.getViewModel()
                                    .startAutoApprove(result.resumeResp.multiGuestRespExtra.data.quickCallAutoApproveStartMs)
                            } else {
                                LiveLogger.i("LinkControlPresenter", "onResume  ability = null")
                            }
                        }
                    }
                }
            }
        }
        val multiGuestRespExtra = result.multiGuestRespExtra
        if (multiGuestRespExtra != null) {
            val responseData = multiGuestRespExtra.responseData
            if (responseData != null) {
                // The response sticker id goes through StickerRecorder.getBackground. When that
                // returns empty, neither the shared-background event nor ModeratorDataBridge is
                // written.
                val bgStickerId = StickerRecorder.getBackground(responseData.backgroundStickerId)
                if (!TextUtils.isEmpty(bgStickerId)) {
                    val channel = (extra as LinkSessionController).dataChannel
                    if (channel != null) {
                        channel.postValue(AnchorResumeSharedBgEvent::class.java, bgStickerId)
                        (extra as LinkSessionController).dataChannel.setValue(ModeratorDataBridge::class.java, bgStickerId)
                    }
                }
            }
        }
        // A reserved user saved on the data channel is replayed 1000 ms later on the main looper.
        val channel = (extra as LinkSessionController).dataChannel
        if (channel != null && channel.getValue(ReservedUserChannel::class.java) != null) {
            val reservedUser = (extra as LinkSessionController).dataChannel
                .getValue(ReservedUserChannel::class.java) as ListByTypeResponse.ReservedUser?
            if (reservedUser != null) {
                // The runnable is handed this callback and the reserved user. The channel entry is
                // cleared right after scheduling, so a later success does not schedule it again.
                HandlerUtils.postDelayed(
                    1000L,
                    BPEAHandler(Looper.getMainLooper()),
                    ReservedUserRunnable(this, reservedUser, 64)
                )
                (extra as LinkSessionController).dataChannel.setValue(ReservedUserChannel::class.java, null)
            }
        }
        // Pre-live guest invites run only when the controller has both a view and a data channel.
        // The view must be a LifecycleOwner, because the task is launched in its lifecycle
        // coroutine scope and so ends with that lifecycle.
        if (LiveSdkPreLiveInviteGuestEnableSetting.isEnable()) {
            val controller = extra as LinkSessionController
            if (controller.mView != null && controller.dataChannel != null) {
                LiveLogger.i("LinkControlPresenter", "batchInviteGuest, lifeCycle:\${getViewInterface().getLifecycle()}")
                val lifecycle = ((extra as LinkSessionController).mView as LifecycleOwner).lifecycle
                // The selected guests are read from the global data channel, not the controller's
                // own channel. A null selection and an empty user list both log the same
                // "selectedData is empty" message.
                val selected = DataChannelGlobal.instance
                    .getValue(LiveInviteGuestSelectedChannel::class.java) as SelectedGuestData?
                if (selected != null) {
                    val list: List<User>? = selected.users
                    if (list != null && !list.isEmpty()) {
                        if (lifecycle != null) {
                            val scope: LifecycleCoroutineScope? = lifecycle.coroutineScope
                            if (scope != null) {
                                CoroutineLauncher.launch(scope, null, null, BatchInviteGuestTask(null), 3)
                            }
                        }
                    } else {
                        LiveLogger.i("MultiGuestUtil", "batchInviteGuest, selectedData is empty")
                    }
                } else {
                    LiveLogger.i("MultiGuestUtil", "batchInviteGuest, selectedData is empty")
                }
            }
        }
        // While the user is in a group chat, this return ends the whole handler. The
        // resume-without-guest check, the quick start layout request and the fan-ticket refresh
        // below are skipped as well.
        if (LiveGroupChatEnableSetting.enable()) {
            if (GroupChatStatus.isInGroupChat()) {
                return
            }
            val global = DataChannelGlobal.instance
            // The group-chat invite replay needs a one-tap go-live event in the global channel.
            // That event is re-posted on the controller's channel as OneTapGoLiveEventV2 before
            // any invite tracking.
            val goLiveEvent = global.getValue(OneTapGoLiveChannel::class.java)
            if (goLiveEvent != null) {
                val groupChannel = (extra as LinkSessionController).dataChannel
                if (groupChannel != null) {
                    groupChannel.postValue(OneTapGoLiveEventV2::class.java, goLiveEvent)
                    val bundle = global.getValue(BundleSetting::class.java) as Bundle?
                    if (bundle != null) {
                        // The invitee ids come from the global Bundle under
                        // "invite_guest_uid_list". Each id is parsed with
                        // CastLongProtector.parseLong for the tracker calls, while the raw string
                        // is kept as the event's toUserId.
                        val uidList = bundle.getStringArrayList("invite_guest_uid_list")
                        if (!CollectionUtils.isEmpty(uidList)) {
                            // The panel name falls back to "panel_Golive" when no multi-guest data
                            // holder is available.
                            val panelName = if (MultiGuestDataHolderProvider.get() != null) {
                                MultiGuestDataHolderProvider.get()!!.getPanelName()
                            } else {
                                "panel_Golive"
                            }
                            // Each uid produces two invite reports, one as "chat_live" and one as
                            // "outside_live_room", plus one anchor event and one multi-guest
                            // invite track.
                            for (uid in uidList!!) {
                                InviteTracker.report(0, "chat_live", CastLongProtector.parseLong(uid), "room")
                                val event = AnchorEventBuilder("anchorLiveHome", "emptyGuideInviteOutRoomFriend")
                                event.toUserId = uid
                                event.send()
                                val userId = CastLongProtector.parseLong(uid)
                                LinkManagerHolder.get()
                                MultiGuestTracker.trackInvite(
                                    userId, MultiGuestLinkManager.getLayoutValue(), "chat_live", "", "", 0, 0,
                                    false, -1, panelName, false, false, "0", false, null, null, false
                                )
                                InviteTracker.report(0, "outside_live_room", CastLongProtector.parseLong(uid), "room")
                            }
                        }
                    }
                }
            }
        }
        // A resume started by AUTO_START or ACTIVITY_PAGE_OPEN while applying is marked as failed
        // on the engine-closed channel when no interact service exists or it reports no linked
        // guest.
        if ((extra as LinkSessionController).applying) {
            val source = target as PageOpenSource?
            if (source == PageOpenSource.AUTO_START || source == PageOpenSource.ACTIVITY_PAGE_OPEN) {
                val interactService = ServiceManager.getService(IInteractService::class.java)
                if (interactService == null || !interactService.hasLinkedGuest()) {
                    LiveLogger.i("linkmic_anchor_resume", "resume failed")
                    (extra as LinkSessionController).dataChannel
                        ?.putValue(OnlyPushRtcEngineAlreadyCloseChannel::class.java, "resume_broadcastfailed_without_guest")
                }
            }
        }
        // The quick start layout is re-opened unless this is a resume that already has more than
        // one linked user. For example, isResume with 2 linked users gives false, while 1 user, no
        // user list, or a fresh create gives true.
        var needReOpenLayoutForResume = true
        val linkedResumeResp = result.resumeResp
        if (result.isResume && linkedResumeResp != null) {
            val linkedUserInfo: List<LinkedUserInfo>? = linkedResumeResp.linkedUserInfo
            if (linkedUserInfo != null && linkedUserInfo.size > 1) {
                needReOpenLayoutForResume = false
            }
        }
        LiveLogger.i(
            "LinkControlPresenter",
            "QuickStartLayout needReOpenLayoutForResume:$needReOpenLayoutForResume"
        )
        if (needReOpenLayoutForResume) {
            val layoutChannel = (extra as LinkSessionController).dataChannel
            if (layoutChannel != null) {
                // The delay is 2000 ms only for RESTART_AFTER_CO_HOST and 0 ms for every other
                // source, including null. It is written to GameLinkRestartHolder before the event
                // is posted, so handlers of QuickStartLayoutCreatedChannelEvent can read it.
                val delayResume = if (target as PageOpenSource? != PageOpenSource.RESTART_AFTER_CO_HOST) 0L else 2000L
                layoutChannel.setValue(GameLinkRestartHolder::class.java, delayResume)
                (extra as LinkSessionController).dataChannel.postEvent(QuickStartLayoutCreatedChannelEvent::class.java)
            }
        }
        // Fan tickets are refreshed only when the optimization is enabled and a provider exists.
        // The provider must be a FanTicketAbility.
        if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled() && FanTicketAbilityProvider.getFanTicketProvider() != null) {
            (FanTicketAbilityProvider.getFanTicketProvider() as FanTicketAbility).refreshTickets()
        }
    }

    /**
     * Type 9 failure. extra must be an InviteRequest. Its optional config callback receives a
     * result that is marked failed and carries the unified page key, the error code and the
     * throwable and its message.
     */
    private fun onFailInvite(error: LinkCoreError, throwable: Throwable?) {
        val request = extra as InviteRequest
        val callback = request.config.callback
        val executeResult = InviteExecuteResult(
            request.getTargetInfo(),
            PageOpenInfoKey.UNIFIED,
            false,
            error.errorCode,
            throwable?.message,
            throwable,
            null
        )
        callback?.invoke(executeResult)
    }

    /**
     * Type 9 success hands the same callback a successful result with no error fields and the
     * invite result's origin data attached.
     */
    private fun onSuccessInvite(value: Any?) {
        val result = value as InviteResult
        val request = extra as InviteRequest
        val callback = request.config.callback
        val executeResult = InviteExecuteResult(
            request.getTargetInfo(),
            PageOpenInfoKey.UNIFIED,
            true,
            null,
            null,
            null,
            result.originData
        )
        callback?.invoke(executeResult)
    }

    /**
     * Type 10 failure only logs the error. The kick-out dialog stays open and hasKickedOutAll is
     * not set.
     */
    private fun onFailKickOutAll(error: LinkCoreError, throwable: Throwable?) {
        LiveLogger.i("kick_out_all", "MultiLiveAsAnchorListDialogV2_kickOutAll onFail error:$error")
    }

    /**
     * Type 10 success. target must be the anchor list dialog, and it is dismissed and removed from
     * DialogStack before the kicked users are reported.
     */
    private fun onSuccessKickOutAll(value: Any?) {
        LiveLogger.i("kick_out_all", "MultiLiveAsAnchorListDialogV2_kickOutAll onSuccess value:$value")
        val dialog = target as MultiLiveAsAnchorListDialogV2
        dialog.dismiss()
        DialogStack.remove(dialog)
        // The per-user reporting matches type 2: each Number in extra gives one "kickoff_all"
        // kick-out report and one leave report with -1L. The dialog's hasKickedOutAll flag is set
        // only after all reports are sent.
        val userIds = extra as List<*>?
        if (userIds != null) {
            for (number in userIds) {
                val userId = (number as Number).toLong()
                GuestKickOutReporter.reportKickOut(userId, "kickoff_all")
                LinkManagerHolder.get()
                GuestKickOutReporter.reportLeave(userId, -1L, MultiGuestLinkManager.getLayoutValue(), null)
            }
        }
        (target as MultiLiveAsAnchorListDialogV2).hasKickedOutAll = true
    }

    /**
     * Type 11 failure. extra must be a GameLinkGuestPresenter, which formats the throwable into
     * the log line.
     */
    private fun onFailLeaveGameChannel(error: LinkCoreError, throwable: Throwable?) {
        LinkLogger.log(
            "GameLinkGuestPresenter",
            "leave channel failed, " + (extra as GameLinkGuestPresenter).describeError(throwable),
            false
        )
    }

    /**
     * Type 11 success removes the current user from target's player list. Removal goes through the
     * iterator so the list can be changed during the walk, and every matching entry is dropped,
     * not only the first.
     */
    private fun onSuccessLeaveGameChannel(value: Any?) {
        LinkLogger.log("GameLinkGuestPresenter", "leave channel succeed", false)
        val holder = target as LinkPlayerListHolder
        val currentUserId = UserService.getInstance().user().currentUserId
        val iterator = holder.getPlayers().iterator()
        while (iterator.hasNext()) {
            if ((iterator.next() as LinkPlayerInfo).mUser.id == currentUserId) {
                iterator.remove()
            }
        }
    }

    /**
     * Type 12 failure. The applying channel flag is reset and the guest view is told before
     * isApplying is cleared. When there is no apply listener, the method returns before the
     * warning log.
     */
    private fun onFailGameApply(error: LinkCoreError, throwable: Throwable?) {
        val presenter = target as GameLinkInteractDialogPresenter
        presenter.dataChannel?.putValue(GameLinkApplyingChannel::class.java, false)
        (presenter.guestLinkPresenter?.mView as GuestApplyView?)?.onGameApplyFailed(GameApplyFailedEvent(throwable))
        val dialogPresenter = target as GameLinkInteractDialogPresenter
        dialogPresenter.isApplying = false
        val listener = dialogPresenter.applyListener ?: return
        listener.onFailed(throwable)
        LiveLogger.w("GameLinkInteractDialogPresenter", "guest apply failed throwable:$throwable")
    }

    /**
     * Type 12 success. Both isApplying and the applying channel flag are cleared first, so they
     * are reset even when a punishment notice stops the rest of the handler.
     */
    private fun onSuccessGameApply(value: Any?) {
        val result = value as ApplyResult
        val presenter = target as GameLinkInteractDialogPresenter
        presenter.isApplying = false
        presenter.dataChannel?.putValue(GameLinkApplyingChannel::class.java, false)
        val responseData = responseData(result)
        val linkPresenter = (target as GameLinkInteractDialogPresenter).guestLinkPresenter
        // When the guest link presenter consumes the perception info as a punishment notice,
        // nothing else runs: no permission update, no follow sync and no apply event.
        if (linkPresenter == null || !linkPresenter.onInterceptPunishedMessageNew(responseData?.perceptionInfo)) {
            LinkLogger.log(
                "GameLinkInteractDialogPresenter",
                "linkPermissionType = ${responseData?.linkTypePermission}",
                false
            )
            if (responseData != null) {
                // DataHolderProvider.get() is asserted non-null here and again for
                // connected_guest_cnt, so this path requires a data holder to exist.
                DataHolderProvider.get()!!.setLinkTypePermission(responseData.linkTypePermission)
            }
            val params = extra as GuestApplyParams?
            if (BooleanUtils.isTrue(params?.needFollow)) {
                val followPresenter = target as GameLinkInteractDialogPresenter
                val pair = FollowPair()
                // The follow status is 2 when the owner is a follower and 1 otherwise. followType
                // copies it, and a missing owner gives user id 0.
                pair.followStatus = if (BooleanUtils.isTrue(followPresenter.room?.owner?.isFollower)) 2 else 1
                pair.userId = followPresenter.room?.owner?.id ?: 0L
                pair.followType = pair.followStatus
                UserService.getInstance().user().updateFollowPair(pair)
            }
            val state = target as GameLinkInteractDialogPresenter
            // Permission handling and the apply event run only when an apply listener is
            // registered. Without one, the success ends after the follow sync.
            if (state.applyListener != null) {
                // A permission of 2 resets the link state. The toast and upgrade notice appear
                // only when linkType was not already 2, so an upgrade that is reported again does
                // not toast again.
                if (responseData != null && responseData.linkTypePermission == 2L) {
                    state.getDataHolder()?.resetLinkState()
                    if (state.linkType != 2) {
                        ToastUtils.show(ContextHolder.get().getString(R.string.p9s))
                        PermissionUpgradeNotifier.notifyUpgrade()
                    }
                    state.linkType = 2
                }
                LiveInteractSettings.get().setAudience(1)
                val settings = LiveInteractSettings.get()
                val current = target as GameLinkInteractDialogPresenter
                settings.roomState = current.linkType
                val followStatus = current.room?.owner?.followInfo?.followStatus ?: 0L
                val map = HashMap<String, String?>()
                map["guest_connection_type"] = "voice"
                // weight_decay_type is always "-1" and anchor_relationship is the owner's follow
                // status, which defaults to 0.
                map["weight_decay_type"] = (-1).toString()
                map["anchor_relationship"] = followStatus.toString()
                if (!TextUtils.isEmpty(LinkRequestPage.requestPage)) {
                    map["request_page"] = LinkRequestPage.requestPage
                }
                val holder = DataHolderProvider.get()
                if (holder != null) {
                    map["guest_permission"] = holder.getGuestPermission()
                }
                map["link_id"] = MultiGuestServiceUtils.getLinkMicId(
                    ServiceManager.getService(IMultiGuestV3InternalServiceV2::class.java)
                )
                map["apply_connection_type"] = "0"
                map["request_platform"] = "room"
                map["connected_guest_cnt"] = DataHolderProvider.get()!!.connectedGuestCount.toString()
                // The layout setting pair is fetched twice. first fills layout_setting and second
                // fills window_setting.
                map["layout_setting"] = LayoutSettingProvider.getLayoutSetting().first
                map["window_setting"] = LayoutSettingProvider.getLayoutSetting().second
                val event = EventFactory.createEvent("livesdk_guest_connection_apply")
                event.setUserInfo()
                event.setEventPage("live_take_detail")
                event.putMap(map)
                event.send()
                // rtcFlagM is cleared before the listener's onApplied, so the listener sees the
                // flag already reset.
                LinkConfig.getInstance().rtcFlagM = false
                (target as GameLinkInteractDialogPresenter).applyListener?.onApplied()
            }
        }
    }

    /**
     * Type 8 failure. target must be an ApplyState and extra optional GuestApplyParams. The
     * failure is reported, tracked with code 5 and "api_fail", and shown on the view before any
     * state is reset.
     */
    private fun onFailApply(error: LinkCoreError, throwable: Throwable?) {
        ApplyErrorReporter.report(throwable)
        val sessionId = MultiGuestServiceUtils.getSessionId(LinkMicServices.getMultiGuestService())
        val linkMicId = MultiGuestServiceUtils.getLinkMicId(LinkMicServices.getMultiGuestService())
        val followStatus = (target as ApplyState).room?.owner?.followInfo?.followStatus ?: 0L
        LinkManagerHolder.get()
        MultiGuestTracker.trackApplyResult(
            sessionId,
            linkMicId,
            5,
            "api_fail",
            followStatus,
            MultiGuestLinkManager.getLayoutValue(),
            GuestApplyReportParams.getParams()
        )
        ((target as ApplyState).presenter?.mView as GuestApplyView?)?.onApplyFailed(GuestApplyFailedEvent(throwable))
        val state = target as ApplyState
        val params = extra as GuestApplyParams?
        LinkManagerHolder.get()
        // The error toast and error log run only when checkApplyParams accepts the params. A
        // playbook error code of 4004624 suppresses the toast but not the log.
        if (MultiGuestLinkManager.checkApplyParams(params)) {
            state.isApplying = false
            if (throwable == null || getPlaybookErrorCode(throwable) != 4004624) {
                ErrorToaster.showError(LinkMicServices.host().context(), throwable, R.string.vvd)
            }
            LinkErrorLogger.log("LinkIn_Guest_Apply_Failed", "throwable:$throwable")
        }
        // isApplying is cleared again outside the params check, so it ends false either way. With
        // no apply listener, the method returns, which skips the auto-source event, the failure
        // log and the monitor records.
        val applyState = target as ApplyState
        applyState.isApplying = false
        val listener = applyState.applyListener ?: return
        listener.onFailed(throwable)
        // Only source 4 posts the auto-apply event, here with false, so its listeners learn that
        // the automatic apply failed.
        val applyParams = extra as GuestApplyParams?
        if (applyParams != null && applyParams.source == 4) {
            (target as ApplyState).dataChannel?.postValue(LinkInRoomGuestApplySucceedFromAutoEvent::class.java, false)
        }
        LinkMicALogger.e(
            ApplyState.tag(398),
            "sendApplyRequest failed, from source:" + (extra as GuestApplyParams?)?.let { MultiGuestUtils.getApplyTagName(it.source) } +
                ", roomId:" + (target as ApplyState).room?.id +
                "; ownerUid:" + (target as ApplyState).room?.ownerUserId +
                "; type:" + (target as ApplyState).linkType,
            "throwable:$throwable",
            null
        )
        // The monitor report and record run only behind the monitor setting. The cost is now minus
        // AnchorPanelSettingsSaver.startTime in milliseconds; for example, a start time of 1000
        // and a current time of 1450 give 450.
        if (MultiGuestSlardarMonitorOptSetting.isEnable()) {
            val monitorObj = JSONObject()
            ErrorJsonWriter.fill(throwable, monitorObj)
            JsonUtils.putLong("cost", System.currentTimeMillis() - AnchorPanelSettingsSaver.startTime, monitorObj)
            AnchorPanelSettingsSaver.report(1, "apply_failed", monitorObj, false)

            val monitorObj2 = JSONObject()
            AnchorPanelSettingsSaver.fillDetail(monitorObj2, false)
            // One random record id is used for the extra details, the record and finish, which
            // ties the three calls to one entry.
            val recordId = UUID.randomUUID().toString()
            JsonUtils.putString("record_id", recordId, monitorObj2)
            JsonUtils.putString("live_type", AnchorPanelSettingsSaver.liveType(), monitorObj2)
            val monitor = AnchorPanelSettingsSaver.monitor()
            monitor.addExtra(monitorObj2)
            monitor.record(recordId, "apply_failed", monitorObj, null)
            monitor.finish(2, recordId)
        }
    }

    /**
     * Type 8 success. target must be an ApplyState and extra optional GuestApplyParams. After
     * logging, it marks the apply as done, lets the presenter stop on punishment info, and applies
     * permission and tracking. It then either notifies the listener or posts apply-succeeded
     * events on the data channel.
     */
    private fun onSuccessApply(value: Any?) {
        val result = value as ApplyResult
        LinkMicALogger.i(
            12,
            ApplyState.tag(260),
            "sendApplyRequest success, from source:" + (extra as GuestApplyParams?)?.let { MultiGuestUtils.getApplyTagName(it.source) } +
                ", roomId:" + (target as ApplyState).room?.id +
                "; ownerUid:" + (target as ApplyState).room?.ownerUserId +
                "; type:" + (target as ApplyState).linkType,
            null,
            null
        )
        (target as ApplyState).presenter?.isNeedLeaveChannelWhenEnterRoom = false
        // The keeper flag is set to 1 and isApplying is cleared before the punishment check, so
        // both are set even when the handler returns early.
        ApplyStateKeeper.setFlag(1)
        val state = target as ApplyState
        state.isApplying = false
        val responseData = responseData(result)
        val presenter = state.presenter
        if (presenter != null) {
            // Both guest and host perception info are offered to the presenter. When it intercepts
            // them, the rest of the handler is skipped.
            if (presenter.onInterceptPunishedMessageNew(responseData?.perceptionInfo, responseData?.hostPerceptionInfo)) {
                return
            }
        }
        val checkState = target as ApplyState
        val params = extra as GuestApplyParams?
        LinkManagerHolder.get()
        // This block runs only when checkApplyParams accepts the params. It stores the permission,
        // resets state on upgrade, and tracks the apply.
        if (MultiGuestLinkManager.checkApplyParams(params)) {
            checkState.isApplying = false
            val responseData1 = responseData(result)
            LiveLogger.i("HybridKit", "linkPermissionType = ${responseData1?.linkTypePermission}")
            if (responseData1 != null) {
                checkState.dataHolder?.setLinkTypePermission(responseData1.linkTypePermission)
                // ApplyState.isPermissionUpgraded decides the upgrade. Afterwards linkType is
                // forced to 2, and the toast shows only when it was something else before.
                if (ApplyState.isPermissionUpgraded(responseData1.linkTypePermission)) {
                    checkState.dataHolder?.resetLinkState()
                    if (checkState.linkType != 2) {
                        // The toast text depends on ApplyLinkView.isEnabled(), picking one of two
                        // string resources.
                        ToastHelper.show(if (ApplyLinkView.isEnabled()) R.string.v5c else R.string.p9s)
                    }
                    checkState.linkType = 2
                }
            }
            LiveInteractSettings.get().setAudience(1)
            LiveInteractSettings.get().roomState = checkState.linkType
            val fromSource17: Boolean
            // Source 17 suppresses the tip toast and is tracked with the last flag true. Every
            // other source, including null params, shows the tip and tracks false.
            if (params != null && params.source == 17) {
                fromSource17 = true
            } else {
                ToastHelper.showTip(R.string.o7k)
                fromSource17 = false
            }
            MultiGuestTracker.trackApply(
                checkState.linkType,
                "apply",
                0L,
                EventParamUtils.getLinkModeName(LinkConfig.getInstance().linkMode),
                checkState.room?.owner?.followInfo?.followStatus ?: 0L,
                checkState.applyType,
                MicStatusHelper.getMicStatus(checkState.dataHolder),
                checkState.dataHolder?.maxGuestCount ?: 0,
                checkState.room?.streamType?.logStreamingType,
                GuestApplyReportParams.getParams(),
                fromSource17
            )
            LinkConfig.getInstance().rtcFlagM = false
        }
        LiveLogger.i("HybridKit", "linkPermissionType = ${responseData?.linkTypePermission}")
        // The permission is stored on the data holder again here whatever the checkApplyParams
        // result, so it is set even when that check failed.
        if (responseData != null) {
            (target as ApplyState).dataHolder?.setLinkTypePermission(responseData.linkTypePermission)
        }
        // syncOwnerFollow runs only when the params explicitly ask for needFollow. Missing params
        // count as no.
        if (BooleanUtils.isTrue((extra as GuestApplyParams?)?.needFollow)) {
            (target as ApplyState).syncOwnerFollow()
        }
        val current = target as ApplyState
        // With a registered listener, the handler tracks the apply, calls onApplied, reports the
        // result text and returns, so the data-channel events below are not posted.
        if (current.applyListener != null) {
            if (responseData != null && ApplyState.isPermissionUpgraded(responseData.linkTypePermission)) {
                current.dataHolder?.resetLinkState()
                if (current.linkType != 2) {
                    ToastHelper.show(if (ApplyLinkView.isEnabled()) R.string.v5c else R.string.p9s)
                }
                current.linkType = 2
            }
            LiveInteractSettings.get().setAudience(1)
            val linkType = (target as ApplyState).linkType
            LiveInteractSettings.get().roomState = linkType
            val trackState = target as ApplyState
            MultiGuestTracker.trackApply(
                linkType,
                "apply",
                0L,
                EventParamUtils.getLinkModeName(LinkConfig.getInstance().linkMode),
                trackState.room?.owner?.followInfo?.followStatus ?: 0L,
                trackState.applyType,
                MicStatusHelper.getMicStatus(trackState.dataHolder),
                trackState.dataHolder?.maxGuestCount ?: 0,
                trackState.room?.streamType?.logStreamingType,
                GuestApplyReportParams.getParams(),
                false
            )
            LinkConfig.getInstance().rtcFlagM = false
            (target as ApplyState).applyListener?.onApplied()
            AnchorPanelSettingsSaver.reportApplyResult(result.toString())
            return
        }
        // Without a listener, success is announced on the data channel instead. Nothing is posted
        // when there is no channel.
        val channel = current.dataChannel
        if (channel != null) {
            val resultText = result.toString() ?: ""
            // The event is marked direct when ApplyState.isDirectApply accepts the params, when
            // inviteInfo is present, or when the source is 3, 15, 16 or 19. Source 12 counts only
            // when the preview-apply setting is on. For example, source 3 gives true and source 5
            // without invite info gives false.
            val applyParams = extra as GuestApplyParams?
            val isDirect = ApplyState.isDirectApply(applyParams) ||
                (PreviewApplySetting.isEnabled() && applyParams != null && applyParams.source == 12) ||
                (applyParams != null && applyParams.source == 15) ||
                (applyParams != null && applyParams.source == 16) ||
                (applyParams != null && applyParams.inviteInfo != null) ||
                (applyParams != null && applyParams.source == 3) ||
                (applyParams != null && applyParams.source == 19)
            // The succeed event carries the result text together with the direct flag.
            channel.postValue(LinkInRoomGuestApplySucceedEvent::class.java, Pair(resultText, isDirect))
            // Source 4 also posts the auto-apply event with true, tracks the apply, calls
            // onApplied and reports the result, then returns before the direct-apply channel
            // write.
            val autoParams = extra as GuestApplyParams?
            if (autoParams != null && autoParams.source == 4) {
                (target as ApplyState).dataChannel?.postValue(LinkInRoomGuestApplySucceedFromAutoEvent::class.java, true)
                LiveInteractSettings.get().setAudience(1)
                val linkType = (target as ApplyState).linkType
                LiveInteractSettings.get().roomState = linkType
                val trackState = target as ApplyState
                MultiGuestTracker.trackApply(
                    linkType,
                    "apply",
                    0L,
                    EventParamUtils.getLinkModeName(LinkConfig.getInstance().linkMode),
                    trackState.room?.owner?.followInfo?.followStatus ?: 0L,
                    trackState.applyType,
                    MicStatusHelper.getMicStatus(trackState.dataHolder),
                    trackState.dataHolder?.maxGuestCount ?: 0,
                    trackState.room?.streamType?.logStreamingType,
                    GuestApplyReportParams.getParams(),
                    false
                )
                LinkConfig.getInstance().rtcFlagM = false
                (target as ApplyState).applyListener?.onApplied()
                AnchorPanelSettingsSaver.reportApplyResult(result.toString())
                return
            }
            // Only isDirectApply params, or sources 15, 16, 19, or 12 with the preview-apply
            // setting, continue to the direct-success write. Source 3 and inviteInfo mark the
            // event direct above, but reach that write only if isDirectApply accepts them.
            if (!ApplyState.isDirectApply(autoParams)) {
                if (!(PreviewApplySetting.isEnabled() && autoParams != null && autoParams.source == 12) &&
                    (autoParams == null || autoParams.source != 15) &&
                    (autoParams == null || autoParams.source != 16) &&
                    (autoParams == null || autoParams.source != 19)
                ) {
                    return
                }
            }
            val directParams = extra as GuestApplyParams?
            if (directParams != null) {
                val source = directParams.source
                val directChannel = (target as ApplyState).dataChannel
                if (directChannel != null) {
                    // The direct-success channel gets the source paired with true through
                    // putValue.
                    directChannel.putValue(MultiGuestDirectApplySuccChannel::class.java, Pair(source, true))
                    return
                }
            }
        }
    }

    /**
     * Type 13 failure. It mirrors type 8 but uses ApplyAnchorState and AnchorApplyView and takes
     * its report params from ReportParamsProvider.
     */
    private fun onFailAnchorApply(error: LinkCoreError, throwable: Throwable?) {
        val sessionId = MultiGuestServiceUtils.getSessionId(LinkMicServices.getMultiGuestService())
        val linkMicId = MultiGuestServiceUtils.getLinkMicId(LinkMicServices.getMultiGuestService())
        val followStatus = (target as ApplyAnchorState).room?.owner?.followInfo?.followStatus ?: 0L
        LinkManagerHolder.get()
        MultiGuestTracker.trackApplyResult(
            sessionId,
            linkMicId,
            5,
            "api_fail",
            followStatus,
            MultiGuestLinkManager.getLayoutValue(),
            ReportParamsProvider.getParams()
        )
        ((target as ApplyAnchorState).presenter?.mView as AnchorApplyView?)
            ?.onApplyFailed(AnchorApplyFailedEvent(throwable))
        val state = target as ApplyAnchorState
        val params = extra as GuestApplyParams?
        LinkManagerHolder.get()
        // When checkApplyParams accepts the params, the error toast is always shown here. There is
        // no exception for a playbook error code as in type 8.
        if (MultiGuestLinkManager.checkApplyParams(params)) {
            state.isApplying = false
            ErrorToaster.showError(LinkMicServices.host().context(), throwable, R.string.vvd)
            LinkErrorLogger.log("LinkIn_Guest_Apply_Failed", "throwable:$throwable")
        }
        val anchorState = target as ApplyAnchorState
        anchorState.isApplying = false
        // With no apply listener, the handler returns after clearing isApplying. Otherwise the
        // listener is told first and then the error is logged.
        val listener = anchorState.applyListener ?: return
        listener.onFailed(throwable)
        LinkErrorLogger.log("LinkIn_Guest_Apply_Failed", "throwable:$throwable")
    }

    /**
     * Type 13 success. target must be an ApplyAnchorState. The pending-apply flag and keeper flag
     * are set first. After that, the checkApplyParams tracking, the perception dialog, the
     * permission update and the follow sync run, and then either the listener branch or the
     * data-channel branch.
     */
    private fun onSuccessAnchorApply(value: Any?) {
        val result = value as ApplyResult
        (target as ApplyAnchorState).presenter?.isPendingApply = false
        ApplyStateKeeper.setFlag(1)
        val state = target as ApplyAnchorState
        val params = extra as GuestApplyParams?
        LinkManagerHolder.get()
        if (MultiGuestLinkManager.checkApplyParams(params)) {
            state.isApplying = false
            val checkData = responseData(result)
            LiveLogger.i("HybridKit", "linkPermissionType = ${checkData?.linkTypePermission}")
            if (checkData != null) {
                state.dataHolder?.setLinkTypePermission(checkData.linkTypePermission)
                // Unlike type 8, the upgrade here is an exact match on permission 2, the toast
                // always uses the same string, and the tracker receives null for the mic status.
                if (checkData.linkTypePermission == 2L) {
                    state.dataHolder?.resetLinkState()
                    if (state.linkType != 2) {
                        ToastHelper.show(R.string.p9s)
                    }
                    state.linkType = 2
                }
            }
            LiveInteractSettings.get().setAudience(1)
            LiveInteractSettings.get().roomState = state.linkType
            val fromSource17: Boolean
            if (params != null && params.source == 17) {
                fromSource17 = true
            } else {
                ToastHelper.showTip(R.string.o7k)
                fromSource17 = false
            }
            MultiGuestTracker.trackApply(
                state.linkType,
                "apply",
                0L,
                EventParamUtils.getLinkModeName(LinkConfig.getInstance().linkMode),
                state.room?.owner?.followInfo?.followStatus ?: 0L,
                state.applyType,
                null,
                state.dataHolder?.maxGuestCount ?: 0,
                state.room?.streamType?.logStreamingType,
                ReportParamsProvider.getParams(),
                fromSource17
            )
            LinkConfig.getInstance().rtcFlagM = false
        }
        val anchorState = target as ApplyAnchorState
        anchorState.isApplying = false
        val responseData = responseData(result)
        val presenter = anchorState.presenter
        // When perception info arrives with a dialog and a view whose context is available, the
        // handler shows the dialog, starts the countdown, signals MultiGuestLiveSuspended and
        // returns, so permission, follow and listener steps are skipped.
        if (presenter != null && responseData != null) {
            val perceptionInfo = responseData.perceptionInfo
            if (perceptionInfo != null) {
                if (perceptionInfo.dialog != null) {
                    val view = presenter.mView
                    if (view != null) {
                        val context = (view as LinkView).context
                        if (context != null) {
                            val dialog = perceptionInfo.dialog
                            if (dialog != null) {
                                // The dialog gets the presenter's view, its lazily created panel
                                // host, and an AwS609S0100000_13 built from the perception info.
                                PerceptionDialogHelper.show(
                                    dialog,
                                    context,
                                    presenter.mView,
                                    presenter.panelHostLazy.value,
                                    null,
                                    null,
                                    AwS609S0100000_13(perceptionInfo, 102)
                                )
                            }
                            val countDownDialog = perceptionInfo.dialog
                            if (countDownDialog != null) {
                                // The countdown starts only when the presenter has a countdown
                                // helper, using the dialog's countDownTime.
                                presenter.countDownHelper?.start(countDownDialog.countDownTime)
                            }
                            DataChannelGlobal.instance.notifyEvent(MultiGuestLiveSuspended::class.java)
                            return
                        }
                        // A view without a context also ends the handler here, but without showing
                        // the dialog or suspending.
                        return
                    }
                }
                // This log is reached when perception info exists but has no dialog or the
                // presenter has no view. The handler then goes on with normal success handling.
                LinkErrorLogger.log(
                    "LinkIn_Guest_permission_Punished error",
                    "info: applyResult isnull or view null -> $perceptionInfo"
                )
            }
        }
        LiveLogger.i("HybridKit", "linkPermissionType = ${responseData?.linkTypePermission}")
        if (responseData != null) {
            (target as ApplyAnchorState).dataHolder?.setLinkTypePermission(responseData.linkTypePermission)
        }
        // The follow pair is built as in type 12: status 2 when the owner is a follower, otherwise
        // 1, followType equal to status, and user id 0 when no owner exists.
        if (BooleanUtils.isTrue((extra as GuestApplyParams?)?.needFollow)) {
            val followState = target as ApplyAnchorState
            val pair = FollowPair()
            pair.followStatus = if (BooleanUtils.isTrue(followState.room?.owner?.isFollower)) 2 else 1
            pair.userId = followState.room?.owner?.id ?: 0L
            pair.followType = pair.followStatus
            UserService.getInstance().user().updateFollowPair(pair)
        }
        val current = target as ApplyAnchorState
        // Without a listener, the succeed event is posted with isDirect set when isDirectApply
        // accepts the params or the source is 16.
        if (current.applyListener == null) {
            val channel = current.dataChannel
            if (channel != null) {
                val resultText = result.toString() ?: ""
                val applyParams = extra as GuestApplyParams?
                val isDirect = ApplyAnchorState.isDirectApply(applyParams) ||
                    (applyParams != null && applyParams.source == 16)
                channel.postValue(LinkInRoomGuestApplySucceedEvent::class.java, Pair(resultText, isDirect))
            }
            // The direct-success write is reached for isDirectApply params and for sources 15 and
            // 16. Every other source returns here.
            val directParams = extra as GuestApplyParams?
            if (!ApplyAnchorState.isDirectApply(directParams)) {
                if ((directParams == null || directParams.source != 15) &&
                    (directParams == null || directParams.source != 16)
                ) {
                    return
                }
            }
            if (directParams != null) {
                val source = directParams.source
                val directChannel = (target as ApplyAnchorState).dataChannel
                if (directChannel != null) {
                    directChannel.putValue(MultiGuestDirectApplySuccChannel::class.java, Pair(source, true))
                    return
                }
            }
        } else {
            // With a listener, an exact permission of 2 forces linkType to 2, toasting only on a
            // change. The apply is then tracked with the last flag false before onApplied.
            if (responseData != null && responseData.linkTypePermission == 2L) {
                current.dataHolder?.resetLinkState()
                if (current.linkType != 2) {
                    ToastHelper.show(R.string.p9s)
                }
                current.linkType = 2
            }
            LiveInteractSettings.get().setAudience(1)
            val linkType = (target as ApplyAnchorState).linkType
            LiveInteractSettings.get().roomState = linkType
            val trackState = target as ApplyAnchorState
            MultiGuestTracker.trackApply(
                linkType,
                "apply",
                0L,
                EventParamUtils.getLinkModeName(LinkConfig.getInstance().linkMode),
                trackState.room?.owner?.followInfo?.followStatus ?: 0L,
                trackState.applyType,
                null,
                trackState.dataHolder?.maxGuestCount ?: 0,
                trackState.room?.streamType?.logStreamingType,
                ReportParamsProvider.getParams(),
                false
            )
            LinkConfig.getInstance().rtcFlagM = false
            (target as ApplyAnchorState).applyListener?.onApplied()
        }
    }

    /**
     * Returns null when the result has no multi-guest extra, so callers read every field through a
     * null check.
     */
    private fun responseData(result: ApplyResult) = result.multiGuestRespExtra?.responseData
}
