/*
 * Dispatches one pushed value to one of nine unrelated handlers, picked by typeIndex 0 through 8.
 * Each handler casts target and value to the types it expects and uses tag as a scene name, map
 * key, link mic id or call source. Each handler sits between TraceLogger.begin and TraceLogger.end
 * calls with the same label, so if a cast or call in between throws, the end call is skipped. The
 * when has no else branch, so an index outside 0..8 does nothing.
 */
package Y

import X.AnchorMaskView
import X.BattleEventLog
import X.BattleInfoScene
import X.BattleTaskLog
import X.BattleTaskPresenter
import X.CoHostTimerKey
import X.CoHostTimerState
import X.Consumer2
import X.EventId19
import X.EventUtils5
import X.GuestModeratorPresenter
import X.IoMainSchedulerTransformer
import X.JsonUtils9
import X.ListUtils17
import X.LiveInteractServices
import X.LiveRole
import X.LiveUtilsKt
import X.Logger26
import X.LongInterval
import X.MatchPowerupGuideTrigger
import X.MathUtils4
import X.MultiGuestUtilsKt
import X.NudgeTick
import X.NudgeTooltipParams
import X.RandomSource2
import X.RefreshCallback
import X.ResponseChecker
import X.ServiceLocator12
import X.StringBuilderUtils
import X.ToolbarCoHostBehavior
import X.TraceLogger
import X.Tuple3
import X.UserWithAvatar
import X.VideoOffBizViewElement
import X.ViewUtils5
import X.VoiceWaveView

import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.SoundWaveEffectOtpSetting

import kotlin.jvm.internal.AwS121S1200000_13
import kotlin.jvm.internal.AwS155S1100000_13
import kotlin.text.a0

import org.json.JSONObject

import webcast.im.SoundWareEffectExtra

/**
 * Consumer that runs one of several callbacks, chosen by [typeIndex],
 * with the captured [target] and [tag].
 */
