/*
 * Routes the link-mic and co-host messages that arrive through its listener base for one
 * LinkSessionController, whose room, view, data channel and flags it reads and sometimes writes.
 * Many handlers first pass the message to the controller's static message processor. They then
 * filter on feature switches, view presence and readiness, or the static released flag before
 * forwarding to the view, posting an event or putting data on the data channel. Other handlers
 * report analytics events or send a state acknowledgement through the link-state API. The reserve
 * handler also updates static counters in ConfigHolder115.
 */
package app.ui;

import app.lambda.ProgressConsumer;

import android.text.Spannable;
import android.text.TextUtils;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.CoHostFollowPromptEvent;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.api.MultiGuestAdStartEvent;
import com.bytedance.android.live.liveinteract.api.MultiGuestAdStopEvent;
import com.bytedance.android.live.liveinteract.api.event.MatchCutShortEvent;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.LinkMicSettingMessageUpdatedEvent;
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostStreamStatsEvent;
import com.bytedance.android.live.liveinteract.platform.statemanager.LinkStateApi;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiLiveAnimation;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostCapsuleMessageFilterVerifySetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestPlayAdSwitch;
import com.bytedance.android.livesdk.model.message.ApplyAnimationContent;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdk.model.message.CohostFollowMessage;
import com.bytedance.android.livesdk.model.message.CohostReserveMessage;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.LinkMicAdMessage;
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.bytedance.android.livesdk.model.message.LinkmicAnimationMessage;
import com.bytedance.android.livesdk.model.message.LinkmicUserToastContent;
import com.bytedance.android.livesdk.model.message.PerceptionMessage;
import com.bytedance.android.livesdk.model.message.ReserveContent;
import com.bytedance.android.livesdk.model.message.linkcore.Player;
import com.bytedance.android.livesdk.model.message.linker.enter_message.LinkerEnterContent;
import com.bytedance.android.livesdk.model.message.linker.linked_list_change_message.ListUser;
import com.bytedance.android.livesdk.model.message.linker.random_linkmic_message.LinkerRandomMatchContent;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import alrelin.linkmic.common.StateReqCommon;
import alrelin.linkmic.controller.AckStateReq;

import webcast.im.LinkStateMessage;

