/*
 * Runs one of many reactions, chosen once by switchIndex, whenever accept receives a value, mostly
 * network responses, stream emissions or loaded images for live room features such as polls, gift
 * guides, banners, questions, reward claims and emotes. Each branch casts firstArg, secondArg and
 * value to the types it expects, so whoever builds the dispatcher must pair the right objects with
 * the right index, or a ClassCastException is thrown on the first emission. Every branch is
 * wrapped in a TraceLogger begin and end with the same label. An index without a branch does
 * nothing.
 */
package Y

import app.ui.AbilityType2
import app.ui.AdminChecker
import shared.AnimatedImageLoader
import shared.AnimatedImageRequest
import app.ui.ApiException
import app.ui.ApiServerException
import app.ui.ApplyStatus2
import shared.AvatarImageView4
import shared.BannerCallbackHolder
import app.ui.BannerLinkResolver
import app.ui.BannerPanelOpenEvent
import app.ui.BannerParamsBase
import app.ui.BlockListChecker
import app.ui.BoostBlockReason
import app.ui.BubbleBuilder
import app.ui.BubbleTargetCallback
import shared.ChannelRegistry
import app.ui.ClickSource6
import shared.Consumer2
import shared.ContainerUrlResolver
import app.ui.CountDownHelper
import shared.CueTrackerUtil
import app.ui.CustomPollManager
import app.ui.DisplayUtils3
import app.ui.ErrorUtilsKt
import shared.EventLogBuilder
import shared.FeatureFlags49
import shared.FlareCardHolder
import app.ui.FlareTierItem
import app.ui.FollowCardCache
import app.ui.FollowCardItem
import app.ui.FragmentManagerState2
import shared.FragmentNavigator
import shared.GalleryOptInChannel
import app.ui.GameServiceStrategy
import shared.GameSettings
import shared.GameUiStrategy
import shared.GiftDisplayMode
import shared.GiftEvent
import shared.GiftEventKind
import app.ui.GiftGuideShowAction2
import app.ui.GiftGuideWidget2
import shared.GiftImageUtil
import app.ui.GiftListRequester
import shared.GiftMessageType
import shared.GiftStateHelper
import shared.GoodyBagPresenter
import app.ui.GrowthEventReporter
import app.ui.GrowthRewardItem
import app.ui.GrowthTaskTimeViewHolder
import shared.GuideBubble
import shared.GuideGiftSender
import app.ui.GuideManager
import app.ui.HostPageUtil
import shared.IconAnimationListener
import app.ui.InteractionEvent2
import shared.InteractionLightingQuestionView
import app.ui.IoMainSchedulerTransformer
import app.ui.LinkMicUtils2
import shared.LinkerModeProvider
import app.ui.LiveCenterMainView
import app.ui.LiveEventFactory
import app.ui.LiveGiftIconView
import app.ui.LiveNotifyMessageFrequencyManager
import shared.LiveSchedulers
import shared.LiveSettingKeys
import shared.Logger20
import shared.LongRef
import shared.MatchItemAward
import shared.MiddleTouchLoadParams
import shared.ModeratorChecker
import app.ui.Observable4
import app.ui.OutreachGsonHolder
import app.ui.PollInfo2
import app.ui.PollMapKey
import app.ui.PollRoomListener
import shared.PollTracker
import shared.PollType
import shared.PreviewInitializer
import shared.PreviewTryModePanel
import shared.ProfileState
import app.ui.ProfileState2
import shared.ProtectedCalls
import app.ui.PublicScreenPresenter
import app.ui.QuestionCardPresenter
import shared.RedEnvelopeParams
import app.ui.RemoteIconSource
import shared.ResourcePathResolver
import app.ui.RewardViewHolder
import app.ui.RoomStickerView
import shared.SendGiftResult
import app.ui.ServiceEvent
import app.ui.ServiceLocator26
import shared.ShareFromInfo
import app.ui.ShareSettingCallback
import shared.ShortTouchManager
import app.ui.StickerRepository2
import app.ui.StickerStatsReporter
import shared.StringBuilderUtils
import app.ui.SubEmoteManager
import shared.SuggestQuestionStore
import app.ui.SwitchState7
import shared.SyncedClock
import app.ui.TeamRankGiftQueue
import app.ui.ThreeArgCallback
import app.ui.TimeUtils5
import app.ui.ToastBuilder6
import shared.ToastUtils
import app.ui.TooltipIconTarget
import app.ui.TraceLogger
import app.ui.TuxDialogHelper
import app.ui.UpdateGiftSettingRequest
import shared.UserLevelEvent
import shared.UserLevelStateHolder
import app.ui.ViewInflater6
import shared.ViewUtils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.programmedlive.model.FollowCardResponse
import com.bytedance.android.livesdk.api.revenue.goodybag.IGoodyBagService
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.api.revenue.starcomment.IStarCommentService
import com.bytedance.android.livesdk.chatroom.banner.panel.BannerPanelFragment
import com.bytedance.android.livesdk.chatroom.banner.panel.model.BannerPanelItem
import com.bytedance.android.livesdk.chatroom.model.MGetTranslationResponse
import com.bytedance.android.livesdk.chatroom.model.ShortTouchConfig
import com.bytedance.android.livesdk.chatroom.model.UnifyBaseShortTouchGetResponse
import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget
import com.bytedance.android.livesdk.chatroom.viewmodule.NewTopRightBannerWidget
import com.bytedance.android.livesdk.dataChannel.AnchorResumePollEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterForceRefreshEvent
import com.bytedance.android.livesdk.dataChannel.MiddleTouchDataList
import com.bytedance.android.livesdk.dataChannel.StartPollMessageSEIEvent
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.event.TreasureBoxStatusChannel
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.android.livesdk.interaction.InteractionFeaturesDialog
import com.bytedance.android.livesdk.interaction.poll.network.PollHistoryResponse
import com.bytedance.android.livesdk.interaction.poll.network.StartPollResponse
import com.bytedance.android.livesdk.interaction.poll.ui.PollManageDialog
import com.bytedance.android.livesdk.livesetting.banner.LiveMiddleTouchContainerSchemaV2Setting
import com.bytedance.android.livesdk.livesetting.broadcast.DeleteRepeatRequestSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGuideBubbleDurationSetting
import com.bytedance.android.livesdk.livesetting.level.UserLevelEnableSetting
import com.bytedance.android.livesdk.livesetting.privilege.LiveUserLevelGiftListSettings
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveStreamGoalRequestOptSetting
import com.bytedance.android.livesdk.model.BannerInRoom
import com.bytedance.android.livesdk.model.PollData
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.android.livesdk.model.message.CustomPayload
import com.bytedance.android.livesdk.model.message.FollowCardMessage
import com.bytedance.android.livesdk.model.message.PollBasicInfo
import com.bytedance.android.livesdk.model.message.PollMessage
import com.bytedance.android.livesdk.model.message.PollStartContent
import com.bytedance.android.livesdk.model.message.Question
import com.bytedance.android.livesdk.pad.IPadMultiScreenService
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget
import com.bytedance.android.livesdk.qa.CurrentQuestionChannel
import com.bytedance.android.livesdk.qa.QuestionEx
import com.bytedance.android.livesdk.qa.QuestionList
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.superfans.goal.SuperFansGoalJoinDialog
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyRecord
import com.bytedance.android.livesdkapi.depend.model.live.NotifyRecord
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.tiktok.lite.R

import java.util.Arrays
import java.util.Locale

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS376S0200000_17
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.text.Regex

import org.json.JSONObject

import alrelin.api.anchor.AnchorLiveJourneyReceiveRewardResp
import alrelin.api.perception.AppealResponse

import webcast.api.room.IBusinessData
import webcast.api.room.IUnifyBaseConfig
import webcast.api.room.UnifyBaseBusinessResponse
import webcast.data.LiveJourneyLevelInfo
import webcast.data.RealtimeViolationRecord