class IndexedConsumer(
    var `target`: Any?,
    var tag: String?,
    val typeIndex: Int
) : Consumer2 {
    /**
     * Every branch except 7 casts target to a non-null type, so a null or mismatched target throws
     * ClassCastException or NullPointerException. Branch 7 casts to a nullable RefreshCallback and
     * simply skips onError when target is null.
     */
    override fun accept(value: Any?) {
        when (typeIndex) {
            0 -> {
                TraceLogger.begin("MatchPowerupUseGuideController@f2ac.requestTriggerGuideApi$1")
                // A null response or null data leaves businessName unchanged, but sourceTag is
                // still overwritten with tag on every call.
                val response = value as BaseResponse<*>?
                response?.data?.let { (`target` as MatchPowerupGuideTrigger).businessName = it }
                (`target` as MatchPowerupGuideTrigger).sourceTag = tag
                TraceLogger.end("MatchPowerupUseGuideController@f2ac.requestTriggerGuideApi$1")
            }
            1 -> {
                TraceLogger.begin("MatchSpeedChallengePresenter@e022.dealCriticalPoint$1")
                // The value is the elapsed tick count. A fresh threshold from the 3..8 interval is
                // drawn on every tick, so the critical request fires at a random tick. For
                // example, elapsed 5 fires only if the drawn threshold is 5 or less.
                val elapsed = (value as Number).toLong()
                val targetPresenter = `target` as BattleTaskPresenter
                if (targetPresenter.view != null) {
                    // The whole critical path is skipped while the presenter has no view. Nothing
                    // is cleared or disposed then, so later ticks try again.
                    val threshold = MathUtils4.randomLong(RandomSource2.Default, LongInterval(3L, 8L))
                    if (elapsed >= threshold) {
                        Logger26.info(
                            "BattleTask",
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("Critical point request ").append(tag)
                            )
                        )
                        val scene = tag
                        // The request needs both view and room. If either is null, no request is
                        // sent, but the pending flag below is still cleared and the subscription
                        // still disposed.
                        if (targetPresenter.view != null && targetPresenter.room != null) {
                            val channelId = LiveInteractServices.getLinkSession().getChannelId()
                            val selfUserId = LiveInteractServices.getUserCenter().getCurrentUserId()
                            val sceneParams = JSONObject()
                            JsonUtils9.put("scene", scene, sceneParams)
                            BattleEventLog.addCommonParams(sceneParams, false)
                            BattleEventLog.log(0, "battle_info_request", sceneParams)
                            BattleEventLog.lastRequestTime = System.currentTimeMillis()
                            // Only the exact scene "egg_task_countdown" gives TASK_SETTLE. Any
                            // other scene, including a null tag, gives REWARD_SETTLE. The same
                            // type goes to the task log and to both result consumers.
                            val messageType = if (scene == "egg_task_countdown") "TASK_SETTLE" else "REWARD_SETTLE"
                            val logEnabled = targetPresenter.taskLogEnabled
                            val battleId = targetPresenter.battleId
                            val battleScene = targetPresenter.battleScene
                            val taskParams = JSONObject()
                            JsonUtils9.put("message_type", messageType, taskParams)
                            BattleTaskLog.putBattleParams(battleScene, battleId, taskParams)
                            // taskParams is built even when task logging is off. Only the report
                            // call depends on taskLogEnabled, while battle_info_request is always
                            // logged.
                            if (logEnabled) {
                                BattleTaskLog.report("task_battle_info_request", taskParams)
                            }
                            Logger26.warn(
                                "BattleTaskContainer",
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain().append("network_eggtask_battle_info, scene = ").append(scene)
                                )
                            )
                            val api = ServiceLocator12.getInstance().create(LinkBattleApi::class.java)
                            // These 0L fallbacks apply only if room reads null here despite the
                            // non-null check just above.
                            val roomId = targetPresenter.room?.id ?: 0L
                            val owner = targetPresenter.room?.owner
                            // Falls back to the room's owner id when the owner object is missing
                            val ownerId = if (owner != null) owner.id else targetPresenter.room?.ownerUserId ?: 0L
                            // In the RxJava subscribe(onNext, onError) order, the success value
                            // and the error both go to BattleInfoConsumer with the same presenter,
                            // scene and message type. Only the trailing index, 0 or 1, differs.
                            api.getInfo(roomId, channelId, selfUserId, ownerId, BattleInfoScene.BATTLE_INFO_SCENE_TASK.type)
                                .compose(IoMainSchedulerTransformer())
                                .subscribe(
                                    BattleInfoConsumer(targetPresenter, scene, messageType, 0),
                                    BattleInfoConsumer(targetPresenter, scene, messageType, 1)
                                )
                        }
                        // This runs once elapsed reaches the threshold, whether or not the request
                        // was sent. Clearing the flag and disposing the subscription stops the
                        // ticks, so each subscription triggers at most one critical attempt.
                        targetPresenter.criticalPending = false
                        targetPresenter.criticalSubscription?.dispose()
                    }
                }
                TraceLogger.end("MatchSpeedChallengePresenter@e022.dealCriticalPoint$1")
            }
            2 -> {
                // Drops the countdown stored under tag from permitCountDowns and does nothing
                // else.
                TraceLogger.begin("MultiGuestAsGuestModeratorPresenter@37f1.permitCountDown$1")
                (`target` as GuestModeratorPresenter).permitCountDowns.remove(tag)
                TraceLogger.end("MultiGuestAsGuestModeratorPresenter@37f1.permitCountDown$1")
            }
            3 -> {
                TraceLogger.begin("VoiceChatToolsKt@1928.addVoiceWaveEffectChangedListener$1$1")
                val effectExtra = value as SoundWareEffectExtra
                // The wave extra is logged with the link mic id from tag before the view is
                // updated. The view is cast non-null, unlike the mask lookup in branch 6.
                Logger26.info(
                    "VoiceChatBasicMask",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("updateVoiceWave: linkMicId:").append(tag).append(", ")
                            .append(effectExtra.staticImageName).append(", ").append(effectExtra.dynamicImageName)
                    )
                )
                (`target` as VoiceWaveView).updateEffect(effectExtra)
                TraceLogger.end("VoiceChatToolsKt@1928.addVoiceWaveEffectChangedListener$1$1")
            }
            4 -> {
                TraceLogger.begin("MultiCoHostNudgeTooltipBuilder\$MultiCoHostNudgeTooltipBuilderParams@1777.startCountDown\$2")
                // remaining is one less than the incoming tick. A value of 3 stores 2 and posts
                // NudgeTick with 2. A value of 1 or lower stores 0 or less and posts
                // AwS155S1100000_13 with index 5.
                val current = (value as Number).toLong()
                val remaining = current - 1L
                if (remaining <= 0L) {
                    val params = `target` as NudgeTooltipParams
                    params.remainingTime = remaining
                    // In both paths remainingTime is written on the calling thread before the
                    // main-thread post is queued.
                    LiveUtilsKt.runOnMainThread(AwS155S1100000_13(params, tag, 5))
                } else {
                    val params = `target` as NudgeTooltipParams
                    params.remainingTime = remaining
                    LiveUtilsKt.runOnMainThread(NudgeTick(params, tag, remaining))
                }
                Logger26.warn(
                    "NudgeToolTip",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("bubble startCountDown, value = ").append(remaining)
                    )
                )
                TraceLogger.end("MultiCoHostNudgeTooltipBuilder\$MultiCoHostNudgeTooltipBuilderParams@1777.startCountDown\$2")
            }
            5 -> {
                TraceLogger.begin("ToolbarCoHostBehavior@a5e6.onCohostAvatarAnimationShow\$animationListener\$1\$onStart\$1\$1")
                // The timer state's userId is reset only when the data channel exists and holds a
                // CoHostTimerState under CoHostTimerKey. The session key reset below always runs.
                val behavior = `target` as ToolbarCoHostBehavior
                (behavior.dataChannel
                    ?.get(CoHostTimerKey::class.java) as CoHostTimerState?)
                    ?.let { it.userId = 0L }
                LiveInteractServices.getLiveMatchHelper().provideSession().setSessionKey("")

                val service = behavior.friendNoticeService
                val callSource = tag
                // Without a data channel on the service, no notice is requested and retryCount and
                // noticeIndex keep their old values. With one, requestNotice is called first and
                // the counters are zeroed afterwards.
                service.dataChannel?.let { channel ->
                    service.requestNotice(AwS121S1200000_13(service, channel, callSource, 2))
                    service.retryCount = 0
                    service.noticeIndex = 0
                }
                TraceLogger.end("ToolbarCoHostBehavior@a5e6.onCohostAvatarAnimationShow\$animationListener\$1\$onStart\$1\$1")
            }
            6 -> {
                TraceLogger.begin("MultiGuestV3AnchorMask@7f93.addVoiceWaveEffectChangedListener$1$1$1")
                // Unlike branch 3, the wave view comes from the mask's getVoiceWaveView and may be
                // null. In that case only the log line is written.
                val effectExtra = value as SoundWareEffectExtra
                Logger26.info(
                    "MultiGuestV3AnchorMask",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("updateVoiceWave: linkMicId:").append(tag).append(", ")
                            .append(effectExtra.staticImageName).append(", ").append(effectExtra.dynamicImageName)
                    )
                )
                (`target` as AnchorMaskView).getVoiceWaveView()?.updateEffect(effectExtra)
                TraceLogger.end("MultiGuestV3AnchorMask@7f93.addVoiceWaveEffectChangedListener$1$1$1")
            }
            7 -> {
                TraceLogger.begin("CoHostRefreshUserHelper@8ffc.handleRefreshUser\$refreshUserDisposable\$3")
                // value must be a Throwable. Its message may be null and is logged that way,
                // together with the call source from tag.
                val error = value as Throwable
                Logger26.warn(
                    "CoHostRefreshUserHelper",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("callSource=").append(tag)
                            .append(", handleRefreshUser: onError = ").append(error.message)
                    )
                )
                (`target` as RefreshCallback?)?.onError()
                TraceLogger.end("CoHostRefreshUserHelper@8ffc.handleRefreshUser\$refreshUserDisposable\$3")
            }
            8 -> {
                TraceLogger.begin("VideoOffBizViewElement@65a1.onAttachedToWindow$1$1$2")
                // The triple holds volume, enable-flag and user lists, read positionally as first,
                // second and third. A value that is not a Tuple3 of lists throws at these casts.
                val triple = value as Tuple3<*, *, *>
                val volumes = triple.first as List<*>
                val enableFlags = triple.second as List<*>
                val users = triple.third as List<*>
                val element = `target` as VideoOffBizViewElement
                if (volumes.isNotEmpty() && enableFlags.isNotEmpty() && users.isNotEmpty()) {
                    // Only a Boolean true from the flag list passes. null, false or any other
                    // object takes the hide path below.
                    val mutedFlag = ListUtils17.lastElement(enableFlags) == true
                    if (mutedFlag) {
                        element.sizedView?.let { ViewUtils5.setVisibility(it, 0) }
                        val isAnchor = LiveUtilsKt.isAnchor(element.getDataChannel())
                        // A non-anchor whose element.mutedFlag is set drives the local wave
                        // effect. Anchors, or non-anchors without that flag, may instead report an
                        // event.
                        if (!isAnchor && element.mutedFlag) {
                            val helper = element.waveEffectHelper
                            if (helper != null) {
                                // The volume from the list becomes an Int index for the effect. A
                                // non-Number element throws here.
                                val index = (ListUtils17.firstElement(volumes) as Number).toInt()
                                val extra = helper.extraSubject?.currentValue()
                                val dynamicImageName = extra?.dynamicImageName
                                // The dynamic effect is used when the current extra has a non-null
                                // dynamic image name that fails the a0.LJJJ check and is not
                                // "sound_wave_default_dynamic". Otherwise the ripple fallback
                                // runs.
                                if (dynamicImageName != null &&
                                    !a0.LJJJ(dynamicImageName) &&
                                    helper.extraSubject?.currentValue()?.dynamicImageName != "sound_wave_default_dynamic"
                                ) {
                                    helper.playDynamic(index)
                                } else {
                                    // isEmptyState is recomputed from resolveName on every call,
                                    // even when the setting check below stops any drawing.
                                    helper.resolvedName = helper.resolveName(index)
                                    helper.isEmptyState = helper.resolvedName == ""
                                    // When the helper is disabled or SoundWaveEffectOtpSetting is
                                    // off, nothing is drawn, but resolvedName and isEmptyState are
                                    // still updated.
                                    if (!helper.disabled && SoundWaveEffectOtpSetting.isEnable()) {
                                        if (helper.isEmptyState) {
                                            // The empty state hides the image and collapses the
                                            // ripple to radius 0 with color 0, then redraws.
                                            LiveUtilsKt.setInvisible(helper.imageView)
                                            val drawable = helper.getRippleDrawable()
                                            drawable.radius = 0.0f
                                            drawable.paint.setColor(0)
                                            drawable.invalidateSelf()
                                        } else if (!helper.getRippleDrawable().animator.isRunning()) {
                                            helper.imageView?.setImageDrawable(helper.getRippleDrawable())
                                            LiveUtilsKt.setVisible(helper.imageView)
                                            val drawable = helper.getRippleDrawable()
                                            // The radius is 80% of half the bounds width. Bounds
                                            // 100 wide give 100 / 2 × 0.8 = 40, and the stroke
                                            // becomes 0.3 of the base stroke width.
                                            drawable.radius =
                                                drawable.getBounds().width().toFloat() / 2.0f * 0.8f
                                            drawable.strokeWidth = drawable.baseStrokeWidth * 0.3f
                                            drawable.paint.setAlpha(40)
                                            drawable.paint.setColor(-1)
                                            drawable.invalidateSelf()
                                        }
                                    }
                                }
                            }
                        } else {
                            // canShowFor gets the first volume as an Int. A null helper yields
                            // null, so no event is reported.
                            val shouldAnim = element.waveEffectHelper?.canShowFor(
                                (ListUtils17.firstElement(volumes) as Number).toInt()
                            )
                            if (shouldAnim == true) {
                                val role = MultiGuestUtilsKt.getLiveRole(element.getDataChannel())
                                // The reporting side's role maps to "anchor" or "guest". Every
                                // other LiveRole, including null, counts as "viewer".
                                val useScene = when (role) {
                                    LiveRole.ANCHOR -> "anchor"
                                    LiveRole.GUEST -> "guest"
                                    else -> "viewer"
                                }
                                val trigger = EventId19(useScene, 300000L)
                                val guestUserId = (ListUtils17.firstElement(users) as UserWithAvatar).id
                                // The target user is the first user in the list. The target role
                                // comes from ResponseChecker.isAnchorSource applied to tag.
                                val targetRole = if (ResponseChecker.isAnchorSource(tag)) "anchor" else "guest"
                                trigger.targetUserId = guestUserId
                                trigger.roleType = targetRole
                                EventUtils5.report(trigger)
                            }
                        }
                    } else {
                        // The last flag is not true: the helper is marked empty and sizedView is
                        // set to visibility 4.
                        element.waveEffectHelper?.isEmptyState = true
                        element.sizedView?.let { ViewUtils5.setVisibility(it, 4) }
                    }
                } else {
                    // At least one of the three lists is empty, so the same hide step runs as when
                    // the flag is not true.
                    element.waveEffectHelper?.isEmptyState = true
                    element.sizedView?.let { ViewUtils5.setVisibility(it, 4) }
                }
                TraceLogger.end("VideoOffBizViewElement@65a1.onAttachedToWindow$1$1$2")
            }
        }
    }
}