public final class LinkControlMessageHandler extends LinkMessageListenerBase {
    /**
     * The controller supplied at construction; the handlers read its view, room, data channel and
     * flags, and one handler writes isNewLayout.
     */
    public final LinkSessionController presenter;
    public LinkControlMessageHandler(LinkSessionController presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onLinkMessage(LinkMessage message) {
        // Hands the message to the shared processor without touching the controller's view or data
        // channel.
        LinkSessionController.getMessageProcessor().process(message);
    }
    @Override
    public final void onLinkState(LinkStateMessage message) {
        // Only messages that request an acknowledgement are answered.
        if (message.needAck != 1) return;

        LinkSessionController presenter = this.presenter;
        presenter.getClass();

        // The acknowledgement copies the message's scene and channel, takes app and live ids from
        // the live context, identifies this side as a Player built from the room id and current
        // user id, and echoes the message id with the receive time.
        AckStateReq req = new AckStateReq();
        StateReqCommon common = new StateReqCommon();
        common.scene = message.scene;
        common.channelId = message.channelId;
        common.appId = LiveInteractServices.getLiveContext().appId();
        common.liveId = LiveInteractServices.getLiveContext().liveId();
        common.myself = new Player(presenter.room.getId(), UserService.getInstance().user().getCurrentUserId());
        req.common = common;
        req.msgId = message.getMessageId();
        req.msgType = 1;
        req.clientReceiveTime = TimeUtils5.now();
        // The send is bound to the controller's auto-dispose transformer, so it is dropped with
        // the controller. The success and error consumers each wrap the message with their own
        // integer tag.
        ServiceLocator12.getInstance().getClass();
        ((DisposableFetcher) ((LinkStateApi) ServiceLocator12.getService(LinkStateApi.class)).sendMessageAckRx(req)
                .compose(presenter.autoDisposeWithTransformer())).subscribe(new ProgressConsumer(message, 132),
                new ProgressConsumer(message, 133));
    }

    @Override
    public final void onAdStop(LinkMicAdMessage message) {
        // With the ad switch off, stop messages are ignored entirely, not even logged.
        if (!MultiGuestPlayAdSwitch.INSTANCE.getValue()) {
            return;
        }
        presenter.getClass();
        LinkMicALogger.i("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("onAdStop message: ").append(message)));
        DataChannel dataChannel = presenter.dataChannel;
        // A missing data channel means nobody is listening, so the stop event is skipped rather
        // than failing.
        if (dataChannel != null) {
            dataChannel.postEvent(MultiGuestAdStopEvent.class);
        }
    }

    @Override
    public final void onLinkMessageMisc(LinkMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
    }
    @Override
    public final void onLinkMessageAux(LinkMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
    }
    @Override
    public final void onLinkMessageExtra(LinkMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
    }
    @Override
    public final void onLinkMessageSecondary(LinkMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
    }
    @Override
    public final void onLinkMessageRefresh(LinkMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
        LinkSessionController presenter = this.presenter;
        // Runs after the processor, then recomputes the apply button from the current view and
        // data channel.
        MultiGuestPermissionSettingUtil.updateApplyButtonState(presenter.mView, presenter.dataChannel);
    }

    @Override
    public final void onAutoMatchMessage(LinkMessage message) {
        // Only reports analytics; the match content is not null-checked, so a message without
        // randomMatchContent would throw here.
        Logger26.d("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("onReceiveAutoMatchMessage message = ").append(message)));
        LazyValue<AnchorCoHostMonitor> monitorLazy = AnchorCoHostMonitor.instanceLazy;
        EventBuilder11 eventBuilder = RivalsModelProvider.get();
        LinkerRandomMatchContent randomMatchContent = message.randomMatchContent;
        // Any positive inner channel id counts as active: innerChannelId 0 reports
        // is_cross_arc_active 0, and 42 reports 1.
        boolean hasInnerChannel = randomMatchContent.innerChannelId > 0L;
        String matchId = randomMatchContent.matchId;
        User user = randomMatchContent.user;
        // A match without a user reports rival_user_id 0.
        long rivalId = user != null ? user.getId() : 0L;
        eventBuilder.getClass();
        EventBuilder11.putValue(eventBuilder.params, "match_id", matchId, true);
        EventBuilder11.putValue(eventBuilder.params, "rival_user_id", Long.valueOf(rivalId), true);
        eventBuilder.putInt(hasInnerChannel ? 1 : 0, "is_cross_arc_active", true);
        eventBuilder.report("auto_match_msg_all");
    }

    @Override
    public final void onSettingsUpdate(LinkMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
        LinkSessionController presenter = this.presenter;
        // Passes the controller's current isNewLayout, so the settings view follows whatever
        // layout the audience-enter handler last decided.
        MultiGuestPermissionSettingUtil.onSettingsMessage(message, presenter.mView, presenter.dataChannel, presenter.isNewLayout);

        DataChannel dataChannel = presenter.dataChannel;
        if (dataChannel != null) {
            // Posted after the settings have been applied, so listeners of this event see the
            // updated state.
            dataChannel.postEvent(LinkMicSettingMessageUpdatedEvent.class);
        }
    }
    @Override
    public final void onLinkMessageGeneric(LinkMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
    }
    @Override
    public final void onAudienceEnter(LinkMessage message) {
        long multiLiveType;
        boolean newLayout;
        LinkSessionController.getMessageProcessor().process(message);
        LinkSessionController presenter = this.presenter;
        // Acts only while a view exists but is not yet ready, and only for the audience link-mic
        // role; every other case stops after the processor.
        if (presenter.mView != null && !presenter.isViewReady && message.getLinkmicRole() == LinkmicRole.AUDIENCE_LINKMIC) {
            LinkerEnterContent enterContent = message.enterContent;
            if (enterContent == null)
                return;
            List<ListUser> listUsers = enterContent.listUsers;
            // Exactly one listed user is required; zero or several users end the handler.
            if (listUsers.size() != 1)
                return;
            // Only react when the single linked user is the room owner.
            if (ListProtector.get(listUsers, 0).user.getId() == presenter.room.getOwnerUserId()) {
                multiLiveType = message.enterContent.MultiLiveType;
                Logger26.i("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("link_finish_message layoutType= ").append(multiLiveType)));
                LinkSessionController presenter1 = this.presenter;
                newLayout = true;
                // Layout type 1 selects the new layout and any other value clears it. For example,
                // type 2 sets isNewLayout false, reports a synthetic Throwable and returns without
                // cancelling.
                if (multiLiveType != 1L)
                    newLayout = false;
                presenter1.isNewLayout = newLayout;
                if (!newLayout) {
                    Throwable exception = new Throwable();
                    ErrorReporter18.report(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("not new multiguestV3+multilive, just skip ").append(multiLiveType)), exception);
                    return;
                }
                // Before the view hears about the cancellation, the owner's linkmic id is recorded
                // as the last invite source and the report source is set to "others".
                LinkInRoomDataHolder.getInstance().lastInviteSource = ListProtector.get(listUsers, 0).linkmicIdStr;
                ConnectionReporter.source = "others";
                presenter.mView.onRequestCancelled(PageOpenSource.AUDIENCE_OPEN);
            }
        }
    }
    @Override
    public final void onUserToast(LinkMessage message) {
        LinkmicUserToastContent userToastContent = message.userToastContent;
        if (userToastContent == null)
            return;
        // Formatting falls back to an empty default, so a missing display text produces empty text
        // instead of an exception.
        Spannable spannable = TextFormatter4.format(userToastContent.displayText, "");
        // The host-disconnect toast is suppressed for the host during a match.
        if (userToastContent.displayText != null
                && "pm_mt_cohost_toast_hostdc".equals(userToastContent.displayText.key)) {
            ILiveMatchService liveMatchService = ServiceLocator26.getService(ILiveMatchService.class);
            if (liveMatchService.isHost()) {
                if (MatchStateUtils.isIndividualMatch() || MatchStateUtils.isTeamMatch()) {
                    return;
                }
            }
        }
        // An empty formatted text shows no toast.
        if (!TextUtils.isEmpty(spannable)) {
            ToastUtils.showToast(spannable.toString());
        }
    }

    @Override
    public final void onAnchorGuideForView(LinkMicAnchorGuideMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
        Logger26.i("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("receive anchor guide message, messageType = ").append(message.guideType)
                .append(", message: ").append(message)));
        // The static released flag and the view checks are applied after processing, so the
        // processor still sees the message once the controller is gone.
        if (LinkSessionController.isReleased)
            return;
        LinkSessionController presenter = this.presenter;
        EffectCallback3 mView = presenter.mView;
        if (mView == null || !presenter.isViewReady) {
            return;
        }
        ((CoHostListener)mView).onAnchorGuideMessage(message);
    }

    @Override
    public final void onCohostFollowGuide(LinkMicAnchorGuideMessage message) {
        CohostFollowMessage cohostFollowMessage = message.cohostFollowMessage;
        DataChannel dataChannel = presenter.dataChannel;
        // Both a data channel and a follow payload are needed. The payload is stored together with
        // the message's group channel id.
        if (dataChannel == null || cohostFollowMessage == null) {
            return;
        }
        dataChannel.putData(CoHostFollowPromptEvent.class,
                new CohostFollowPromptEventData(cohostFollowMessage, message.groupChannelId));
    }

    @Override
    public final void onReconnectingCohost(LinkMicAnchorGuideMessage message) {
        Logger26.i("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("receive anchor guide message, messageType = ").append(message.guideType)));
        LinkSessionController presenter = this.presenter;
        // Needs a view, a data channel and a guide user; a missing one ends the handler.
        if (presenter.mView == null) {
            return;
        } else if (presenter.dataChannel == null || message.user == null) {
            return;
        }

        // An already linked co-host status means no reconnecting state is shown.
        if (LiveInteractServices.getMultiHostService().getCohostStatus() == LinkStatus2.Linked) {
            return;
        }
        long id = message.user.getId();
        // The room owner's own id is never marked as a reconnecting co-host.
        if (presenter.room.getOwnerUserId() == id) {
            return;
        }
        MatchUser matchUser = LiveInteractServices.getMultiHostService().findUser(id);
        // The user must be known to the multi-host service with a non-empty linkmic id, because
        // that id keys the stream stats entry set to RECONNECTING.
        if (matchUser != null && !matchUser.linkmicId.isEmpty() && presenter.dataChannel != null) {
            Logger26.i("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("reconnecting cohost uid: ").append(matchUser.userId).append(" linkmicId: ").append(matchUser.linkmicId)));
            presenter.dataChannel.putData(MultiCoHostStreamStatsEvent.class,
                    new StreamStatics(LinkMicStatus2.RECONNECTING, matchUser.linkmicId));
        }
    }

    @Override
    public final void onCohostReserve(CohostReserveMessage message) {
        Logger26.i("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("receive cohost reserve message, message: ").append(message)));
        if (LinkSessionController.isReleased) {
            return;
        }
        LinkSessionController presenter = this.presenter;
        if (presenter.mView != null && presenter.isViewReady) {
            // Interaction must be enabled; the same flag is later attached to the analytics event.
            boolean interactEnabled = ServiceLocator26.getService(IInteractService.class).isInteractEnabled();
            if (!interactEnabled) {
                return;
            }
            DataChannel dataChannel = presenter.dataChannel;
            // When the data channel holds TRUE for the suppress key, reserve messages are dropped
            // before any counters change.
            if (dataChannel != null && dataChannel.getData(ReserveSuppressKey.class) != null && Boolean.TRUE.equals(presenter.dataChannel.getData(ReserveSuppressKey.class))) {
                return;
            }
            // Ignore messages created before the last handled one or the threshold.
            if (message.baseMessage.createTime < ConfigHolder115.lastReserveTime) {
                return;
            }
            if (message.baseMessage.createTime < ConfigHolder115.reserveThreshold) {
                return;
            }
            // The stored time is the local clock at handling, not the message's create time. Once
            // a message is handled at time T, any later message created before T is ignored.
            ConfigHolder115.lastReserveTime = System.currentTimeMillis();
            ReserveContent reserveContent = message.reserveContent;
            if (reserveContent != null) {
                // The red dot count is overwritten with the server's value, not added to it.
                ConfigHolder115.redDotCount = reserveContent.redDotNum;
                User reserver = reserveContent.reserver;
                if (reserver != null) {
                    EventTracker19.trackCohostReserve(reserver.getIdStr(), presenter.room, String.valueOf(message.reservationId), interactEnabled);
                }
            }
            DataChannel dataChannel1 = presenter.dataChannel;
            // While the reservation flag is TRUE, the message feeds the nudge counter instead of
            // the view. uid and timestamp stay 0 when the content or reserver is missing.
            if (dataChannel1 != null && dataChannel1.getData(ReservationFlagKey.class) != null && Boolean.TRUE.equals(presenter.dataChannel.getData(ReservationFlagKey.class))) {
                long uid = 0;
                long timestamp = 0;
                if (message.reserveContent != null && message.reserveContent.reserver != null) {
                    uid = message.reserveContent.reserver.getId();
                    timestamp = message.timestamp;
                }
                NudgeReservationHelper.addCountUp(uid, timestamp);
                return;
            }
            // The view only sees reserve messages that passed every filter above.
            presenter.mView.onReserveMessage(message);
        }
    }

    @Override
    public final void onIdle() {
        // Intentionally does nothing for this callback.
        return;
    }
    @Override
    public final void onFriendsAnimation(LinkmicAnimationMessage message) {
        Logger26.d("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("onReceiveFriendsAnimationMessage LinkmicAnimationMessage = ").append(message)));
        if (MultiLiveAnimation.INSTANCE.enable()) {
            ApplyAnimationContent applyAnimationContent = message.applyAnimationContent;
            // The animation runs only with the feature enabled and a content marked for display.
            // The user is looked up by id, and the result is consumed on the main scheduler by a
            // consumer holding this handler.
            if (applyAnimationContent != null && applyAnimationContent.isDisplay) {
                UserService.getInstance().user().queryUser(message.applyAnimationContent.userId)
                    .observeOn(MainScheduler.getScheduler()).subscribe(new ProgressConsumer(this, 131));
            }
        }
    }
    @Override
    public final void onPerception(PerceptionMessage message) {
        // Only messages carrying public event info reach the view.
        if (message.publicEventInfo != null && presenter.mView != null)
            presenter.mView.onPerceptionMessage(message);
    }
    @Override
    public final void onAdStart(LinkMicAdMessage message) {
        if (!MultiGuestPlayAdSwitch.INSTANCE.getValue()) {
            return;
        }
        presenter.getClass();
        LinkMicALogger.i("LinkControlPresenter", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("onAdStart message: ").append(message)));
        // An empty ad list only logs a warning. Otherwise only the first ad content is put on the
        // data channel; any further entries are ignored.
        if (message.linkAdContents.isEmpty()) {
            presenter.getClass();
            LinkMicALogger.w("LinkControlPresenter", "linkAdContents is empty");
            return;
        }
        DataChannel dataChannel = presenter.dataChannel;
        if (dataChannel != null) {
            dataChannel.putData(MultiGuestAdStartEvent.class, ListProtector.get(message.linkAdContents, 0));
        }
    }
    @Override
    public final void onCompetition(CompetitionMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
        Logger26.i("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("receive cohost competition message, messageType = ").append(message.type)));
        if (presenter.mView == null)
            return;
        // Only type 5 continues past logging; the view is not called for any competition type.
        if (message.type != 5) {
            return;
        }
        CompetitionMessage2 converted = CompetitionModelConvertor.convertRawMessage(message);
        // Continues only for a settlement-end message, with a data channel present and no match
        // currently running.
        if (converted instanceof CompetitionSettlementEndMessage && presenter.dataChannel != null && !LiveInteractServices.getLiveMatchService().getMatchState().isMatch()) {
            long roomId = converted.base.roomId;
            Boolean shown = CompetitionModelStatic.isRoomCompetitionPending(roomId);
            CompetitionSettlementEndMessage settlement = (CompetitionSettlementEndMessage) converted;
            // Only cut-short settlements produce an event; normal endings return here.
            if (!settlement.reason.isCutshort()) {
                Logger26.d("LinkControlPresenter_competition", "competition_post_MatchCutShortEvent, isCutshort=false, return");
                return;
            }
            // A room already flagged as pending is skipped, so one result event is posted per
            // room.
            if (shown != null && shown) {
                Logger26.d("LinkControlPresenter_competition", "competition_post_MatchCutShortEvent, had showed, return");
                return;
            }
            // The room is flagged before the result is checked, so a result other than WIN or LOSE
            // still marks the room without posting anything.
            CompetitionModelStatic.roomStateCache.put(roomId, Boolean.TRUE);
            MatchResult5 matchResult = settlement.result;
            CompetitionCommon bizCommon = message.bizCommon;
            int type;
            if (bizCommon != null) {
                type = bizCommon.type;
            } else {
                // A missing business common becomes type -1 in the posted data.
                type = -1;
            }
            if (matchResult == MatchResult5.WIN) {
                Logger26.d("LinkControlPresenter_competition", "competition_post_MatchCutShortEvent, now showed, show win result");
                // A win always posts user id 1L with the second flag false.
                presenter.dataChannel.putData(MatchCutShortEvent.class,
                        new CutShortData(-1, false, 1L, type));
                return;
            }
            if (matchResult == MatchResult5.LOSE) {
                Logger26.d("LinkControlPresenter_competition", "competition_post_MatchCutShortEvent, now showed, show lose result");
                Room room = presenter.room;
                List<TeamScoreInfo> scores;
                TeamScoreInfo teamScore;
                if (room != null && (scores = settlement.teamScores) != null) {
                    // Looks up the room owner's entry in the team scores. The user id falls back
                    // to -1 when the room, the score list or a matching entry is missing.
                    teamScore = CompetitionSeiUtilsKt.findRoundById(room.getOwnerUserId(), scores);
                } else {
                    teamScore = null;
                }
                DataChannel dataChannel = presenter.dataChannel;
                long resultUserId = teamScore != null ? teamScore.userId : -1L;
                dataChannel.putData(MatchCutShortEvent.class,
                        new CutShortData(-1, true, resultUserId, type));
                return;
            }
        }
    }

    @Override
    public final void onAnchorGuideReminder(LinkMicAnchorGuideMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
        User user = message.user;
        // A missing user logs as an empty string; the analytics event carries only the guide type
        // as scene.
        String userIdText = (user != null) ? String.valueOf(user.getId()) : "";
        EventBuilder11 eventBuilder = new LogEventBuilder();
        eventBuilder.putInt(message.guideType, "scene", true);
        eventBuilder.report("guide_message_receive");
        Logger26.i("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("receive anchor guide message, reminding userId = ").append(userIdText)
                .append(", message: ").append(message)));
        // Suppression is checked after processing and reporting, so suppressed reminders still
        // count in analytics.
        if (presenter.isSuppressed())
            return;
        presenter.mView.onAnchorGuideHint(message);
    }

    @Override
    public final void onLinkFinish(LinkMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
        Logger26.d("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("link_finish_message = ").append(GsonProtectorUtils.toJson(
                        OutreachGsonHolder.gson, message))));
        EffectCallback3 mView = presenter.mView;
        if (mView == null)
            return;
        ((CoHostListener)mView).onLinkMessage(message);
    }

    @Override
    public final void onCapsuleGuide(CapsuleMessage message) {
        LinkSessionController.getMessageProcessor().process(message);
        Logger26.d("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("onReceiveFriendGuide message = ").append(message)));

        LogEventBuilder builder = new LogEventBuilder();
        builder.withMessage(message);
        // The receive event is reported before any filtering, so dropped capsules are counted too.
        builder.report("capsule_message_receive");

        // A capsule is dropped only when the controller is suppressed and the filter setting is
        // on. With the setting off, suppressed controllers still forward it.
        if (presenter.isSuppressed() && LiveCoHostCapsuleMessageFilterVerifySetting.INSTANCE.isEnable()) {
            return;
        }
        presenter.mView.onCapsuleMessage(message);
    }
    @Override
    public final void onAnchorGuideMessage(LinkMicAnchorGuideMessage message) {
        Logger26.i("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("receive anchor guide message, messageType = ").append(message.guideType)
                .append(", message: ").append(message)));
        // Uses the same released and ready gating as onAnchorGuideForView but skips the processor
        // and calls the update callback instead.
        if (LinkSessionController.isReleased)
            return;
        LinkSessionController presenter = this.presenter;
        EffectCallback3 mView = presenter.mView;
        if (mView == null || !presenter.isViewReady) {
            return;
        }
        ((CoHostListener)mView).onAnchorGuideUpdate(message);
    }
}