// Consumer that runs one of several callbacks, chosen by switchIndex, on its two captured arguments.
class LiveCallbackDispatcher3(
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField val switchIndex: Int,
) : Consumer2 {

    // Cases 13 and 15 keep the reward item first; all other cases keep the view holder first.
    constructor(rewardItem: GrowthRewardItem, holder: GrowthTaskTimeViewHolder, switchIndex: Int) : this(
        if (switchIndex == 13 || switchIndex == 15) rewardItem else holder,
        if (switchIndex == 13 || switchIndex == 15) holder else rewardItem,
        switchIndex,
    )

    /**
     * Called synchronously on whatever thread the upstream source delivers on. The dispatcher
     * keeps no state of its own between calls, but several branches change shared singletons such
     * as CustomPollManager, SuggestQuestionStore, SubEmoteManager and
     * LiveNotifyMessageFrequencyManager, so the same index fired twice can act on data left by the
     * previous call. A value of the wrong type fails at its cast rather than being ignored.
     */
    override fun accept(value: Any?) {
        when (switchIndex) {
            // Case 42: wraps the loaded Bitmap in a BitmapDrawable built with the resources of the
            // RemoteIconSource's context, so the drawable takes that context's display density,
            // and passes it to the tooltip target.
            42 -> {
                // The begin and end labels must stay identical so the trace section closes; every
                // branch below uses the same pair, and any early return has to call end itself, as
                // case 24 does.
                TraceLogger.begin("RemoteImage@b4c2.load\$1")
                (firstArg as TooltipIconTarget).onLoaded(BitmapDrawable((secondArg as RemoteIconSource).context.resources, value as Bitmap))
                TraceLogger.end("RemoteImage@b4c2.load\$1")
            }
            // Case 41: handles the latest-poll response for a room. It logs the map, may publish
            // the whole map, then picks at most one poll and restarts it locally if it is still
            // running.
            41 -> {
                TraceLogger.begin("CustomPollManager@2501.enter\$2")
                // Both the response and its data may be null; the log line reads the map through
                // ?. calls, so a null response still logs with the map printed as null.
                val response = value as BaseResponse<PollHistoryResponse>?
                val builder = StringBuilderUtils.obtain().append("/webcast/room/poll/latest response, data=")
                val allPollData: HashMap<Int, PollData>? = response?.data?.allPollData
                Logger20.logInfo("ShortTouchMigration", StringBuilderUtils.release(builder.append(allPollData)))
                // Only with DeleteRepeatRequestSetting enabled is the map stored on the
                // DataChannel under PollMapKey and also posted as an AnchorResumePollEvent. A null
                // or empty map publishes nothing, so whatever the channel held before stays.
                // firstArg is read only on this path.
                if (DeleteRepeatRequestSetting.INSTANCE.enable()) {
                    val latestPollData = response!!.data.allPollData
                    if (latestPollData != null && latestPollData.size > 0) {
                        val dataChannel = firstArg as DataChannel
                        dataChannel.setValue(PollMapKey::class.java, response.data?.allPollData)
                        dataChannel.postEvent(AnchorResumePollEvent::class.java, response.data?.allPollData)
                    }
                }
                // With multi-poll on, the keys are tried in the order 3, 4, 2, 5 and the first
                // non-null entry wins; for example a map holding keys 2 and 4 yields the key 4
                // poll. With multi-poll off only key 2 is looked at, and any other key is ignored.
                val pollData: PollData? = if (ProfileState.isMultiPollEnabled()) {
                    response?.data?.allPollData?.let { it[3] ?: it[4] ?: it[2] ?: it[5] }
                } else {
                    response?.data?.allPollData?.get(2)
                }
                if (pollData != null) {
                    val room = secondArg as Room
                    // Only a poll whose pollStatus is 1 is restarted; any other status, or no poll
                    // at all, leaves the local poll state as it is.
                    if (pollData.pollStatus == 1) {
                        val pollManager = CustomPollManager.instance
                        val pollInfo = PollInfo2(room.id)
                        // Remaining-time example for a poll shorter than the 30-day limit: start
                        // 0, end 600000 and server time 100000 give 500000. A server time past the
                        // end clamps to 0, and one before the start clamps to the full span of
                        // 600000.
                        val endTime = pollData.endTime
                        // Polls lasting 30 days or longer have no countdown.
                        pollInfo.duration = if (endTime - pollData.startTime >= 2592000000L) {
                            -1L
                        } else {
                            (endTime - TimeUtils5.serverTimeMillis()).coerceIn(0L, pollData.endTime - pollData.startTime)
                        }
                        pollInfo.endTime = pollData.endTime
                        pollInfo.isEnded = false
                        // The rebuilt PollInfo2 takes over the poll state the manager already
                        // holds for this room id.
                        pollInfo.pollState = pollManager.getPollState(pollInfo.roomId)
                        // A PollMessage is built from the fetched PollData. pollKind copies the
                        // stored kind only when multi-poll is on, otherwise it is fixed to 2,
                        // which matches the key 2 lookup used in that mode.
                        val message = PollMessage()
                        message.pollId = pollData.pollId
                        message.pollKind = if (ProfileState.isMultiPollEnabled()) pollData.pollKind else 2
                        message.messageType = 0L
                        val content = PollStartContent()
                        content.startTime = pollData.startTime
                        content.endTime = pollData.endTime
                        content.title = pollData.title
                        content.operator = pollData.operator
                        content.optionList = pollData.pollOptionList
                        message.startContent = content
                        val info = PollBasicInfo()
                        info.gift = pollData.gift
                        info.userCnt = pollData.pollUserCnt
                        info.pollDuration = pollData.originalPollDurationMs
                        info.pollIndex = pollData.pollIndex
                        message.pollBasicInfo = info
                        pollInfo.message = message
                        // secondArg must always be a Room for this case, since it is read for
                        // every running poll regardless of the setting above.
                        CustomPollManager.startPoll(false, room, pollInfo)
                    }
                }
                TraceLogger.end("CustomPollManager@2501.enter\$2")
            }
            // Case 40: stores the answered QuestionEx as the current question on the dialog's
            // DataChannel; when the dialog has no channel nothing is stored.
            40 -> {
                TraceLogger.begin("InteractionFeaturesDialog@5090.answerRandomQuestion\$1\$disposable\$1\$1")
                ((firstArg as InteractionFeaturesDialog).dataChannel)?.putValue(CurrentQuestionChannel::class.java, secondArg as QuestionEx)
                TraceLogger.end("InteractionFeaturesDialog@5090.answerRandomQuestion\$1\$disposable\$1\$1")
            }
            // Case 39: the same as case 40, but for the lighting question view's channel.
            39 -> {
                TraceLogger.begin("InteractionLightingQuestionView@1b40.answerRandomQuestion\$1\$1\$1")
                ((firstArg as InteractionLightingQuestionView).dataChannel)?.putValue(CurrentQuestionChannel::class.java, secondArg as QuestionEx)
                TraceLogger.end("InteractionLightingQuestionView@1b40.answerRandomQuestion\$1\$1\$1")
            }
            // Case 38: statusCode 0 runs the firstArg callback and any other code runs the
            // secondArg callback, so exactly one of the two runs per response.
            38 -> {
                TraceLogger.begin("FansClubViewModel@394b.updateCrmAiOpt\$1")
                if ((value as BaseResponse<*>).statusCode == 0) {
                    (firstArg as Function0<*>).invoke()
                } else {
                    (secondArg as Function0<*>).invoke()
                }
                TraceLogger.end("FansClubViewModel@394b.updateCrmAiOpt\$1")
            }
            // Case 37: applies a short-touch config response to the ShortTouchManager. Configs are
            // indexed first, then every business entry is checked against that index, and only
            // after all bindings are the queued messages replayed. A null data block leaves the
            // manager untouched, including configLoaded.
            37 -> {
                TraceLogger.begin("ShortTouchManager@c96e.requestShortTouch\$1")
                val data: UnifyBaseShortTouchGetResponse.Data? = (value as UnifyBaseShortTouchGetResponse).data
                if (data != null) {
                    val app = firstArg as ShortTouchManager
                    val lifecycleOwner = secondArg as LifecycleOwner
                    // configLoaded is set before any binding. An entry whose subBusinessType
                    // repeats overwrites the earlier config in configMap, so the last one in the
                    // list wins.
                    app.configLoaded = true
                    for (listIterator in data.configList) {
                        app.configMap[listIterator.subBusinessType] = listIterator
                    }
                    for (subBusinessType in data.businessList) {
                        val index: ShortTouchConfig? = app.configMap[subBusinessType.subBusinessType]
                        // A business entry is skipped when it has neither a config nor a non-empty
                        // customPayload. With a config it is bound into the manager's container
                        // under the lifecycle of the owner from secondArg. Without a config but
                        // with an existing widget for that type, the payload is only parsed, and a
                        // parse failure is logged under the manager's tag instead of thrown.
                        if (index != null || subBusinessType.customPayload.length != 0) {
                            val other = app.widgetMap[subBusinessType.subBusinessType]
                            if (index == null) {
                                if (other != null) {
                                    try {
                                        OutreachGsonHolder.gson.fromJson(
                                            subBusinessType.customPayload,
                                            CustomPayload::class.java,
                                        )
                                    } catch (t: Throwable) {
                                        Logger20.logThrowable(app.logTag, t)
                                    }
                                }
                            } else {
                                app.bindBusiness(
                                    subBusinessType,
                                    index,
                                    app.container,
                                    lifecycleOwner.lifecycle,
                                )
                            }
                        }
                    }
                    // Messages queued before the config arrived are handled in list order, after
                    // all bindings, and the queue is then cleared so a later response does not
                    // replay them. A null queue is skipped.
                    val shortTouchMessages = app.pendingMessages
                    if (shortTouchMessages != null) {
                        for (message in shortTouchMessages) {
                            app.handleMessage(message)
                        }
                    }
                    val pendingMessages = app.pendingMessages
                    pendingMessages?.clear()
                }
                TraceLogger.end("ShortTouchManager@c96e.requestShortTouch\$1")
            }
            // Case 36: reacts only to an InteractionEvent2 whose action is "start_goody_bag",
            // opening the goody bag entrance on the widget's view with the event's extra and
            // target ref and the presenter's channel and autoShow flag. A null event, another
            // action or a null entrance from the service shows nothing.
            36 -> {
                TraceLogger.begin("GoodyBagPresenter@6f83.observerEvent\$6\$1")
                val layoutChange = value as InteractionEvent2?
                if (layoutChange != null && layoutChange.action == "start_goody_bag") {
                    val panel = ServiceLocator26.getService(IGoodyBagService::class.java).getGoodyBagEntrance()
                    if (panel != null) {
                        val view = (firstArg as LiveWidget).view
                        val presenter = secondArg as GoodyBagPresenter
                        panel.show(
                            view,
                            layoutChange.extra,
                            layoutChange.targetRef,
                            presenter.dataChannel,
                            presenter.autoShow,
                            0,
                        )
                    }
                }
                TraceLogger.end("GoodyBagPresenter@6f83.observerEvent\$6\$1")
            }
            // Case 35: sends the pause status as an SEI message through the game stream's live
            // core. pause_live is 1 while GameSettings reports paused and 0 otherwise, and
            // is_new_pause is always 1. Without a live stream or core the ?. calls drop the
            // message.
            35 -> {
                TraceLogger.begin("GameLivePauseBroadcastHelper@d88.startPushPauseStatus\$1")
                val obj = JSONObject()
                obj.put("pause_live", if ((secondArg as GameSettings).isPaused) 1 else 0)
                obj.put("is_new_pause", 1)
                ((firstArg as GameServiceStrategy).liveStream)?.liveCore?.sendSeiMessage(
                    "live_stream_sei_pause", obj, 1, false, true, 0, "1610665991",
                )
                TraceLogger.end("GameLivePauseBroadcastHelper@d88.startPushPauseStatus\$1")
            }
            // Case 34: passes the limited-time reward gift's id to the queue's reward listener;
            // nothing happens when no listener is set.
            34 -> {
                TraceLogger.begin("TeamRankManager@da65.updateRewardGiftInfo\$2\$1\$1")
                (firstArg as TeamRankGiftQueue)
                    .rewardListener?.onRewardGift((secondArg as GiftsInfo.LimitedTimeRewardGiftInfo).giftId)
                TraceLogger.end("TeamRankManager@da65.updateRewardGiftInfo\$2\$1\$1")
            }
            // Case 33: the treasure box counterpart of case 36, reacting only to
            // "start_treasure_box". The entrance comes from the gift service for this widget.
            // autoShow defaults to true when unset, and the box status defaults to 0 when the
            // channel is missing or holds no value.
            33 -> {
                TraceLogger.begin("RedEnvelopePresenter@3e12.observerEvent\$2\$1")
                val layoutChange = value as InteractionEvent2?
                if (layoutChange != null && layoutChange.action == "start_treasure_box") {
                    val entrance = ServiceLocator26.getService(IGiftService::class.java).provideInteractionView(firstArg as LiveWidget)
                    if (entrance != null) {
                        val view = (firstArg as LiveWidget).view
                        val params = secondArg as RedEnvelopeParams
                        val dataChannel = params.dataChannel
                        val autoShow = params.autoShow ?: true
                        val boxStatus = ((secondArg as RedEnvelopeParams).dataChannel
                            ?.getValue(TreasureBoxStatusChannel::class.java) as Int?) ?: 0
                        entrance.show(
                            view,
                            layoutChange.extra,
                            layoutChange.targetRef,
                            dataChannel,
                            autoShow,
                            boxStatus,
                        )
                    }
                }
                TraceLogger.end("RedEnvelopePresenter@3e12.observerEvent\$2\$1")
            }
            // Case 32: adds a batch of notify records and persists both lists. The guard uses <=,
            // so with maxReportCount 3 and counting from 0, the calls at counts 0, 1, 2 and 3 each
            // store a batch and raise the count; the next call stores nothing, disposes the report
            // subscription and resets the count to 0.
            32 -> {
                TraceLogger.begin("LiveNotifyMessageFrequencyManager@3a91.reportImmediately\$2")
                if (LiveNotifyMessageFrequencyManager.reportCount <= LiveNotifyMessageFrequencyManager.maxReportCount) {
                    LiveNotifyMessageFrequencyManager.reportCount++
                    LiveNotifyMessageFrequencyManager.msgNotifyRecords.addAll(firstArg as ArrayList<MsgNotifyRecord>)
                    val notifyRecords: List<NotifyRecord> = LiveNotifyMessageFrequencyManager.notifyRecords
                    (notifyRecords as ArrayList<NotifyRecord>).addAll(secondArg as List<NotifyRecord>)
                    // Each pref is given its new value and committed straight away, message
                    // records first, then notify records.
                    val msgNotifyPref = ModeratorChecker.msgNotifyRecordsPref
                    msgNotifyPref.setValue(LiveNotifyMessageFrequencyManager.msgNotifyRecords)
                    msgNotifyPref.commit()
                    val notifyPref = ModeratorChecker.notifyRecordsPref
                    notifyPref.setValue(notifyRecords)
                    notifyPref.commit()
                } else {
                    LiveNotifyMessageFrequencyManager.reportDisposable?.dispose()
                    LiveNotifyMessageFrequencyManager.reportCount = 0
                }
                TraceLogger.end("LiveNotifyMessageFrequencyManager@3a91.reportImmediately\$2")
            }
            // Case 31: shows the match-item award guide on the gift icon, plays its animation and
            // reports a show event. Without iView nothing happens; without effectView the guide is
            // shown but there is no animation, no event and no reset of mvpRanking.
            31 -> {
                TraceLogger.begin("LiveGiftIconView@6ee6.addIconAnimation\$1")
                val iconView = firstArg as LiveGiftIconView
                if (iconView.iView != null) {
                    val guideEvent = GiftEvent(GiftEventKind.MATCH_ITEM_AWARD_GUIDE, GiftDisplayMode.ANIMATION, 0L, null, 24)
                    iconView.iView?.showGuide(guideEvent)
                    val effectView = iconView.effectView
                    if (effectView != null) {
                        ViewUtils.setVisible(effectView, true)
                    }
                    val animationTarget = iconView.effectView
                    if (animationTarget != null) {
                        val award = secondArg as MatchItemAward
                        val request = AnimatedImageRequest()
                        // The guide animation loops and starts by itself on the effect view,
                        // loaded from the resolved resource directory, with an
                        // IconAnimationListener for this icon view as its listener.
                        request.loop = true
                        request.target = animationTarget
                        request.resourceDir = ResourcePathResolver.resolve("tiktok_live_basic_resource", "tiktok_live_revenue_demand_2")
                        request.fileName = "ttlive_match_item_award_guide_anim.webp"
                        request.autoPlay = true
                        request.listener = IconAnimationListener(iconView, 5)
                        AnimatedImageLoader.load(request)
                        val mvpRanking = iconView.mvpRanking
                        val itemTypes = award.itemTypes
                        // itemCount is 0 for a null list. match_item_type uses the single-type
                        // mapping only when there is exactly one item; for example itemTypes [7]
                        // maps 7 alone, while [7, 9] or an empty list go through
                        // getMatchItemTypes. match_item_type_list always uses getMatchItemTypes.
                        val itemCount: Int = itemTypes?.size ?: 0
                        val params = LinkedHashMap<String, Any?>()
                        params["match_item_type"] = (
                            if (itemCount == 1 && itemTypes != null && !itemTypes.isEmpty()) {
                                LiveGiftIconView.getMatchItemType((ListProtector.get(itemTypes, 0) as Number).toInt())
                            } else {
                                LiveGiftIconView.getMatchItemTypes(itemTypes)
                            }
                            ).toString()
                        params["show_type"] = "bubble"
                        // mvp_ranking is sent only when positive. After the report the ranking is
                        // set back to 0, so a later guide on the same view does not repeat it.
                        if (mvpRanking > 0) {
                            params["mvp_ranking"] = mvpRanking.toString()
                        }
                        params["pk_id"] = LinkMicUtils2.getPkId().toString()
                        val interactService = LinkMicUtils2.interactService
                        params["channel_id"] = interactService.channelId.toString()
                        // user_id falls back to "0" when there is no user or no current id.
                        val userId = UserService.getInstance().user()?.currentUserId?.toString() ?: "0"
                        params["user_id"] = userId
                        params["is_multi"] = ServiceLocator26.getService(ILiveMatchService::class.java).isMultiMatch()
                        params["sub_match_type"] = ServiceLocator26.getService(ILiveMatchService::class.java).getSubMatchType()
                        params["match_item_type_list"] = LiveGiftIconView.getMatchItemTypes(itemTypes).toString()
                        params["match_item_cnts"] = itemCount.toString()
                        val teamCounts = ServiceLocator26.getService(ILiveMatchService::class.java).getTeamMemberCounts()
                        // team_member_cnts is empty when the match service returns no map or the
                        // map lacks that key.
                        params["team_member_cnts"] = teamCounts?.get("team_member_cnts") ?: ""
                        params["both_guest_cnt"] = interactService.getGuestList().size.toString()
                        params["linker_mode"] = LinkerModeProvider.getInstance().getLinkerMode().toString()
                        val event = LiveEventFactory.createEvent("livesdk_mvp_get_match_item_show")
                        event.withBaseParams()
                        event.putAll(params)
                        event.report()
                        iconView.mvpRanking = 0
                    }
                }
                TraceLogger.end("LiveGiftIconView@6ee6.addIconAnimation\$1")
            }
            // Case 30: reports the sticker as used on the sticker view's channel, with the
            // sticker's text taken from the view's current content.
            30 -> {
                TraceLogger.begin("RoomStickerView@ad27.delayReportDecorationUsed\$1")
                val sticker = secondArg as RoomSticker
                StickerStatsReporter.reportDecorationUsed(
                    (firstArg as RoomStickerView).dataChannel,
                    sticker,
                    StickerRepository2.getStickerText((firstArg as RoomStickerView).content, sticker),
                )
                TraceLogger.end("RoomStickerView@ad27.delayReportDecorationUsed\$1")
            }
            // Case 29: handles a failed flare confirm request. The error is logged with its code
            // and message, the code is mapped to a BoostBlockReason, and then either the
            // permission path or the retry path runs.
            29 -> {
                TraceLogger.begin("LiveCenterPropsCard@c17f.showFlareConfirmDialog\$dialogBuilder\$2\$2")
                val throwable = value as Throwable
                Logger20.logError("LiveCenterProp", Unit.toString())
                Logger20.logError(
                    "LiveCenterProp",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append(ErrorUtilsKt.getErrorCode(throwable)).append(", ").append(throwable.message),
                    ),
                )
                // Only an ApiServerException supplies a prompt; any other throwable gives an empty
                // prompt, which suppresses the toast on the permission path.
                val apiException: ApiException? = if (throwable is ApiServerException) throwable as ApiException else null
                var failReason: Any = ""
                val prompt: String = apiException?.prompt ?: ""
                val reason: BoostBlockReason = when (ErrorUtilsKt.getErrorCode(throwable)) {
                    4003087 -> BoostBlockReason.GATED
                    4003148, 4003165 -> BoostBlockReason.PERMISSION
                    4003078 -> BoostBlockReason.RISK
                    4003079 -> BoostBlockReason.REUSE
                    4003080 -> BoostBlockReason.TRAFFIC
                    4003081 -> BoostBlockReason.PRIVATE
                    else -> BoostBlockReason.UNKNOWN
                }
                val holder = firstArg as FlareCardHolder
                // failReason stays the empty string when the holder has no text for the reason,
                // for example UNKNOWN without an entry in failReasonTexts.
                val reasonText = holder.failReasonTexts[reason]
                if (reasonText != null) {
                    failReason = reasonText
                }
                // PERMISSION failures report the locked-feature toast event and show the server
                // prompt only if it is non-empty; this path never reloads the card status.
                if (reason == BoostBlockReason.PERMISSION) {
                    holder.hostWidget.dataChannel
                    val event = LiveEventFactory.createEvent("livesdk_anchor_feature_locked_toast_show")
                    event.put("flare", "feature")
                    event.report()
                    if (prompt.length > 0) {
                        ToastUtils.showText(prompt)
                    }
                } else {
                    // Every other reason reports a fail event carrying the card's params and the
                    // fail reason text, then reloads the item's status.
                    val dataChannel = holder.hostWidget.dataChannel
                    val card = (secondArg as FlareTierItem).card
                    val event2 = LiveEventFactory.createEvent("livesdk_boost_card_fail_show")
                    event2.withDataChannel(dataChannel)
                    CueTrackerUtil.appendCardParams(event2, card)
                    event2.put(failReason, "fail_reason")
                    event2.report()
                    val item = secondArg as FlareTierItem
                    // Any previous retry subscription is disposed before the new one is stored, so
                    // the holder keeps at most one. The new one reads the item's status on the
                    // background scheduler, goes through IoMainSchedulerTransformer and hands the
                    // result to a ThreeCaptureDispatcher with the item, reason and holder.
                    holder.retryDisposable?.dispose()
                    holder.retryDisposable = Observable4.fromValue(item.statusSource())
                        .subscribeOn(LiveSchedulers.background)
                        .compose(IoMainSchedulerTransformer())
                        .subscribe(ThreeCaptureDispatcher(item, reason, holder, 2))
                }
                TraceLogger.end("LiveCenterPropsCard@c17f.showFlareConfirmDialog\$dialogBuilder\$2\$2")
            }
            // Case 28: sets the loaded drawable as the card icon of the tier item on the holder.
            28 -> {
                TraceLogger.begin("LiveCenterPropsCard@c17f.<init>\$3\$3\$2")
                (firstArg as FlareCardHolder).setCardIcon(secondArg as FlareTierItem, value as Drawable)
                TraceLogger.end("LiveCenterPropsCard@c17f.<init>\$3\$3\$2")
            }
            // Case 27: identical to case 28 apart from its trace label.
            27 -> {
                TraceLogger.begin("LiveCenterPropsCard@c17f.<init>\$3\$1\$2")
                (firstArg as FlareCardHolder).setCardIcon(secondArg as FlareTierItem, value as Drawable)
                TraceLogger.end("LiveCenterPropsCard@c17f.<init>\$3\$1\$2")
            }
            // Case 26: finishes the given guide event on the widget's bubble controller; no
            // controller means nothing happens.
            26 -> {
                TraceLogger.begin("ToolbarGiftBehavior@a3b.onBubbleDisappear\$1")
                (firstArg as GiftGuideWidget2).bubbleController?.onGuideFinished(secondArg as GiftEvent)
                TraceLogger.end("ToolbarGiftBehavior@a3b.onBubbleDisappear\$1")
            }
            // Case 25: identical to case 26 apart from its trace label.
            25 -> {
                TraceLogger.begin("ToolbarGiftBehavior@a3b.onAnimationShown\$1\$1")
                (firstArg as GiftGuideWidget2).bubbleController?.onGuideFinished(secondArg as GiftEvent)
                TraceLogger.end("ToolbarGiftBehavior@a3b.onAnimationShown\$1\$1")
            }
            // Case 24: on a user level event, may show a level-up bubble and then finishes the
            // widget's current guide. A service event of another type, or one without level info,
            // does nothing. firstArg is the event and secondArg the widget.
            24 -> {
                TraceLogger.begin("ToolbarGiftBehavior@a3b.userLevelUpgradeObserver\$1\$1")
                val serviceEvent = firstArg as ServiceEvent
                if (serviceEvent is UserLevelEvent) {
                    val userLevelInfo = serviceEvent.userLevelInfo
                    if (userLevelInfo != null) {
                        var levelId: Int = userLevelInfo.levelId
                        val starCommentEnabled = ServiceLocator26.getService(IStarCommentService::class.java).isEnabled()
                        val rawLevelId: Long = userLevelInfo.levelId.toLong()
                        var giftId = 0L
                        // When levelId is 0: with no pending upgrade and star comments disabled
                        // the branch returns, closing the trace first since the return skips the
                        // end call at the bottom; otherwise the pending level from
                        // UserLevelStateHolder replaces it.
                        if (rawLevelId == 0L) {
                            if (!UserLevelStateHolder.state.hasPendingUpgrade && !starCommentEnabled) {
                                TraceLogger.end("ToolbarGiftBehavior@a3b.userLevelUpgradeObserver\$1\$1")
                                return
                            }
                            val state = UserLevelStateHolder.state
                            if (state.hasPendingUpgrade || starCommentEnabled) {
                                levelId = state.pendingLevel
                            }
                        }
                        // level is the display level, used in the bubble text and for the
                        // shownLevels check, while levelId stays the id passed to
                        // canShowUpgradeBubble.
                        val level = ServiceLocator26.getService(IUserLevelService::class.java).getDisplayLevel(levelId)
                        val widget = secondArg as GiftGuideWidget2
                        // The labeled run lets any failed condition skip only the bubble; the
                        // guide below is still finished.
                        run bubble@{
                            // With onlyInGiftDialog set, the bubble shows only while the channel
                            // reports the gift dialog as visible; a missing channel or a null or
                            // false value skips it.
                            if (UserLevelStateHolder.state.onlyInGiftDialog) {
                                val channel = widget.dataChannel
                                if (channel == null || channel.getValue(GiftDialogVisibilityChannel::class.java) != true) {
                                    return@bubble
                                }
                            }
                            if (ServiceLocator26.getService(IUserLevelService::class.java).canShowUpgradeBubble(levelId)) {
                                // Each display level gets at most one bubble per widget, tracked
                                // in shownLevels, and only while UserLevelEnableSetting is on.
                                if (!(widget.shownLevels as ArrayList<Int>).contains(level) && UserLevelEnableSetting.INSTANCE.value) {
                                    val anchorView = widget.anchorView
                                    val inflate = ViewInflater6.inflate(
                                        ViewInflater6.instance, R.layout.hp1, null, false, anchorView?.context, false, 52,
                                    )
                                    val userLevelImage = inflate.findViewById<AvatarImageView4>(R.id.user_level_image)
                                    val tv = inflate.findViewById<TextView>(R.id.elk)
                                    // The text is formatted with Locale.US from the string
                                    // resource, with the display level as its only argument, and
                                    // is reused as the bubble's content description.
                                    tv.text = ProtectedCalls.format(
                                        Locale.US,
                                        DisplayUtils3.getString(R.string.ncb),
                                        Arrays.copyOf(arrayOf<Any?>(level), 1),
                                    )
                                    val userLevel = userLevelInfo.level
                                    val levelGiftConfig = LiveUserLevelGiftListSettings.INSTANCE.value
                                    if (levelGiftConfig != null) {
                                        val gradeGiftConfigList = levelGiftConfig.gradeGiftConfigList
                                        // lastOrNull takes the last matching entry in list order.
                                        // Example with entries at levels 5, 10 and 20 in that
                                        // order and userLevel 12: the level 10 entry is picked.
                                        // giftId stays 0 when nothing qualifies or the config or
                                        // its list is missing.
                                        if (gradeGiftConfigList != null) {
                                            // The highest configured gift whose level the user has reached.
                                            val gift = gradeGiftConfigList.lastOrNull { userLevel >= it.level }
                                            if (gift != null) {
                                                giftId = gift.giftId
                                            }
                                        }
                                    }
                                    GiftImageUtil.loadImage(userLevelInfo.levelIcon, userLevelImage)
                                    (widget.shownLevels as ArrayList<Int>).add(level)
                                    // The show action gets an event carrying the gift id, while
                                    // the dismiss callback gets a matching event with gift id 0.
                                    val giftTarget = GiftEvent(GiftEventKind.USER_LEVEL, GiftDisplayMode.BUBBLE, giftId, null, 24)
                                    val closeTarget = GiftEvent(GiftEventKind.USER_LEVEL, GiftDisplayMode.BUBBLE, 0L, null, 24)
                                    val bubbleBuilder = BubbleBuilder(widget.anchorView)
                                    bubbleBuilder.contentView = inflate
                                    bubbleBuilder.contentDescription = tv.text
                                    bubbleBuilder.dismissListener = BubbleTargetCallback(widget, closeTarget)
                                    bubbleBuilder.showAction = GiftGuideShowAction2(widget, giftTarget, userLevelInfo, 1)
                                    // The setting is multiplied by 1000, so a value of 5 gives an
                                    // auto-dismiss after 5000 ms.
                                    bubbleBuilder.durationMillis = LiveGuideBubbleDurationSetting.INSTANCE.value * 1000L
                                    bubbleBuilder.autoDismiss = true
                                    val bubble = GuideBubble(bubbleBuilder)
                                    GuideManager.instance.show(bubble, GiftMessageType.USER_LEVEL, widget.dataChannel)
                                }
                            }
                        }
                        // Runs whether or not a bubble was shown, finishing whichever guide is
                        // current on the widget.
                        val controller = widget.bubbleController
                        if (controller != null) {
                            val currentGuide = widget.currentGuide
                            if (currentGuide != null) {
                                controller.onGuideFinished(currentGuide)
                            }
                        }
                    }
                }
                TraceLogger.end("ToolbarGiftBehavior@a3b.userLevelUpgradeObserver\$1\$1")
            }
            // Case 23: applies a unified business response to the middle-touch widget, records
            // result params, then either runs the failure action or creates the container view.
            23 -> {
                TraceLogger.begin("MiddleTouchWidget@3b6f.createSparkViewOnDemandV2\$2")
                val response = value as BaseResponse<*>
                val mainLoad = firstArg as MiddleTouchWidget
                val implicit = response.data as UnifyBaseBusinessResponse.Data?
                val param: BannerParamsBase = secondArg as MiddleTouchLoadParams
                var config: IUnifyBaseConfig? = null
                val subExp: List<IBusinessData>?
                if (implicit != null) {
                    subExp = implicit.businessDataList
                    config = implicit.config
                } else {
                    subExp = null
                }
                // unifyConfig is overwritten on every response, and set to null when the data
                // block is missing.
                mainLoad.unifyConfig = config
                // The business list is shared on the channel only under
                // LiveStreamGoalRequestOptSetting; a null list is stored too.
                if (LiveStreamGoalRequestOptSetting.INSTANCE.enable()) {
                    (mainLoad.dataChannel)?.putValue(MiddleTouchDataList::class.java, subExp)
                }
                // failed is 0 only when the list is non-null and non-empty and a config exists.
                // multi_api_result records the inverse: 1 for success and 0 for failure.
                val failed = if (subExp != null && mainLoad.unifyConfig != null && !subExp.isEmpty()) 0 else 1
                param.resultTime = System.currentTimeMillis()
                param.put(failed xor 1, "multi_api_result")
                param.put(subExp?.size ?: 0, "total_size")
                // The loaded notification is sent on both outcomes, before either of them runs.
                BannerCallbackHolder.instance.notifyLoaded()
                // On failure, an AwS544S0100000_17 built from the widget with 285 is posted to the
                // main thread and no view is created.
                if (failed != 0) {
                    ViewUtils.runOnMainThread(AwS544S0100000_17(mainLoad, 285))
                } else {
                    val schema = LiveMiddleTouchContainerSchemaV2Setting.INSTANCE.value
                    param.put(schema, "container_schema")
                    // container_url is the resolved URL, or empty when resolve returns null or
                    // parsing the schema throws.
                    val containerUrl = runCatching {
                        ContainerUrlResolver.resolve(UriProtector.parse(schema)) ?: ""
                    }
                    param.put(containerUrl.getOrDefault(""), "container_url")
                    // An empty schema skips view creation even on success. Otherwise the view is
                    // created with two callbacks built from the widget and the data, added through
                    // a main-thread post, and onSparkViewAdded is called right away without
                    // waiting for that post.
                    if (schema.length != 0) {
                        val onLoaded = AwS376S0200000_17(mainLoad, implicit, 40)
                        val sparkView = mainLoad.createSparkView(schema, AwS411S0200000_17(mainLoad, implicit, 62), onLoaded, false)
                        ViewUtils.runOnMainThread(AwS411S0200000_17(mainLoad, sparkView, 61))
                        mainLoad.onSparkViewAdded()
                    }
                }
                TraceLogger.end("MiddleTouchWidget@3b6f.createSparkViewOnDemandV2\$2")
            }
            // Case 22: shows the icon for the id held in the LongRef; nothing happens without an
            // icon view.
            22 -> {
                TraceLogger.begin("LiveGiftColorIconPresenter@c443.onReceiveIconInfo\$3")
                (firstArg as GiftStateHelper).iconView?.showIcon((secondArg as LongRef).element)
                TraceLogger.end("LiveGiftColorIconPresenter@c443.onReceiveIconInfo\$3")
            }
            // Case 21: the same as case 22, but only while GIFT_COLOR_ICON_SWITCH is off.
            21 -> {
                TraceLogger.begin("LiveGiftColorIconPresenter@c443.onReceiveIconInfo\$2\$1")
                if (!LiveSettingKeys.GIFT_COLOR_ICON_SWITCH.getValue()) {
                    (firstArg as GiftStateHelper).iconView?.showIcon((secondArg as LongRef).element)
                }
                TraceLogger.end("LiveGiftColorIconPresenter@c443.onReceiveIconInfo\$2\$1")
            }
            // Case 20: dismisses the try-mode panel when there is one, then starts go-live with
            // the given channel, which may be null.
            20 -> {
                TraceLogger.begin("PreviewTryModeGoLiveHelper@27ad.onClick\$2\$1\$2")
                val panel = firstArg as PreviewTryModePanel?
                if (panel != null) {
                    ViewUtils.safeDismiss(panel)
                }
                PreviewInitializer.handleGoLive(secondArg as DataChannel?)
                TraceLogger.end("PreviewTryModeGoLiveHelper@27ad.onClick\$2\$1\$2")
            }
            // Case 19: a reward claim counts as successful for this level only if the response's
            // successLevelList contains it; then the live center is refreshed and one toast is
            // shown, otherwise another toast is shown. isClaiming is cleared on both paths, so the
            // holder can claim again.
            19 -> {
                TraceLogger.begin("RewardsItemViewHolder@7fc8.onBind\$2\$1")
                val data = (value as BaseResponse<*>).data as AnchorLiveJourneyReceiveRewardResp.Data?
                val successLevelList = data?.successLevelList
                val holder = secondArg as RewardViewHolder
                if (successLevelList != null && successLevelList.contains((firstArg as LiveJourneyLevelInfo).level)) {
                    holder.container.dataChannel?.post(LiveCenterForceRefreshEvent::class.java)
                    ToastUtils.show(R.string.o6a)
                } else {
                    ToastUtils.show(R.string.o6_)
                }
                holder.isClaiming = false
                TraceLogger.end("RewardsItemViewHolder@7fc8.onBind\$2\$1")
            }
            // Case 18: reports the lighting-question ability as started successfully, then stores
            // the question as current; a null channel skips the store but not the report.
            18 -> {
                TraceLogger.begin("LightingQuestionProvider@aa16.answerRandomQuestion\$1\$1\$1")
                val broadcastService = ServiceLocator26.getService(IBroadcastService::class.java)
                broadcastService?.notifyStartAbilityChange(AbilityType2.LIGHTING_QUESTION, ApplyStatus2.START_SUCCESS)
                (firstArg as DataChannel?)?.putValue(CurrentQuestionChannel::class.java, secondArg as QuestionEx)
                TraceLogger.end("LightingQuestionProvider@aa16.answerRandomQuestion\$1\$1\$1")
            }
            // Case 17: runs the callback only for a non-null result whose success flag is set; the
            // sender is released on every emission, whatever the result.
            17 -> {
                TraceLogger.begin("GiftGuideUtils@574d.sendGuideGift\$2\$onSendGiftFailed\$1\$1")
                val result = value as SendGiftResult?
                if (result != null && result.success) {
                    (firstArg as Function0<*>).invoke()
                }
                (secondArg as GuideGiftSender).release()
                TraceLogger.end("GiftGuideUtils@574d.sendGuideGift\$2\$onSendGiftFailed\$1\$1")
            }
            // Case 16: shows a toast and reports the claim with 0; firstArg is the holder and
            // secondArg the item.
            16 -> {
                TraceLogger.begin("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$4")
                ToastUtils.show(R.string.o6_)
                GrowthEventReporter.reportClaim(
                    (firstArg as GrowthTaskTimeViewHolder).dataChannel,
                    secondArg as GrowthRewardItem, true, 0,
                )
                TraceLogger.end("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$4")
            }
            // Case 15: marks the item claimed, refreshes the live center, disables the claim
            // button and changes its text, then reports with 1. The secondary constructor puts the
            // item first for this case and case 13 only.
            15 -> {
                TraceLogger.begin("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$3")
                val toast = firstArg as GrowthRewardItem
                toast.isClaimed = true
                (secondArg as GrowthTaskTimeViewHolder).dataChannel?.post(
                    LiveCenterForceRefreshEvent::class.java,
                )
                (secondArg as GrowthTaskTimeViewHolder).claimButton.setEnabled(false)
                (secondArg as GrowthTaskTimeViewHolder).claimButton.setText(DisplayUtils3.getString(R.string.o6i))
                GrowthEventReporter.reportClaim(
                    (secondArg as GrowthTaskTimeViewHolder).dataChannel,
                    firstArg as GrowthRewardItem, true, 1,
                )
                TraceLogger.end("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$3")
            }
            // Case 14: identical to case 16 apart from its trace label.
            14 -> {
                TraceLogger.begin("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$2")
                ToastUtils.show(R.string.o6_)
                GrowthEventReporter.reportClaim(
                    (firstArg as GrowthTaskTimeViewHolder).dataChannel,
                    secondArg as GrowthRewardItem, true, 0,
                )
                TraceLogger.end("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$2")
            }
            // Case 13: identical to case 15 apart from its trace label.
            13 -> {
                TraceLogger.begin("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$1")
                val toast = firstArg as GrowthRewardItem
                toast.isClaimed = true
                (secondArg as GrowthTaskTimeViewHolder).dataChannel?.post(
                    LiveCenterForceRefreshEvent::class.java,
                )
                (secondArg as GrowthTaskTimeViewHolder).claimButton.setEnabled(false)
                (secondArg as GrowthTaskTimeViewHolder).claimButton.setText(DisplayUtils3.getString(R.string.o6i))
                GrowthEventReporter.reportClaim(
                    (secondArg as GrowthTaskTimeViewHolder).dataChannel,
                    firstArg as GrowthRewardItem, true, 1,
                )
                TraceLogger.end("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$1")
            }
            // Case 12: formats each emitted Long duration and passes the text to the callback.
            12 -> {
                TraceLogger.begin("ViewerWishesTimeUtil@c52d.startCountdown\$2")
                (firstArg as Function1<Any?, Unit>)
                    .invoke(TimeUtils5.formatDuration(value as Long))
                TraceLogger.end("ViewerWishesTimeUtil@c52d.startCountdown\$2")
            }
            // Case 11: appends the fetched messages unchanged and flushes them.
            11 -> {
                TraceLogger.begin("PublicScreenPresenter@c5a7.onFetch\$2L")
                (firstArg as PublicScreenPresenter).pendingMessages.addAll(secondArg as Collection<Any?>)
                (firstArg as PublicScreenPresenter).flushMessages()
                TraceLogger.end("PublicScreenPresenter@c5a7.onFetch\$2L")
            }
            // Case 10: applies translations to the fetched messages when the response has them.
            // When the response, its data or its translations are null, the list is swapped for an
            // empty one, so nothing from this batch is added, yet flushMessages still runs.
            10 -> {
                TraceLogger.begin("PublicScreenPresenter@c5a7.onFetch\$1L")
                val app = firstArg as PublicScreenPresenter
                var list = secondArg as List<Any?>
                val response = value as BaseResponse<*>?
                val emptyList = ArrayList<Any?>()
                val data = response?.data
                val translations = if (data != null) (data as MGetTranslationResponse.Data).translations else null
                if (translations != null) {
                    app.translationHelper.applyTranslations(list, translations)
                } else {
                    list = emptyList
                }
                app.pendingMessages.addAll(list)
                app.flushMessages()
                TraceLogger.end("PublicScreenPresenter@c5a7.onFetch\$1L")
            }
            // Case 9: passes 0 and the event log builder to the UI controller's pause update.
            9 -> {
                TraceLogger.begin("GameUiStrategy@3ab.onLiveStreamPaused\$1")
                (firstArg as GameUiStrategy).uiController.updatePauseState(0, secondArg as EventLogBuilder)
                TraceLogger.end("GameUiStrategy@3ab.onLiveStreamPaused\$1")
            }
            // Case 8: after an appeal response, clears isAppealing, shows a toast when an activity
            // can be found for the view, and marks the matching violation records as appealed.
            8 -> {
                TraceLogger.begin("LiveCenterMainView@9a36.requestPerceptionAppeal\$1")
                val appealResponse = value as AppealResponse
                val mainView = firstArg as LiveCenterMainView
                mainView.isAppealing = false
                val context = mainView.context
                if (context != null) {
                    val activity = TuxDialogHelper.findActivity(context)
                    if (activity != null) {
                        val toast = ToastBuilder6(activity)
                        toast.setText(R.string.pnt)
                        toast.setIcon(R.raw.icon_tick_fill_small)
                        toast.setIconTint(R.attr.ere)
                        toast.setCancelable(true)
                        toast.show()
                    }
                }
                // violationRecords keeps the old list for updateViolationRecords, while
                // updatedRecords is rebuilt from the same data; with no detail data both are empty
                // or null and no record changes.
                val violationRecords = mainView.detailData?.violationRecords
                val updatedRecords = ArrayList<RealtimeViolationRecord>()
                val currentRecords = mainView.detailData?.violationRecords
                if (currentRecords != null) {
                    for (item in currentRecords) {
                        var record = item
                        val punishId = record.punishInfo?.punishId
                        // A record without punishInfo or punishId gets a null id, and a null id
                        // matches only when appealPunishId is null too.
                        val punishIdValue: Long? = if (punishId != null) CastLongProtector.parseLong(punishId) else null
                        val relatedPunishIdList = appealResponse.data?.relatedPunishIdList
                        // A record counts as appealed if it is the appealed punishment or one related to it.
                        val appealed = appealResponse.data?.appealPunishId == punishIdValue ||
                            (relatedPunishIdList != null && punishIdValue in relatedPunishIdList)
                        if (appealed) {
                            // Each matching record is replaced in the new list by its copy() with
                            // the appealInfo status set to 1; without appealInfo the ?. call skips
                            // the status change.
                            record = record.copy()
                            record.appealInfo?.appealStatus = 1
                        }
                        updatedRecords.add(record)
                    }
                }
                mainView.updateViolationRecords(violationRecords, updatedRecords)
                val channel = mainView.liveDataChannel
                val punishInfo = (secondArg as RealtimeViolationRecord).punishInfo
                // The appeal event carries the punish id of the record in secondArg, not of the
                // records matched above.
                FeatureFlags49.reportAppealEvent(channel, punishInfo?.punishId, "appeal_submitted")
                TraceLogger.end("LiveCenterMainView@9a36.requestPerceptionAppeal\$1")
            }
            // Case 7: on closing the pin card, reports the lighting-question apply as finished,
            // clears the current question by storing an empty QuestionEx, then calls the close
            // callback with true when one was given.
            7 -> {
                TraceLogger.begin("QuickQuestionPinCardBehavior@62d7.clickClose\$1\$1")
                val broadcastService = ServiceLocator26.getService(IBroadcastService::class.java)
                broadcastService?.notifyApplyStatusAndSaveStatus(
                    AbilityType2.LIGHTING_QUESTION,
                    ApplyStatus2.APPLY_FINISH,
                    null,
                )
                ((firstArg as QuestionCardPresenter).findDataChannel())?.putValue(
                    CurrentQuestionChannel::class.java,
                    QuestionEx(Question(), 0L, 0, false, false, false, 0L, 0, 0),
                )
                (secondArg as Function1<Boolean, Unit>?)?.invoke(true)
                TraceLogger.end("QuickQuestionPinCardBehavior@62d7.clickClose\$1\$1")
            }
            // Case 6: loads one page of suggested questions into SuggestQuestionStore.
            6 -> {
                TraceLogger.begin("SuggestQuestionDataStore@b2ec.getSuggestQuestions\$disposable\$1")
                val app = value as BaseResponse<*>
                // isLoading is cleared first, on success and failure alike.
                SuggestQuestionStore.isLoading = false
                if (app.statusCode == 0 && app.data != null) {
                    val questionList = app.data as QuestionList
                    val questions = ArrayList<QuestionEx>()
                    questions.addAll(questionList.questionExList)
                    SuggestQuestionStore.hasMore = questionList.hasMore
                    // The page only advances when more remain, so the last page leaves the page
                    // number where it was.
                    if (SuggestQuestionStore.hasMore) {
                        SuggestQuestionStore.page++
                    }
                    // Each question is marked suggested and has every tab, carriage return and
                    // newline replaced by a space, so "a\tb\nc" becomes "a b c". It also gets the
                    // batch's recReqId, the batch size and its index within this batch, not within
                    // the whole store.
                    questions.forEachIndexed { position, questionEx ->
                        questionEx.isSuggested = true
                        val question = questionEx.question
                        question.content = Regex("\t|\r|\n").replace(question.content, " ")
                        questionEx.question.recReqId = questionList.recReqId
                        questionEx.totalCount = questions.size
                        questionEx.position = position
                    }
                    (SuggestQuestionStore.questions as ArrayList<QuestionEx>).addAll(questions)
                    (firstArg as Function1<List<QuestionEx>, Unit>?)?.invoke(questions)
                } else {
                    // Failure means a status code other than 0 or missing data; the toast shows
                    // "code: data" and the error callback gets a plain Exception.
                    val message = StringBuilderUtils.obtain()
                    message.append(app.statusCode)
                    message.append(": ")
                    message.append(app.data)
                    ToastUtils.showText(StringBuilderUtils.release(message))
                    (secondArg as Function1<Exception, Unit>?)?.invoke(Exception())
                }
                TraceLogger.end("SuggestQuestionDataStore@b2ec.getSuggestQuestions\$disposable\$1")
            }
            // Case 5: shows the join dialog under the tag "super_fans_goal_dialog" with the
            // FragmentManager stored on the view model's channel; with no channel or no manager
            // the dialog is not shown.
            5 -> {
                TraceLogger.begin("FansClubViewModel@394b.openSuperFansGoalJoinDialog\$2")
                val dataChannel = (firstArg as FansClubViewModel).dataChannel
                if (dataChannel != null) {
                    val manager = dataChannel.getValue(FragmentManagerState2::class.java) as FragmentManager?
                    if (manager != null) {
                        FragmentNavigator.showDialog(
                            manager,
                            secondArg as SuperFansGoalJoinDialog,
                            "super_fans_goal_dialog",
                            null,
                            ShareFromInfo.from(
                                ServiceLocator26.getService(IPadMultiScreenService::class.java),
                            ),
                        )
                    }
                }
                TraceLogger.end("FansClubViewModel@394b.openSuperFansGoalJoinDialog\$2")
            }
            // Case 4: takes a fetched follow card only when its id equals the message's
            // followCardId; any other card, or a null response, data or card, is ignored.
            4 -> {
                TraceLogger.begin("ProgrammedLiveFollowCardWidget@cec8.consumeMessage\$1\$1")
                val response = value as BaseResponse<*>?
                if (response != null) {
                    val data = response.data as FollowCardResponse?
                    val followCard = data?.followCard
                    if (followCard != null) {
                        val message = firstArg as FollowCardMessage
                        val widget = secondArg as ProgrammedLiveFollowCardWidget
                        if (followCard.id == message.followCardId) {
                            widget.followCard = followCard
                            val cardItem = FollowCardItem(widget, followCard, message)
                            widget.followCardItem = cardItem
                            // The card item is registered and cached on the channel with the
                            // current elapsedRealtime before any binding.
                            val registry = ChannelRegistry.instance
                            ChannelRegistry.registerCard(widget.dataChannel, widget, cardItem)
                            widget.dataChannel.setValue(ProfileState2::class.java, FollowCardCache(followCard, SystemClock.elapsedRealtime()))
                            val card = widget.followCard
                            if (card != null) {
                                registry.updateCard(widget.dataChannel, widget, widget.followCardItem, null)
                                // If the view is ready the card is bound and, unless
                                // BlockListChecker.isBlocked(8) is true, shown; otherwise the card
                                // is requested with a network click source.
                                if (widget.isViewReady) {
                                    widget.bindCard(card)
                                    if (!BlockListChecker.isBlocked(8)) {
                                        widget.showCard(card, true)
                                    }
                                } else {
                                    widget.requestCard(ClickSource6.NETWORK, true, false)
                                }
                            }
                        }
                    }
                }
                TraceLogger.end("ProgrammedLiveFollowCardWidget@cec8.consumeMessage\$1\$1")
            }
            // Case 3: after starting a poll, shows a toast on every emission; with data and a
            // channel it stores the poll id, posts any SEI, starts the countdown, reports the
            // start and dismisses the dialog.
            3 -> {
                TraceLogger.begin("PollManageDialog@43bd.startPoll\$1")
                val startPollResponse = value as BaseResponse<*>?
                ToastUtils.show(R.string.pei)
                if (startPollResponse != null) {
                    val pollResponse = startPollResponse.data as StartPollResponse?
                    if (pollResponse != null) {
                        val dialog = firstArg as PollManageDialog
                        val dataChannel = dialog.dataChannel
                        if (dataChannel != null) {
                            dataChannel.setValue(PollRoomListener::class.java, pollResponse.pollId)
                            val sei = pollResponse.liveMessageSEI
                            if (sei != null) {
                                dataChannel.postEvent(StartPollMessageSEIEvent::class.java, sei)
                            }
                            ViewUtils.dismissLoading(dialog.loadingViewFromXml)
                            // The countdown length is endTime minus SyncedClock.now(); for example
                            // an end of 1000000 and a now of 940000 give 60000.
                            CountDownHelper.instance.start(
                                pollResponse.endTime - SyncedClock.now(),
                                dataChannel,
                                secondArg as PollType,
                            )
                            val pollType = secondArg as PollType
                            val eventBuilder = LiveEventFactory.createEvent("livesdk_anchor_poll_start")
                            eventBuilder.withDataChannel(dataChannel)
                            PollTracker.appendParams(eventBuilder)
                            eventBuilder.put(pollResponse.pollId, "poll_id")
                            // poll_type is "gift_poll" only for PollType.GIFT; any other type is
                            // reported as a normal poll.
                            eventBuilder.put(
                                if (pollType == PollType.GIFT) "gift_poll" else "normal_poll",
                                "poll_type",
                            )
                            eventBuilder.report()
                            // The dialog is dismissed only on this full path; without data or a
                            // channel it stays open and the loading view is not dismissed here.
                            dialog.dismiss()
                        }
                    }
                }
                TraceLogger.end("PollManageDialog@43bd.startPoll\$1")
            }
            // Case 2: on statusCode 0 applies the requested gallery switch globally, notifies
            // success, reports opt in or out and resyncs the gift list; any other code calls
            // onError with an empty message.
            2 -> {
                TraceLogger.begin("GallerySetting@50f3.callSettingValueApi\$1")
                if ((value as BaseResponse<*>).statusCode == 0) {
                    val request: UpdateGiftSettingRequest = firstArg as UpdateGiftSettingRequest
                    DataChannelGlobal.instance.update(GalleryOptInChannel::class.java, request.switchState.value)
                    (secondArg as ShareSettingCallback).onSuccess()
                    val uValue: SwitchState7 = request.switchState
                    // An UNKNOWN switch state skips the event but still resyncs the gift list.
                    if (uValue != SwitchState7.UNKNOWN) {
                        val eventBuilder = if (uValue == SwitchState7.ON) {
                            LiveEventFactory.createEvent("livesdk_gift_gallery_opt_in_success")
                        } else {
                            LiveEventFactory.createEvent("livesdk_gift_gallery_opt_out_success")
                        }
                        eventBuilder.withBaseParams()
                        eventBuilder.put("user", "user_type")
                        eventBuilder.put(
                            UserService.getInstance().user().currentUserId,
                            "user_id",
                        )
                        eventBuilder.report()
                    }
                    GiftListRequester.syncGiftList(
                        GiftManager.inst().giftRepository, 22, request.roomParam, request.extraParam, null, 56,
                    )
                } else {
                    (secondArg as ShareSettingCallback).onError("")
                }
                TraceLogger.end("GallerySetting@50f3.callSettingValueApi\$1")
            }
            // Case 1: fills each banner panel item with its room banner's activity id and type,
            // then either opens a single banner directly or shows the banner sheet.
            1 -> {
                TraceLogger.begin("NewTopRightBannerWidget@7df5.createBanner\$2")
                val openEvent = value as BannerPanelOpenEvent
                val widget = firstArg as NewTopRightBannerWidget
                val panelList: List<BannerPanelItem> = openEvent.panelList
                val banners: List<BannerInRoom> = secondArg as List<BannerInRoom>
                val focusId: String = openEvent.focusBannerId
                // Matching compares the banner id as a string with bannerId and stops at the first
                // hit; items without a match keep their fields. The nested scan costs panel size
                // times banner list size.
                for (banner in panelList) {
                    var targetBanner: BannerInRoom? = null
                    for (element in banners) {
                        if (element.id.toString() == banner.bannerId) {
                            targetBanner = element
                            break
                        }
                    }
                    if (targetBanner != null) {
                        banner.activityId = targetBanner.activityId
                        banner.bannerType = BannerLinkResolver.getBannerType(targetBanner)
                    }
                }
                // With exactly one item, its schema gets click_time and fe_enter_from query
                // parameters; if parsing or building throws, the raw schema is used instead.
                if (panelList.size == 1) {
                    val sceneSchema: String = try {
                        UriProtector.parse(panelList[0].schema).buildUpon()
                            .appendQueryParameter("click_time", System.currentTimeMillis().toString())
                            .appendQueryParameter("fe_enter_from", "native_banner")
                            .build()
                            .toString()
                    } catch (e: Exception) {
                        ListProtector.get(panelList, 0).schema
                    }
                    ServiceLocator26.getService(IActionHandlerService::class.java)
                        .handle(
                            widget.context,
                            sceneSchema,
                        )
                } else {
                    // With zero items or several, the sheet path runs; no FragmentManager means no
                    // sheet.
                    val manager: FragmentManager? =
                        HostPageUtil.getFragmentManager(
                            widget.context,
                            false,
                        )
                    if (manager != null) {
                        AdminChecker.isAdmin(widget.dataChannel)
                        val pageId: String = BannerPanelFragment._pnsPageId
                        val isAnchor: Boolean = widget.isAnchor
                        val room: Room = widget.room
                        val dataChannel = widget.dataChannel
                        // isAdmin is false when the widget has no channel.
                        val isAdmin: Boolean = if (dataChannel != null) AdminChecker.isAdmin(dataChannel) else false
                        val sheetOptions = SheetOptions()
                        sheetOptions.setMode(1, null)
                        sheetOptions.draggable = false
                        val arguments = Bundle()
                        // The list is passed as is when it is already an ArrayList and copied
                        // otherwise, since Bundle.putParcelableArrayList takes an ArrayList.
                        ProtectedCalls.putParcelableArrayList(
                            arguments,
                            "banner_list",
                            panelList as? ArrayList<BannerPanelItem> ?: ArrayList(panelList),
                        )
                        // A room that fails to serialize leaves "room" out of the arguments while
                        // the sheet still opens.
                        try {
                            ProtectedCalls.putString(
                                "room",
                                OutreachGsonHolder.gson.toJson(room),
                                arguments,
                            )
                        } catch (e: Throwable) {
                        }
                        ProtectedCalls.putString("focus_banner_id", focusId, arguments)
                        arguments.putBoolean("is_anchor", isAnchor)
                        arguments.putBoolean("is_admin", isAdmin)
                        FragmentNavigator.showSheet(
                            manager,
                            BannerPanelFragment::class.java,
                            "BannerPanelFragment",
                            sheetOptions,
                            arguments,
                        )
                    }
                }
                TraceLogger.end("NewTopRightBannerWidget@7df5.createBanner\$2")
            }
            // Case 0: caches a loaded emote and notifies the callback; a null value does nothing.
            0 -> {
                TraceLogger.begin("EmotesCommentLazyDispatcher@2531.loadSingleEmote\$3")
                if (value != null) {
                    val emote: EmoteModel = firstArg as EmoteModel
                    val callback = secondArg as ThreeArgCallback
                    val emoteMap = SubEmoteManager.emoteMap
                    // Replace an already cached emote with the same id.
                    if (emoteMap.containsKey(emote.emoteId)) {
                        (SubEmoteManager.allEmotes as MutableCollection<EmoteModel?>).remove(emoteMap[emote.emoteId])
                        emoteMap.remove(emote.emoteId)
                    }
                    (SubEmoteManager.allEmotes as ArrayList<EmoteModel>).add(emote)
                    emoteMap[emote.emoteId] = emote
                    callback.invoke(emote, "", 1)
                }
                TraceLogger.end("EmotesCommentLazyDispatcher@2531.loadSingleEmote\$3")
            }
            else -> {
            }
        }
    }
}
