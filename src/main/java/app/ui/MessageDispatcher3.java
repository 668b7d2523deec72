/*
 * Routes live-room messages to one of eight handlers, each of which updates state on the object
 * held in target. A MessageDispatcher3 is built with a target and a kind, and onMessage switches
 * on kind to call the matching static handler. The handler casts target to the type it expects, so
 * a kind must be paired with a target of that type. The handlers cover battle and match views for
 * anchor and audience, battle task gift counting, fan ticket notices, multi-guest suggestions,
 * punish-center guest list types and gift guide launching. Most handlers return early on a failed
 * type check or guard, so a message one handler does not recognise has no effect.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.live.liveinteract.match.business.event.BattleBonusTaskStateChannel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAnchorSideShowGuidenceEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestSuggestUserTipsEvent;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.message.BattleNoticeAnchorMatchSettings;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;
import com.bytedance.android.livesdk.model.message.GiftGuideMessage;
import com.bytedance.android.livesdk.model.message.GuidePageResource;
import com.bytedance.android.livesdk.model.message.GuideTarget;
import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage;
import com.bytedance.android.livesdk.model.message.LinkMicFanTicketMethod;
import com.bytedance.android.livesdk.model.message.MultiGuestPunishCenterActionMsg;
import com.bytedance.android.livesdk.model.message.MultiGuestSuggestMessage;
import com.bytedance.android.livesdk.model.message.PerceptionMessage;
import com.bytedance.android.livesdk.model.message.UserFanTicket;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.AnchorMatchSettings;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.text.a0;

public class MessageDispatcher3 implements OnMessageListener {

    // Selects which handler onMessage forwards to; target is that handler's owner.
    public final int kind;

    /**
     * Owner of the handler chosen by kind; each handler casts it without a check, so a mismatched
     * kind and target fails with a ClassCastException on the first message.
     */
    public Object target;

    /**
     * Both values are fixed here and used on every onMessage call; kind is final, while target
     * stays a public mutable field.
     */
    public MessageDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Anchor-side match handler: drops null and stale messages, then forwards battle prepare info
     * or a notice whose noticeType equals 7 to the presenter's view or to MatchUtils.
     */
    public static final void onMultiMatch(MessageDispatcher3 dispatcher, IMessage it) {
        if (it == null) {
            Logger26.logDebug("MultiMatchAnchorPresent", "messageReceiver it == null");
            return;
        }
        // Logs each accepted message both as JSON through the shared outreach Gson and through its
        // toString.
        Logger26.logVerbose("MultiMatchAnchorPresent", StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder().append("onMessage, message = ")
                        .append(GsonProtectorUtils.toJson(OutreachGsonHolder.gson, it))
                        .append(", it = ").append(it)));
        if (it instanceof BaseMessage) {
            // The presenter's dataChannel is filled lazily from its view the first time a
            // BaseMessage arrives without one, so later messages reuse the cached channel.
            if (((MultiMatchAnchorPresenter) dispatcher.target).dataChannel == null) {
                Logger26.logDebug("MultiMatchAnchorPresent", "messageReceiver dataChannel == null");
                MultiMatchAnchorPresenter presenter = (MultiMatchAnchorPresenter) dispatcher.target;
                presenter.dataChannel = ((DataChannelProvider) presenter.mView).provideDataChannel();
            }
            Room room;
            DataChannel dataChannel = ((MultiMatchAnchorPresenter) dispatcher.target).dataChannel;
            if (dataChannel != null) {
                // The value cd0 returns for RoomChannel is cast to Room; when no channel exists
                // the room stays null and the staleness threshold falls to 0.
                room = (Room) dataChannel.cd0(RoomChannel.class);
            } else {
                room = null;
            }
            CommonMessageData baseMessage = ((BaseMessage) it).baseMessage;
            long createTime = baseMessage != null ? baseMessage.createTime : 0L;
            // A message created before the room's nowTime is dropped; for example createTime 1000
            // against nowTime 1500 returns here, while 1500 or later passes. A missing baseMessage
            // counts as createTime 0, so it is dropped whenever nowTime is positive.
            if (createTime < (room != null ? room.nowTime : 0L)) {
                Logger26.logVerbose("MultiMatchAnchorPresent", "onMessage, return message is old");
                return;
            }
        }
        // Both battle and competition messages are passed to the view as IBattlePrepareInfo; with
        // no view attached the message is ignored.
        if (it instanceof LinkMicBattleMessage) {
            Logger26.logDebug("MultiMatchAnchorPresent", StringBuilderUtils.buildString(
                    StringBuilderUtils.newBuilder().append("LinkMicBattleMessage, viewInterface")
                            .append(Objects.hashCode(((MultiMatchAnchorPresenter) dispatcher.target).mView))));
            EyeArt view = ((MultiMatchAnchorPresenter) dispatcher.target).mView;
            if (view != null) {
                view.setPrepareInfo((IBattlePrepareInfo) it);
            }
        } else if ((it instanceof CompetitionMessage)) {
            EyeArt view = ((MultiMatchAnchorPresenter) dispatcher.target).mView;
            if (view != null) {
                view.setPrepareInfo((IBattlePrepareInfo) it);
                return;
            }
        } else if (it instanceof LinkMicBattleNoticeMessage) {
            LinkMicBattleNoticeMessage linkMicBattleNoticeMessage = (LinkMicBattleNoticeMessage) it;
            // Only noticeType 7 reaches MatchUtils, with the anchor flag true and no battle info;
            // every other notice type ends here without effect.
            if (linkMicBattleNoticeMessage.noticeType == 7) {
                MatchUtils.handleBattleNotice(((MultiMatchAnchorPresenter) dispatcher.target).dataChannel,
                        true, linkMicBattleNoticeMessage, null);
                return;
            }
        }
    }

    /**
     * Audience-side match handler for battle actions, army updates, notices, perception toasts and
     * competition starts, all acting on a MultiMatchAudiencePresenter.
     */
    public static final void onBattleNotice(MessageDispatcher3 dispatcher, IMessage it) {
        if (it instanceof LinkMicBattleMessage) {
            LinkMicBattleMessage linkMicBattleMessage = (LinkMicBattleMessage) it;
            // Only action 4 is handled: the current battle's round deadline is set to now before
            // the view is told, so the view sees the updated deadline.
            if (linkMicBattleMessage.action == 4) {
                BattleConfig battleConfig = LiveMatchService.getLiveMatchService().getBattleInfo(false);
                if (battleConfig != null) {
                    battleConfig.setRoundDeadline(TimeUtils5.nowMillis());
                }
                TopViewContainer view = ((MultiMatchAudiencePresenter) dispatcher.target).mView;
                if (view != null) {
                    view.onBattleAction(linkMicBattleMessage);
                }
            }
        } else if (it instanceof LinkMicBattleArmiesMessage) {
            TopViewContainer view = ((MultiMatchAudiencePresenter) dispatcher.target).mView;
            if (view != null) {
                view.onBattleArmies((LinkMicBattleArmiesMessage) it);
                return;
            }
        } else if (it instanceof LinkMicBattleNoticeMessage) {
            LinkMicBattleNoticeMessage linkMicBattleNoticeMessage = (LinkMicBattleNoticeMessage) it;
            int noticeType = linkMicBattleNoticeMessage.noticeType;
            // Same notice path as the anchor side but with the flag false and the battle info
            // taken from the room's link mic info, which stays null if the room or its link info
            // is missing.
            if (noticeType == 7) {
                MultiMatchAudiencePresenter multiMatchAudiencePresenter = (MultiMatchAudiencePresenter) dispatcher.target;
                DataChannel dataChannel = multiMatchAudiencePresenter.dataChannel;
                Room room = multiMatchAudiencePresenter.room;
                BattleInfoResponse battleInfo = null;
                if (room != null) {
                    RoomLinkInfo linkMicInfo = room.getLinkMicInfo();
                    if (linkMicInfo != null) {
                        battleInfo = linkMicInfo.battleInfo;
                    }
                }
                MatchUtils.handleBattleNotice(dataChannel, false, linkMicBattleNoticeMessage, battleInfo);
                return;
            }
            // noticeType 8 carries anchor match settings and passes three guards in order: the
            // notice must have settings, its battleId must equal the current battle id, and a
            // match must be in progress.
            if (noticeType == 8) {
                MultiMatchAudiencePresenter multiMatchAudiencePresenter2 = (MultiMatchAudiencePresenter) dispatcher.target;
                final DataChannel dataChannel = multiMatchAudiencePresenter2.dataChannel;
                if (multiMatchAudiencePresenter2.room != null) {
                    multiMatchAudiencePresenter2.room.getLinkMicInfo();
                }
                BattleNoticeAnchorMatchSettings anchorMatchSettingsNotice =
                        linkMicBattleNoticeMessage.anchorMatchSettingsNotice;
                if (anchorMatchSettingsNotice == null) {
                    Logger26.logInfo("MultiMatchUtils", StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder().append(
                                    "handleMatchAICommentaryAudienceNoticeMessage")
                                    .append(": anchorMatchSettingsNotice is null")));
                    return;
                }
                BattleConfig currentBattle = LiveMatchService.getLiveMatchService().getBattleInfo(false);
                // Without a current battle the id is 0, so only a notice whose battleId is also 0
                // gets past the next check.
                long battleId = currentBattle != null ? currentBattle.getBattleId() : 0L;
                if (battleId != anchorMatchSettingsNotice.battleId) {
                    Logger26.logInfo("MultiMatchUtils", StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder().append(
                                    "handleMatchAICommentaryAudienceNoticeMessage")
                                    .append(": battleId does not match current battleId")));
                    return;
                }
                if (!LiveMatchService.getLiveMatchService().isInMatch()) {
                    Logger26.logInfo("MultiMatchUtils", StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder().append(
                                    "handleMatchAICommentaryAudienceNoticeMessage")
                                    .append(": Not in match")));
                    return;
                }
                // The room owner's id defaults to 0 when the room or owner is missing, and that 0
                // is then used as the settings lookup key.
                long currentRoomAnchorId = 0L;
                Room room = LiveUtilsKt.getRoom(dataChannel);
                if (room != null) {
                    User owner = room.getOwner();
                    if (owner != null) {
                        currentRoomAnchorId = owner.getId();
                    }
                }
                // Every entry of updatedSettings is logged, but only the entry whose key equals 5
                // changes state.
                for (Map.Entry<Long, Long> entry : anchorMatchSettingsNotice.updatedSettings.entrySet()) {
                    long key = entry.getKey();
                    long value = entry.getValue();
                    Logger26.logDebug("MultiMatchUtils", StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder().append(
                                    "handleMatchAICommentaryAudienceNoticeMessage")
                                    .append(": handleMatchAICommentaryAudienceNoticeMessage: key: ")
                                    .append(key)
                                    .append(", value: ")
                                    .append(value)
                                    .append(", currentRoomAnchorId: ")
                                    .append(currentRoomAnchorId)));
                    if (key == 5L) {
                        // A value of 1 enables and any other value disables; for example value 0
                        // gives false.
                        final boolean equals = value == 1L;

                        // The per-anchor settings in the current battle are updated first, then
                        // the commentary service is told, so both agree on the new flag.
                        BattleSettings battleConfig = LiveMatchService.getLiveMatchService().getBattleInfo(false);
                        if (battleConfig != null) {
                            Map<Long, AnchorMatchSettings> map = battleConfig.getAnchorMatchSettings();
                            if (map != null) {
                                AnchorMatchSettings anchorMatchSettings = map.get(currentRoomAnchorId);
                                if (anchorMatchSettings != null) {
                                    anchorMatchSettings.enableAiCommentary = equals;
                                }
                            }
                        }

                        LiveMatchService.getMatchAICommentaryService().setAiCommentaryEnabled(equals, dataChannel, AiCommentaryIconType.AUDIENCE_BATTLE_NOTICE_FROM_ANCHOR);
                        Text text = anchorMatchSettingsNotice.displayText;
                        // The display text is shown as a toast only when the flag is being turned
                        // off.
                        if (text != null && !equals) {
                            ToastUtils.show(TextFormatter4.format(text, text.defaultPattern).toString());
                        }
                    }
                }
            }
        } else if (it instanceof PerceptionMessage) {
            PerceptionMessage perceptionMessage =
                    (PerceptionMessage) it;
            // Only messages whose type is PERCEPTION_MESSAGE show a toast; a null toast text is
            // formatted with a null pattern.
            if (perceptionMessage.getMessageType() == MessageType.PERCEPTION_MESSAGE) {
                Text toast = perceptionMessage.toast;
                ToastUtils.show(TextFormatter4.format(
                        toast, toast != null ? toast.defaultPattern : null).toString());
                return;
            }
        } else if (it instanceof CompetitionMessage) {
            CompetitionMessage competitionMessage = (CompetitionMessage) it;
            // Only a competition message whose type equals START's type reaches the view.
            if (competitionMessage.type == ActionType.START.getType()) {
                TopViewContainer view = ((MultiMatchAudiencePresenter) dispatcher.target).mView;
                if (view != null) {
                    view.onCompetitionStart(competitionMessage);
                    return;
                }
            }
        }
    }

    /**
     * Adds to the battle task's gift total when an armies message arrives for the recommended gift
     * during an active task.
     */
    public static final void onBattleTask(MessageDispatcher3 dispatcher, IMessage it) {
        // Guards run in order: non-null message, an attached view, an armies message, a
        // send-gift-amount task, and a task state of TASK_IN_PROCESS.
        if (it == null) {
            return;
        }
        BattleTaskPresenter presenter = (BattleTaskPresenter) dispatcher.target;
        if (presenter.view == null) {
            return;
        }
        if (!(it instanceof LinkMicBattleArmiesMessage)) {
            return;
        }
        if (!presenter.isSendGiftAmountTarget()) {
            return;
        }
        TaskState taskState = ((BattleTaskPresenter) dispatcher.target).taskState;
        TaskState taskState2 = TaskState.TASK_IN_PROCESS;
        if (taskState != taskState2) {
            return;
        }
        if (taskState == taskState2 || taskState == TaskState.TASK_SUCCEED) {
            LinkMicBattleArmiesMessage linkMicBattleArmiesMessage2 =
                    (LinkMicBattleArmiesMessage) it;
            Logger26.logDebug("BattleTaskPresenterTag", linkMicBattleArmiesMessage2.toString());
            long giftId = linkMicBattleArmiesMessage2.giftId;
            BattleTaskPresenter battleTaskPresenter = (BattleTaskPresenter) dispatcher.target;
            long recommendGiftId = battleTaskPresenter.recommendGiftId;
            // A recommendGiftId of 0 never counts; on a match each message adds giftAmountPerGift
            // once, for example a total of 30 with 10 per gift becomes 40.
            if (recommendGiftId != 0L && recommendGiftId == giftId) {
                battleTaskPresenter.totalGiftAmount += (long) battleTaskPresenter.giftAmountPerGift;
            }
        }
    }

    /**
     * Stores the room notice with the message's create time, then applies it; applyFanTicketNotice
     * runs after updateRoomNotice so it works on the stored notice.
     */
    public static final void onFanTicket(MessageDispatcher3 dispatcher, IMessage it) {
        if (it instanceof LinkMicFanTicketMethod) {
            MultiGuestFanTicketInfoCenter infoCenter = (MultiGuestFanTicketInfoCenter) dispatcher.target;
            LinkMicFanTicketMethod method = (LinkMicFanTicketMethod) it;
            infoCenter.updateRoomNotice(method.fanTicketRoomNotice, method.baseMessage.createTime);
            ((MultiGuestFanTicketInfoCenter) dispatcher.target).applyFanTicketNotice();
        }
    }

    /**
     * When Jh0 returns false for the helper's data channel, bG2 is called with the suggest-tips
     * event class and the handler stops; otherwise Py0 receives the anchor-side guidance event
     * carrying the current user and the message's suggested image.
     */
    public static final void onSuggest(MessageDispatcher3 dispatcher, IMessage it) {
        if (it instanceof MultiGuestSuggestMessage) {
            if (!ServiceLocator26.getService(IInteractService.class).Jh0(
                    ((AnchorInviteGuideHelper) dispatcher.target).dataChannel)) {
                ((AnchorInviteGuideHelper) dispatcher.target).dataChannel.bG2(
                        MultiGuestSuggestUserTipsEvent.class);
                return;
            }
            ((AnchorInviteGuideHelper) dispatcher.target).dataChannel.Py0(
                    MultiGuestAnchorSideShowGuidenceEvent.class, new GuidenceInfo(
                            MultiGuestUtilKt.getCurrentUser(), "",
                            -1, true, ((MultiGuestSuggestMessage) it).suggestedImage));
        }
    }

    /**
     * Every incoming message is logged as an error under the tag s1(414) returns, whatever its
     * type.
     */
    public static final void onPunishCenter(MessageDispatcher3 dispatcher, IMessage it) {
        LinkMicALogger.e(((LinkControlWidget) dispatcher.target).s1(414),
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder().append(
                                "perception_onMessage message:").append(it)));
        if (it instanceof MultiGuestPunishCenterActionMsg) {
            // The type list always holds the single value 3.
            ArrayList<Integer> typeList = new ArrayList<>();
            typeList.add(3);
            LinkControlWidget linkControlWidget = (LinkControlWidget) dispatcher.target;
            // LLJJJIL is created on first use from the widget's data channel and reused after
            // that, so setTypes always has a controller to act on.
            if (linkControlWidget.LLJJJIL == null) {
                linkControlWidget.LLJJJIL = new GuestListController(linkControlWidget.dataChannel);
            }
            ((LinkControlWidget) dispatcher.target).LLJJJIL.setTypes(typeList);
        }
    }

    /**
     * Launches the match power-up guide for viewers during a started match when the guide targets
     * the current battle and no bonus task is running.
     */
    public static final void onGiftGuide(MessageDispatcher3 dispatcher, IMessage it) {
        if (!(it instanceof GiftGuideMessage)) {
            return;
        }
        // Anchors are skipped; only when isAnchor is reported as true does isTrue stop the guide.
        if (LiveUtilsKt.isTrue(LiveUtilsKt.isAnchor(((MatchPowerupGuideTrigger) dispatcher.target).dataChannel))) {
            return;
        }
        if (LiveMatchService.getLiveMatchService().getBattleState(false) != BattleState.MATCH_START) {
            return;
        }
        GiftGuideMessage giftGuideMessage = (GiftGuideMessage) it;
        List<GuidePageResource> list = giftGuideMessage.guidePageResources;
        GuideTarget guideTarget = giftGuideMessage.guideTarget;
        // Without a guideTarget, targetId and periodId stay 0 and the type stays empty, so the
        // targetId check below fails and the handler falls through to the mismatch log.
        long targetId = 0L;
        String targetType = "";
        if (guideTarget != null) {
            targetId = guideTarget.targetId;
            if (guideTarget.targetType != null) {
                targetType = guideTarget.targetType;
            }
        }
        long periodId = guideTarget != null ? guideTarget.periodId : 0L;
        if (!a0.LJJJ(targetType) && targetId != 0L) {
            BattleConfig battleConfig = LiveMatchService.getLiveMatchService().getBattleInfo(false);
            // The guide's periodId must equal the current battle id; with no current battle the
            // handler falls through to the log below.
            if (battleConfig != null && battleConfig.getBattleId() == periodId) {
                DataChannel dataChannel = ((MatchPowerupGuideTrigger) dispatcher.target).dataChannel;
                // The guide goes ahead only when the bonus task state is exactly DISABLED; a
                // missing data channel gives null, which is not DISABLED, so it also returns here.
                if ((dataChannel != null ? dataChannel.cd0(BattleBonusTaskStateChannel.class) : null) != TaskState.DISABLED) {
                    Logger26.logInfo("MatchPowerupTriggerGuide",
                            "SpeedChallenge is showing , no need show this guide now");
                    return;
                }
                System.currentTimeMillis();
                // Only the first guide page resource is handed to the coroutine block, together
                // with the target id and type.
                GuidePageResource firstResource = ListUtils17.getFirstResource(list);
                IoDispatcher coroutineDispatcher = CoroutineDispatchers.IO;
                // ShowPowerupGuideBlock runs in a new coroutine on a scope built from
                // IoContexts.IO, so this handler returns before the guide is shown.
                CoroutineBuilders.launch(CoroutineScopeFactory2.create(IoContexts.IO), null, null,
                        new ShowPowerupGuideBlock((MatchPowerupGuideTrigger) dispatcher.target, firstResource,
                                targetId, targetType, null), 3);
                return;
            }
        }
        // Reached when the target id, the a0.LJJJ check on the type, the battle id or the presence
        // of a current battle rules out the guide.
        Logger26.logInfo("MatchPowerupTriggerGuide", "didn't match the target match");
    }

    /**
     * Applies a fan ticket notice to the view model and to the multi-guest guest lists, but only
     * when its version is newer than the last applied notice.
     */
    public static final void onFanTicketNotice(MessageDispatcher3 dispatcher, IMessage it) {
        if (it instanceof LinkMicFanTicketMethod) {
            LinkMicFanTicketMethod linkMicFanTicketMethod = (LinkMicFanTicketMethod) it;
            FanTicketRoomNoticeContent fanTicketRoomNotice = linkMicFanTicketMethod.fanTicketRoomNotice;
            long previousVersion = 0L;
            // A missing notice counts as version 0, and so does a missing previous method or
            // notice.
            long version = fanTicketRoomNotice != null ? fanTicketRoomNotice.version : 0L;
            BaseLinkMicViewModel baseLinkMicViewModel = (BaseLinkMicViewModel) dispatcher.target;
            LinkMicFanTicketMethod previousMethod = baseLinkMicViewModel.fanTicketMethod;
            if (previousMethod != null) {
                FanTicketRoomNoticeContent previousNotice = previousMethod.fanTicketRoomNotice;
                if (previousNotice != null) {
                    previousVersion = previousNotice.version;
                }
            }
            // Strictly greater is needed; for example a previous version 4 lets 5 through but
            // ignores a repeated 4. With nothing applied yet, any version above 0 passes.
            if (version > previousVersion) {
                // The notice's icon URL is written to getNameLiveData through setIfChanged.
                MutableLiveData<String> iconUrlLiveData = baseLinkMicViewModel.getNameLiveData();
                FanTicketRoomNoticeContent fanTicketRoomNotice2 = linkMicFanTicketMethod.fanTicketRoomNotice;
                BaseLinkMicViewModel.setIfChanged(iconUrlLiveData,
                        fanTicketRoomNotice2 != null ? fanTicketRoomNotice2.fanTicketIconUrl : null);
                FanTicketRoomNoticeContent fanTicketRoomNotice3 = linkMicFanTicketMethod.fanTicketRoomNotice;
                if (fanTicketRoomNotice3 != null) {
                    List<UserFanTicket> list = fanTicketRoomNotice3.userFanTicket;
                    if (list != null) {
                        BaseLinkMicViewModel baseLinkMicViewModel2 = (BaseLinkMicViewModel) dispatcher.target;
                        for (UserFanTicket userFanTicket : list) {
                            // Multi-guest v3 updates the anchor user manager's session, otherwise
                            // the guest user manager's primary state; each lookup goes through
                            // ScopedInjector by string key and skips silently if any link is null.
                            if (MultiGuestUtilKt.isMultiGuestV3()) {
                                ViewModelOwner anchorUserManager = (ViewModelOwner) ScopedInjector.injector.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER");
                                if (anchorUserManager != null) {
                                    GuestListHolder session = anchorUserManager.getSession();
                                    if (session != null) {
                                        List onlineGuests = session.getOnlineGuests();
                                        if (onlineGuests != null) {
                                            // Each online guest whose user id matches gets the new
                                            // fan ticket, so every guest entry sharing that id is
                                            // updated.
                                            for (LinkPlayerInfo linkPlayerInfo : (List<LinkPlayerInfo>) onlineGuests) {
                                                User mUser = linkPlayerInfo.mUser;
                                                if (mUser != null && mUser.getId() == userFanTicket.userId) {
                                                    linkPlayerInfo.mFanTicket = userFanTicket.fanTicket;
                                                }
                                            }
                                        }
                                    }
                                }
                                ViewModelOwner anchorUserManager2 = (ViewModelOwner) ScopedInjector.injector.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER");
                                if (anchorUserManager2 != null) {
                                    GuestListHolder session = anchorUserManager2.getSession();
                                    if (session != null) {
                                        Map guestScores = session.getGuestScores();
                                        if (guestScores != null) {
                                            // The guest score map is keyed by user id, so a later
                                            // ticket for the same user overwrites an earlier one.
                                            guestScores.put(userFanTicket.userId, userFanTicket.fanTicket);
                                        }
                                    }
                                }
                            } else {
                                StateHolder9 guestUserManager = (StateHolder9) ScopedInjector.injector.getInstance("MULTI_GUEST_V3_GUEST_USER_MANAGER");
                                if (guestUserManager != null) {
                                    GuestListHolder primaryState = guestUserManager.getPrimaryState();
                                    if (primaryState != null) {
                                        List onlineGuests = primaryState.getOnlineGuests();
                                        if (onlineGuests != null) {
                                            for (LinkListUser linkListUser : (List<LinkListUser>) onlineGuests) {
                                                User user = linkListUser.user;
                                                if (user != null && user.getId() == userFanTicket.userId) {
                                                    linkListUser.fanTicket = userFanTicket.fanTicket;
                                                }
                                            }
                                        }
                                    }
                                }
                                StateHolder9 guestUserManager2 = (StateHolder9) ScopedInjector.injector.getInstance("MULTI_GUEST_V3_GUEST_USER_MANAGER");
                                if (guestUserManager2 != null) {
                                    GuestListHolder primaryState = guestUserManager2.getPrimaryState();
                                    if (primaryState != null) {
                                        Map guestScores = primaryState.getGuestScores();
                                        if (guestScores != null) {
                                            guestScores.put(userFanTicket.userId, userFanTicket.fanTicket);
                                        }
                                    }
                                }
                            }
                            // When the status live data's userId equals this ticket's user, the
                            // ticket is also pushed to getAnchorIdLiveData.
                            BusinessMicInfo businessMicInfo = (BusinessMicInfo) baseLinkMicViewModel2.getStatusLiveData().getValue();
                            if (businessMicInfo != null && userFanTicket.userId == businessMicInfo.userId) {
                                BaseLinkMicViewModel.setIfChanged(baseLinkMicViewModel2.getAnchorIdLiveData(), userFanTicket.fanTicket);
                            }
                        }
                    }
                }
                ((BaseLinkMicViewModel) dispatcher.target).fanTicketMethod = linkMicFanTicketMethod;
            }
        }
    }

    @Override
    public final void onMessage(IMessage message) {
        // Kinds 0 to 7 each pick one handler; any other kind ignores the message.
        switch (this.kind) {
            case 0:
                onGiftGuide(this, message);
                break;
            case 1:
                onPunishCenter(this, message);
                break;
            case 2:
                onSuggest(this, message);
                break;
            case 3:
                onFanTicket(this, message);
                break;
            case 4:
                onBattleTask(this, message);
                break;
            case 5:
                onMultiMatch(this, message);
                break;
            case 6:
                onBattleNotice(this, message);
                break;
            case 7:
                onFanTicketNotice(this, message);
                break;
            default:
                break;
        }

    }
}
