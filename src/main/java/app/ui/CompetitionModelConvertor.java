/*
 * Converts live-competition data between the wire models (pushed CompetitionMessage objects and
 * ExtraBaseResponse replies) and the app's state and message objects. convertRawMessage branches
 * on the integer action type. Each branch fills a branch-specific state, normally starting with
 * fillMessageBase, and then wraps that state in a message subtype by calling the constructor and
 * then copyFrom. The build*Response methods follow the same pattern for request replies. Nested
 * lists of teams, members, contributors and performing anchors go through shared static helpers,
 * which substitute zero ids, empty lists or default objects for missing parts. No method keeps
 * state between calls; findCurrentUserResult is the only one that reads outside data, the owner id
 * from CompetitionUtils.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.CatchBeansBizExtra;
import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.CatchBeansDropBeanInfo;
import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.TakeTheStageBizExtra;
import com.bytedance.android.live.liveinteract.competition.model.BeansInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionContributorInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionFinish;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionFinishResponse;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInitiate;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInitiateInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInitiateResponse;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionLeaveResponse;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionReply;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionReplyResponse;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionResultsTeamInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettleEnd;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettleStart;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettlementEndResponse;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSwitchTurn;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionTeamBase;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionTeamMemberInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionUserBase;
import com.bytedance.android.live.liveinteract.competition.model.TakeTheStageInfo;
import com.bytedance.android.live.liveinteract.competition.model.TakeTheStageOrderInfo;
import com.bytedance.android.livesdk.model.message.BeansArtifacts;
import com.bytedance.android.livesdk.model.message.BeansAvatar;
import com.bytedance.android.livesdk.model.message.BeansBomb;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdk.model.message.CompetitionScoreChange;
import com.bytedance.android.livesdk.model.message.CompetitionStart;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTask;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Every member is static and no field holds per-call data, so the methods need no instance and can
 * be called in any order or from several callers at once without affecting each other.
 */
public final class CompetitionModelConvertor {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Gets a CompetitionMessage back from a converted wrapper. If the wrapper still holds the wire
     * object it came from, that exact object is returned. Otherwise a new one is built that
     * carries only the message id, the action type and the three base-info fields, so every
     * payload block (initiate, reply, start and so on) is absent from it.
     */
    public static CompetitionMessage toCompetitionMessage(CompetitionMessage2 message) {
        Object raw = message.rawMessage;
        // A null rawMessage fails this instanceof test, so it takes the rebuild path below instead
        // of throwing.
        if (raw instanceof CompetitionMessage) {
            return (CompetitionMessage) raw;
        }

        CompetitionMessage msg = new CompetitionMessage();
        // The rebuilt message gets its own CommonMessageData because that is where the message id
        // is stored.
        CommonMessageData baseMessage = new CommonMessageData();
        msg.baseMessage = baseMessage;
        baseMessage.messageId = message.messageId;
        // Action and business types are stored as the integer codes returned by getType(), the
        // same kind of code that convertRawMessage compares msgData.type against.
        msg.type = message.actionType.getType();

        CompetitionCommon bizCommon = new CompetitionCommon();
        bizCommon.type = message.baseInfo.bizType.getType();
        bizCommon.channelId = message.baseInfo.channelId;
        bizCommon.competitionId = message.baseInfo.competitionId;
        msg.bizCommon = bizCommon;

        return msg;
    }

    /**
     * Reads the common block of a message or response into a CompetitionBaseInfo. A missing block
     * produces the shared DEFAULT_INFO constant, so callers further down, such as
     * buildCompetitionInfo and the response builders, always receive an object rather than having
     * to branch on null.
     */
    public static CompetitionBaseInfo toBaseInfo(CompetitionCommon bizCommon) {
        if (bizCommon == null) {
            return CompetitionBaseInfo.DEFAULT_INFO;
        }
        // Only the business type is parsed into an enum. channelId and competitionId are copied
        // unchanged.
        BizType3 bizType = BizTypeParser.fromType(bizCommon.type);
        return new CompetitionBaseInfo(bizType, bizCommon.channelId, bizCommon.competitionId);
    }

    /**
     * The same status code is read differently depending on the business type: BizTypeParser first
     * turns the boxed biz code into an enum, then both values go to
     * CompetitionStatusParser.toMatchPhase. Either argument may be null because both are boxed,
     * and the parsers decide what null means.
     */
    public static CompetitionStatus toCompetitionStatus(Integer bizType, Integer status) {
        return CompetitionStatusParser.toMatchPhase(BizTypeParser.fromType(bizType), status);
    }

    /**
     * Wraps an already-fetched CompetitionInfo in a synthetic response with a fixed status code.
     * It then goes through buildCompetitionInfo, so data from this path produces the same kind of
     * CompetitionInfoResult as a real response.
     */
    public static CompetitionInfoResult wrapCompetitionInfo(CompetitionInfo competitionInfo) {
        ExtraBaseResponse<CompetitionInfo> response = new ExtraBaseResponse<>();
        response.statusCode = "-10000";
        response.data = competitionInfo;
        return buildCompetitionInfo(response);
    }

    /**
     * Turns wire contributors into CompetitionContributor values in input order, one for each
     * entry. A null or empty input returns the shared EmptyList2.INSTANCE. An entry without a user
     * gets user id 0, and its score and avatar are passed through as they are.
     */
    public static List toContributorList(List<CompetitionContributorInfo> list) {
        if (list == null || list.isEmpty()) {
            return EmptyList2.INSTANCE;
        }
        ArrayList result = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) list, 10));
        for (CompetitionContributorInfo competitionContributorInfo : list) {
            CompetitionUserBase competitionUserBase = competitionContributorInfo.user;
            result.add(new CompetitionContributor(competitionUserBase != null ? competitionUserBase.userId : 0L, competitionContributorInfo.score, competitionContributorInfo.avatar));
        }
        return result;
    }

    /**
     * Maps each user id to a GiftPermission parsed from its integer code. isEmpty is called on the
     * argument directly, so it must not be null. Keys come from a Map, so the pair list cannot
     * hold two entries for one id, and MapUtilsKt.toMap gets a one-to-one list.
     */
    public static Map<Long, GiftPermission> toGiftPermissionMap(Map<Long, Integer> map) {
        if (map.isEmpty()) {
            return MapUtilsKt.emptyMap();
        }
        ArrayList list = new ArrayList(map.size());
        for (Map.Entry<Long, Integer> entry : map.entrySet()) {
            // The key is unboxed and boxed again as a Long. The Integer value is handed to the
            // parser as is and may be null.
            list.add(new Pair(Long.valueOf(entry.getKey().longValue()), GiftPermissionParser.parsePermissionType(entry.getValue())));
        }
        return MapUtilsKt.toMap(list);
    }

    /**
     * Fills the header that every state carries: the message id, the raw message itself (so later
     * handlers can still reach payload fields), the parsed base info and the parsed action type.
     * Every branch of convertRawMessage except BOMB calls this first. The branches then read
     * out.baseInfo.bizType when they build time configs, so this call has to come before that
     * work.
     */
    public static void fillMessageBase(CompetitionMessage raw, BaseState5 out) {
        out.messageId = raw.getMessageId();
        out.message = raw;
        out.baseInfo = toBaseInfo(raw.bizCommon);
        out.actionType = ActionTypeParser.fromType(raw.type);
    }

    /**
     * The dispatcher for pushed messages. msgData.type is compared against the ActionType14 codes
     * in a fixed order, and the first match builds and returns its message. A code that matches
     * none of them reaches the fallback at the end. msgData must not be null because its type is
     * read directly.
     */
    public static CompetitionMessage2 convertRawMessage(CompetitionMessage msgData) {
        // The whole incoming message is logged through its string form before any field is read,
        // so a message that fails conversion still appears in the log.
        LogUtils.info("CompetitionModelConvertorAdapter", StringBuilderUtils.build(StringBuilderUtils.obtain().append("convertRawMsg, msgData = ").append(msgData)));

        int type = msgData.type;
        // Only the INITIATE branch assigns this variable; every other branch leaves it null.
        CompetitionInitiateInfo.TakeTheStageBiz takeTheStageBiz = null;
        if (type == ActionType14.INITIATE.getType()) {
            ReadyState2 readyState = new ReadyState2();
            fillMessageBase(msgData, readyState);
            CompetitionInitiate initiate = msgData.initiate;
            // When the initiate block is missing, readyState keeps only the header fields set by
            // fillMessageBase, and the invite message is still returned.
            if (initiate != null) {
                CompetitionInitiateInfo initiateInfo = initiate.initiateInfo;
                if (initiateInfo != null) {
                    readyState.initiateType = RematchTypeParser.parseRematchType(initiateInfo.initiateType);
                    CompetitionUserBase initiator = initiateInfo.initiator;
                    // A missing initiator is recorded as user id 0, which is the same convention
                    // every other branch uses.
                    readyState.initiatorId = initiator != null ? initiator.userId : 0L;
                    readyState.teams = toTeamBaseList(initiateInfo.teams);
                }
                // giftPermissions belongs to the initiate block itself, not to initiateInfo, so it
                // is read even when initiateInfo is null.
                readyState.giftPermissions = toGiftPermissionMap(initiate.giftPermissions);
                CompetitionInitiateInfo competitionInitiateInfo = initiate.initiateInfo;
                // abInfos falls back to an empty map when either initiateInfo or its abInfos is
                // missing, so readyState.abInfos is always assigned a map here.
                Map<Long, CompetitionABInfo> abInfos = competitionInitiateInfo == null ? null : competitionInitiateInfo.abInfos;
                if (abInfos == null) {
                    abInfos = MapUtilsKt.emptyMap();
                }
                readyState.abInfos = abInfos;
                CompetitionInitiateInfo initiateInfo2 = initiate.initiateInfo;
                CompetitionBizExtra competitionBizExtra;
                // The biz extra is chosen by precedence. If beansBiz is present it wins, even when
                // takeTheStageBiz is also set. A take-the-stage block is used only without
                // beansBiz. With neither present, an empty CatchBeansBizExtra is used.
                if (initiateInfo2 != null && initiateInfo2.beansBiz != null) {
                    CatchBeansBizExtra catchBeansBizExtra = new CatchBeansBizExtra();
                    competitionBizExtra = catchBeansBizExtra;
                    CompetitionInitiateInfo.BeansBiz beansBiz = initiateInfo2.beansBiz;
                    catchBeansBizExtra.gameVersion = beansBiz != null ? beansBiz.gameVersion : -1L;
                } else if (initiateInfo2 != null && initiateInfo2.takeTheStageBiz != null) {
                    takeTheStageBiz = initiateInfo2.takeTheStageBiz;
                    TakeTheStageBizExtra takeTheStageBizExtra = new TakeTheStageBizExtra();
                    competitionBizExtra = takeTheStageBizExtra;
                    if (takeTheStageBiz != null) {
                        // A freshly received invite marks the take-the-stage phase as RECEIVED,
                        // whatever status the server might carry elsewhere.
                        takeTheStageBizExtra.takeTheStageStatus = CompetitionStatus.RECEIVED;
                        List<CompetitionInitiateInfo.TakeTheStageBiz.AnchorInfo> list = takeTheStageBiz.anchors;
                        // Each anchor's userId and defaultOrder are copied into a PerformAnchor in
                        // server order. A null anchor list leaves an empty mutable list, so
                        // performAnchors is never left null on this path.
                        ArrayList arrayList = new ArrayList();
                        if (list != null) {
                            ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) list, 10));
                            for (CompetitionInitiateInfo.TakeTheStageBiz.AnchorInfo anchorInfo : list) {
                                TakeTheStageBizExtra.PerformAnchor performAnchor = new TakeTheStageBizExtra.PerformAnchor();
                                performAnchor.userId = anchorInfo.userId;
                                performAnchor.defaultOrder = anchorInfo.defaultOrder;
                                arrayList2.add(performAnchor);
                            }
                            arrayList.addAll(arrayList2);
                        }
                        takeTheStageBizExtra.performAnchors = arrayList;
                        // The version and planned performance duration are copied as they are.
                        // Here they come only from the invite; the START branch reads them again
                        // from its own initiateInfo.
                        takeTheStageBizExtra.takeTheStageVersion = takeTheStageBiz.takeTheStageVersion;
                        takeTheStageBizExtra.performanceDuration = takeTheStageBiz.performanceDuration;
                    }
                } else {
                    competitionBizExtra = new CatchBeansBizExtra();
                }
                readyState.bizExtra = competitionBizExtra;
            }
            // The message is constructed from the state and then copyFrom is called with that same
            // state. Every state-backed branch below ends with this same pair of calls.
            CompetitionInviteMessage competitionInviteMessage = new CompetitionInviteMessage(readyState);
            competitionInviteMessage.copyFrom(readyState);
            return competitionInviteMessage;
        }
        // Reply handling branches again on replyType: ACCEPT, REJECT and WITHDRAW each get their
        // own message. Any other value, including a missing reply or a null replyType, falls
        // through to a header-only MatchStatusMessage.
        if (type == ActionType14.REPLY.getType()) {
            CompetitionReply competitionReply = msgData.reply;
            // replyType stays boxed so that a missing reply gives null. The null checks before
            // intValue() keep the comparisons from unboxing null.
            Integer numValueOf = competitionReply != null ? competitionReply.replyType : null;
            if (numValueOf != null && numValueOf.intValue() == ReplyType.ACCEPT.getType()) {
                CompetitionDetailState competitionDetailState = new CompetitionDetailState();
                fillMessageBase(msgData, competitionDetailState);
                CompetitionReply competitionReply2 = msgData.reply;
                if (competitionReply2 != null) {
                    CompetitionInitiate competitionInitiate = competitionReply2.initiate;
                    if (competitionInitiate != null) {
                        CompetitionInitiateInfo initiateInfo5 = competitionInitiate.initiateInfo;
                        // initiateType is boxed here so that a missing initiateInfo passes null to
                        // the parser instead of failing on a field read.
                        competitionDetailState.initiateType = RematchTypeParser.parseRematchType(initiateInfo5 != null ? Integer.valueOf(initiateInfo5.initiateType) : null);

                        CompetitionInitiateInfo initiateInfo6 = competitionInitiate.initiateInfo;
                        CompetitionUserBase initiator = initiateInfo6 != null ? initiateInfo6.initiator : null;
                        competitionDetailState.initiatorId = initiator != null ? initiator.userId : 0L;
                        competitionDetailState.teams = toTeamBaseList(initiateInfo6 != null ? initiateInfo6.teams : null);
                        competitionDetailState.giftPermissions = toGiftPermissionMap(competitionInitiate.giftPermissions);
                    }

                    // The replier id is read whether or not the initiate block was present. A
                    // missing replier gives 0.
                    CompetitionUserBase competitionUserBase = competitionReply2.replier;
                    long j = competitionUserBase != null ? competitionUserBase.userId : 0L;
                    competitionDetailState.replierId = j;
                    // Looks up the replier's own entry in the permission map built above; the long
                    // id is boxed to match the Long keys. For a map {42 → X}, replier 42 sets
                    // giftPermission to X, while replier 7 or a missing replier (id 0) finds no
                    // entry and leaves giftPermission unchanged.
                    GiftPermission giftPermission = competitionDetailState.giftPermissions.get(j);
                    if (giftPermission != null) {
                        competitionDetailState.giftPermission = giftPermission;
                    }

                    // An accepted reply carries a single abInfo for the replier, unlike the
                    // per-user abInfos maps on invite and start.
                    competitionDetailState.abInfo = competitionReply2.abInfo;
                    // Adds the take-the-stage status, timings and extra when the reply has them.
                    // It reads out.baseInfo.bizType, so it must stay after fillMessageBase.
                    fillReplyTakeTheStage(competitionReply2, msgData, competitionDetailState);
                }
                CompetitionAcceptMessage competitionAcceptMessage = new CompetitionAcceptMessage(competitionDetailState);
                competitionAcceptMessage.copyFrom(competitionDetailState);
                return competitionAcceptMessage;
            }
            int type2 = ReplyType.REJECT.getType();
            if (numValueOf != null && numValueOf.intValue() == type2) {
                // A rejection is carried in a TimeoutState2 and wrapped as a RejectMessage.
                TimeoutState2 timeoutState = new TimeoutState2();
                fillMessageBase(msgData, timeoutState);
                CompetitionReply competitionReply3 = msgData.reply;
                if (competitionReply3 != null) {
                    CompetitionUserBase competitionUserBase2 = competitionReply3.replier;
                    timeoutState.replierId = competitionUserBase2 != null ? competitionUserBase2.userId : 0L;

                    CompetitionReply.BeansBiz beansBiz = competitionReply3.beansBiz;
                    // The reject reason is read only from the beans-specific block and is 0 when
                    // that block is absent.
                    timeoutState.rejectReason = beansBiz != null ? beansBiz.rejectReason : 0;
                }
                RejectMessage rejectMessage = new RejectMessage(timeoutState);
                rejectMessage.copyFrom(timeoutState);
                return rejectMessage;
            }
            int type3 = ReplyType.WITHDRAW.getType();
            if (numValueOf != null && numValueOf.intValue() == type3) {
                // A withdrawal keeps only the header and the replier id.
                PendingTimeState pendingTimeState = new PendingTimeState();
                fillMessageBase(msgData, pendingTimeState);
                CompetitionReply competitionReply4 = msgData.reply;
                if (competitionReply4 != null) {
                    CompetitionUserBase competitionUserBase3 = competitionReply4.replier;
                    pendingTimeState.replierId = competitionUserBase3 != null ? competitionUserBase3.userId : 0L;
                }
                WithdrawMessage withdrawMessage = new WithdrawMessage(pendingTimeState);
                withdrawMessage.copyFrom(pendingTimeState);
                return withdrawMessage;
            }
            // An unrecognised reply type produces a header-only state. Unlike the final fallback
            // of this method, it leaves bizExtra untouched.
            MatchEmptyState replyEmptyState = new MatchEmptyState();
            fillMessageBase(msgData, replyEmptyState);
            MatchStatusMessage matchStatusMessage = new MatchStatusMessage(0);
            matchStatusMessage.copyFrom(replyEmptyState);
            return matchStatusMessage;
        }
        // START builds a ScoreState with initiator, teams, timings, A/B info and a biz extra, and
        // wraps it as a CompetitionRestartState.
        if (type == ActionType14.START.getType()) {
            ScoreState scoreState = new ScoreState();
            fillMessageBase(msgData, scoreState);
            CompetitionStart competitionStart = msgData.start;
            if (competitionStart != null) {
                CompetitionInitiateInfo initiateInfo7 = competitionStart.initiateInfo;
                scoreState.initiateType = RematchTypeParser.parseRematchType(initiateInfo7 != null ? Integer.valueOf(initiateInfo7.initiateType) : null);

                CompetitionInitiateInfo competitionInitiateInfo2 = competitionStart.initiateInfo;
                CompetitionUserBase competitionUserBase4 = competitionInitiateInfo2 != null ? competitionInitiateInfo2.initiator : null;
                scoreState.initiatorId = competitionUserBase4 != null ? competitionUserBase4.userId : 0L;

                CompetitionInitiateInfo initiateInfo8 = competitionStart.initiateInfo;
                scoreState.teams = toTeamBaseList(initiateInfo8 != null ? initiateInfo8.teams : null);
                // Builds the start time config from the bizType set by fillMessageBase. It reads
                // the planned performance end from competitionStart.takeTheStageBiz, not from
                // initiateInfo.
                fillStartTimeConfig(scoreState, competitionStart);
                CompetitionInitiateInfo initiateInfo9 = competitionStart.initiateInfo;
                Map<Long, CompetitionABInfo> abInfos = initiateInfo9 == null ? null : initiateInfo9.abInfos;
                if (abInfos == null) {
                    abInfos = MapUtilsKt.emptyMap();
                }
                scoreState.abInfos = abInfos;

                CompetitionBizExtra startBizExtra;
                // As with INITIATE, beans data takes precedence. systemBombIntervals becomes a new
                // empty list when missing, so catch-beans consumers always get a list.
                if (competitionStart.beansBiz != null) {
                    CatchBeansBizExtra catchBeansBizExtra2 = new CatchBeansBizExtra();
                    startBizExtra = catchBeansBizExtra2;
                    CompetitionStart.BeansBiz beansBiz2 = competitionStart.beansBiz;
                    List<Long> systemBombIntervals = beansBiz2 != null ? beansBiz2.systemBombIntervals : null;
                    if (systemBombIntervals == null) {
                        systemBombIntervals = new ArrayList<>();
                    }
                    catchBeansBizExtra2.systemBombIntervals = systemBombIntervals;
                } else {
                    // The take-the-stage extra here comes from initiateInfo.takeTheStageBiz. It
                    // sets the status to START and uses competitionStartTime as the stage start
                    // time.
                    CompetitionInitiateInfo initiateInfo10 = competitionStart.initiateInfo;
                    if (initiateInfo10 != null && initiateInfo10.takeTheStageBiz != null) {
                        TakeTheStageBizExtra takeTheStageBizExtra3 = new TakeTheStageBizExtra();
                        startBizExtra = takeTheStageBizExtra3;
                        takeTheStageBizExtra3.takeTheStageStatus = CompetitionStatus.START;
                        takeTheStageBizExtra3.takeTheStageStartTime = competitionStart.competitionStartTime;
                        CompetitionInitiateInfo initiateInfo11 = competitionStart.initiateInfo;
                        CompetitionInitiateInfo.TakeTheStageBiz takeTheStageBiz2 = initiateInfo11 != null ? initiateInfo11.takeTheStageBiz : null;
                        List<CompetitionInitiateInfo.TakeTheStageBiz.AnchorInfo> list3 = takeTheStageBiz2 != null ? takeTheStageBiz2.anchors : null;
                        ArrayList arrayList3 = new ArrayList();
                        if (list3 != null) {
                            ArrayList arrayList4 = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) list3, 10));
                            for (CompetitionInitiateInfo.TakeTheStageBiz.AnchorInfo anchorInfo2 : list3) {
                                TakeTheStageBizExtra.PerformAnchor performAnchor2 = new TakeTheStageBizExtra.PerformAnchor();
                                performAnchor2.userId = anchorInfo2.userId;
                                performAnchor2.defaultOrder = anchorInfo2.defaultOrder;
                                arrayList4.add(performAnchor2);
                            }
                            arrayList3.addAll(arrayList4);
                        }
                        takeTheStageBizExtra3.performAnchors = arrayList3;
                        CompetitionInitiateInfo initiateInfo12 = competitionStart.initiateInfo;
                        CompetitionInitiateInfo.TakeTheStageBiz takeTheStageBiz3 = initiateInfo12 != null ? initiateInfo12.takeTheStageBiz : null;
                        // Unlike INITIATE, the version and duration default to 0 when the nested
                        // block is missing.
                        takeTheStageBizExtra3.takeTheStageVersion = takeTheStageBiz3 != null ? takeTheStageBiz3.takeTheStageVersion : 0L;
                        takeTheStageBizExtra3.performanceDuration = takeTheStageBiz3 != null ? takeTheStageBiz3.performanceDuration : 0L;
                    } else {
                        startBizExtra = new CatchBeansBizExtra();
                    }
                }
                scoreState.bizExtra = startBizExtra;
            }
            CompetitionRestartState competitionRestartState = new CompetitionRestartState(scoreState);
            competitionRestartState.copyFrom(scoreState);
            return competitionRestartState;
        }
        // SETTLE_START records the initiator, when there is one, and a countdown config for the
        // settlement phase.
        if (type == ActionType14.SETTLE_START.getType()) {
            ModeStateHolder modeStateHolder = new ModeStateHolder();
            fillMessageBase(msgData, modeStateHolder);
            CompetitionSettleStart competitionSettleStart = msgData.settleStart;
            if (competitionSettleStart != null) {
                CompetitionUserBase competitionUserBase5 = competitionSettleStart.initiator;
                if (competitionUserBase5 != null) {
                    // Without an initiator in the message, modeStateHolder.initiator keeps
                    // whatever the state already held.
                    modeStateHolder.initiator = toUserInfo(competitionUserBase5);
                }
                long plannedSettlementEndTime = competitionSettleStart.plannedSettlementEndTime;
                // The remaining time is computed once, here, against the current clock as
                // plannedSettlementEndTime minus extraTimeInterval minus now. For example, 10000 −
                // 2000 − 5000 gives 3000. Once now passes 8000 the value turns negative, and it
                // does not update after conversion.
                modeStateHolder.timeConfig = new CompetitionCountTimeConfig(modeStateHolder.baseInfo.bizType, 0L, 0L, 0L, 0L, plannedSettlementEndTime, (plannedSettlementEndTime - competitionSettleStart.extraTimeInterval) - TimeUtils5.currentTime(), competitionSettleStart.extraTimeInterval, 0L, 0L, 1822);
            }
            CompetitionSettlementStartMessage competitionSettlementStartMessage = new CompetitionSettlementStartMessage(modeStateHolder);
            competitionSettlementStartMessage.copyFrom(modeStateHolder);
            return competitionSettlementStartMessage;
        }
        if (type == ActionType14.SETTLE_END.getType()) {
            // SETTLE_END carries the team results, the owner's own result, the finish reason, the
            // leaving user and the planned finish time.
            PunishState punishState = new PunishState();
            fillMessageBase(msgData, punishState);
            CompetitionSettleEnd competitionSettleEnd = msgData.settleEnd;
            if (competitionSettleEnd != null) {
                // The tag passed here appears only in the log lines written by toTeamResultList.
                punishState.teamResults = toTeamResultList("MsgSettlementEnd", competitionSettleEnd.teamInfos);
                // findCurrentUserResult iterates teamInfos directly, so this path needs a non-null
                // list even though toTeamResultList above accepts null.
                punishState.result = findCurrentUserResult(competitionSettleEnd.teamInfos);
                punishState.finishReason = CutShortStateParser.parseCutShortType(competitionSettleEnd.reason);
                CompetitionUserBase competitionUserBase6 = competitionSettleEnd.leaveUser;
                punishState.leaveUserId = competitionUserBase6 != null ? competitionUserBase6.userId : 0L;
                // Only the planned finish time slot is filled. FINISH and the settlement-end
                // response fill the same slot the same way.
                punishState.timeConfig = new CompetitionCountTimeConfig(punishState.baseInfo.bizType, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, competitionSettleEnd.plannedFinishTime, 1534);
                punishState.punishExtraInfo = competitionSettleEnd.matchPunishExtraInfo;
            }
            CompetitionSettlementEndMessage competitionSettlementEndMessage = new CompetitionSettlementEndMessage(punishState);
            competitionSettlementEndMessage.copyFrom(punishState);
            return competitionSettlementEndMessage;
        }
        // SCORE_CHANGE updates team results and the trigger reason. Whenever the change block is
        // present, it also always assigns a new TakeTheStageBizExtra, filled only when
        // take-the-stage data is included, whatever the message's business type.
        if (type == ActionType14.SCORE_CHANGE.getType()) {
            ScoreRefreshState scoreRefreshState = new ScoreRefreshState();
            fillMessageBase(msgData, scoreRefreshState);
            CompetitionScoreChange competitionScoreChange = msgData.scoreChange;
            if (competitionScoreChange != null) {
                scoreRefreshState.teamResults = toTeamResultList("MsgScoreChange", competitionScoreChange.teamInfos);
                CompetitionScoreChange.TakeTheStageBiz takeTheStageBiz3 = competitionScoreChange.takeTheStageBiz;
                TakeTheStageBizExtra takeTheStageBizExtra4 = new TakeTheStageBizExtra();
                if (takeTheStageBiz3 != null) {
                    // The status code is always read as a take-the-stage status, not against the
                    // business type of the message.
                    takeTheStageBizExtra4.takeTheStageStatus = toCompetitionStatus(BizType3.TAKE_THE_STAGE.getType(), takeTheStageBiz3.status);
                    takeTheStageBizExtra4.takeTheStageStartTime = takeTheStageBiz3.performanceStartTime;
                    TakeTheStageOrderInfo takeTheStageOrderInfo = takeTheStageBiz3.orderInfo;
                    List<TakeTheStageOrderInfo.AnchorInfo> list4 = takeTheStageOrderInfo != null ? takeTheStageOrderInfo.anchors : null;
                    ArrayList arrayList5 = new ArrayList();
                    if (list4 != null) {
                        ArrayList arrayList6 = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) list4, 10));
                        for (TakeTheStageOrderInfo.AnchorInfo anchorInfo3 : list4) {
                            TakeTheStageBizExtra.PerformAnchor performAnchor3 = new TakeTheStageBizExtra.PerformAnchor();
                            performAnchor3.userId = anchorInfo3.userId;
                            performAnchor3.defaultOrder = anchorInfo3.defaultOrder;
                            arrayList6.add(performAnchor3);
                        }
                        arrayList5.addAll(arrayList6);
                    }
                    takeTheStageBizExtra4.performAnchors = arrayList5;
                }
                scoreRefreshState.bizExtra = takeTheStageBizExtra4;
                scoreRefreshState.triggerReason = ScoreChangeTriggerParser.parseTriggerReason(competitionScoreChange.triggerReason);
            }
            CompetitionScoreChangeMessage competitionScoreChangeMessage = new CompetitionScoreChangeMessage(scoreRefreshState);
            competitionScoreChangeMessage.copyFrom(scoreRefreshState);
            return competitionScoreChangeMessage;
        }
        // FINISH records why the competition ended, who left, if anyone, and the finish time.
        if (type == ActionType14.FINISH.getType()) {
            MatchTimerState matchTimerState = new MatchTimerState();
            fillMessageBase(msgData, matchTimerState);
            CompetitionFinish competitionFinish = msgData.finish;
            if (competitionFinish != null) {
                matchTimerState.finishReason = CutShortStateParser.parseCutShortType(competitionFinish.reason);

                CompetitionUserBase competitionUserBase7 = competitionFinish.leaveUser;
                matchTimerState.leaveUserId = competitionUserBase7 != null ? competitionUserBase7.userId : 0L;

                // competitionFinishTime goes into the same slot that settle-end uses for its
                // planned finish time.
                matchTimerState.timeConfig = new CompetitionCountTimeConfig(matchTimerState.baseInfo.bizType, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, competitionFinish.competitionFinishTime, 1534);
            }
            CompetitionFinishMessage competitionFinishMessage = new CompetitionFinishMessage(matchTimerState);
            competitionFinishMessage.copyFrom(matchTimerState);
            return competitionFinishMessage;
        }
        // SWITCH_TURN fills timings, the auto final-call flag and the turn extra only when the
        // take-the-stage block is present. Otherwise only the header is set.
        if (type == ActionType14.SWITCH_TURN.getType()) {
            MatchFlagState matchFlagState = new MatchFlagState();
            fillMessageBase(msgData, matchFlagState);
            CompetitionSwitchTurn competitionSwitchTurn = msgData.switchTurn;
            if (competitionSwitchTurn != null && competitionSwitchTurn.takeTheStageBiz != null) {
                matchFlagState.timeConfig = new CompetitionCountTimeConfig(matchFlagState.baseInfo.bizType, 0L, competitionSwitchTurn.takeTheStageBiz.performanceStartTime, competitionSwitchTurn.takeTheStageBiz.plannedPerformanceEndTime, 0L, 0L, 0L, 0L, 0L, 0L, 2034);
                matchFlagState.autoFinalCall = competitionSwitchTurn.takeTheStageBiz.initiateAutoFinalCall;
                matchFlagState.bizExtra = toTakeTheStageExtraFromSwitchTurn(competitionSwitchTurn.takeTheStageBiz);
            }
            TakeStageSwitchTurnMessage takeStageSwitchTurnMessage = new TakeStageSwitchTurnMessage(matchFlagState);
            takeStageSwitchTurnMessage.copyFrom(matchFlagState);
            return takeStageSwitchTurnMessage;
        }

        // BOMB does not call fillMessageBase and has no copyFrom step, so only baseInfo comes from
        // the raw message. A missing bomb block gives bombType 0 and null target ids.
        if (type == ActionType14.BOMB.getType()) {
            UserIdListMessage userIdListMessage = new UserIdListMessage();
            userIdListMessage.baseInfo = toBaseInfo(msgData.bizCommon);
            BeansBomb beansBomb = msgData.beansBomb;
            userIdListMessage.bombType = beansBomb != null ? beansBomb.bombType : 0;
            userIdListMessage.targetAnchorIds = beansBomb != null ? beansBomb.targetAnchorIds : null;
            return userIdListMessage;
        }

        // Each anchor entry becomes one CatchBeansDropBeanInfo in server order. anchorsInfo is
        // iterated directly, so it must be non-null whenever the artifacts block is present.
        if (type == ActionType14.BEANS_ARTIFACTS.getType()) {
            DropBeanList dropBeanList = new DropBeanList();
            fillMessageBase(msgData, dropBeanList);
            BeansArtifacts beansArtifacts = msgData.beansArtifacts;
            if (beansArtifacts != null) {
                ArrayList<CatchBeansDropBeanInfo> arrayList7 = new ArrayList<>();
                for (BeansArtifacts.AnchorInfo anchorInfo4 : beansArtifacts.anchorsInfo) {
                    CatchBeansDropBeanInfo catchBeansDropBeanInfo = new CatchBeansDropBeanInfo();
                    catchBeansDropBeanInfo.anchorId = anchorInfo4.anchorId;
                    catchBeansDropBeanInfo.numberComments = anchorInfo4.numberComments;
                    catchBeansDropBeanInfo.gifts = anchorInfo4.gifts;
                    catchBeansDropBeanInfo.version = anchorInfo4.version;
                    // Contributors are logged in their wire form before conversion, so the log
                    // shows them even if toContributorList returns the shared empty list.
                    LogUtils.info("CompetitionModelConvertorAdapter", StringBuilderUtils.build(StringBuilderUtils.obtain().append("convertMsgBeansArtifact: serverAnchorInfo.contributors = ").append(anchorInfo4.contributors)));
                    catchBeansDropBeanInfo.contributors = toContributorList(anchorInfo4.contributors);
                    arrayList7.add(catchBeansDropBeanInfo);
                }
                dropBeanList.dropBeans = arrayList7;
            }
            CatchBeansArtifactMessage catchBeansArtifactMessage = new CatchBeansArtifactMessage(dropBeanList);
            catchBeansArtifactMessage.copyFrom(dropBeanList);
            return catchBeansArtifactMessage;
        }

        // BEANS_AVATAR copies the gift id and the avatar increment. When the contributor or its
        // avatar is missing, a new empty ImageModel is used so that avatar always gets an object.
        if (type == ActionType14.BEANS_AVATAR.getType()) {
            BeanRewardInfo beanRewardInfo = new BeanRewardInfo();
            fillMessageBase(msgData, beanRewardInfo);
            BeansAvatar beansAvatar = msgData.beansAvatar;
            if (beansAvatar != null) {
                beanRewardInfo.giftId = beansAvatar.giftId;
                CompetitionContributorInfo competitionContributorInfo = beansAvatar.contributor;
                beanRewardInfo.avatar = (competitionContributorInfo == null || competitionContributorInfo.avatar == null) ? new ImageModel() : competitionContributorInfo.avatar;
                beanRewardInfo.incrementalAvatarCount = beansAvatar.incrementalAvatarCount;
            }
            CatchBeansAvatarMessage catchBeansAvatarMessage = new CatchBeansAvatarMessage(beanRewardInfo);
            catchBeansAvatarMessage.copyFrom(beanRewardInfo);
            return catchBeansAvatarMessage;
        }

        // The fallback for any action code not matched above. Unlike the unknown-reply case, it
        // sets bizExtra to DefaultMatchState.DEFAULT_EXTRA explicitly.
        MatchEmptyState matchEmptyState = new MatchEmptyState();
        fillMessageBase(msgData, matchEmptyState);
        matchEmptyState.bizExtra = DefaultMatchState.DEFAULT_EXTRA;
        MatchStatusMessage matchStatusMessage2 = new MatchStatusMessage(0);
        matchStatusMessage2.copyFrom(matchEmptyState);
        return matchStatusMessage2;
    }

    /**
     * Builds the START countdown. competitionStartTime fills two slots, and the overtime slot is
     * actualEndTimestamp minus endTimestamp: an end of 1000 and an actual end of 1300 gives 300,
     * and equal values give 0. The planned performance end is 0 without take-the-stage data.
     */
    private static void fillStartTimeConfig(ScoreState scoreState, CompetitionStart raw) {
        BizType3 bizType = scoreState.baseInfo.bizType;
        long competitionStartTime = raw.competitionStartTime;
        long endTimestamp = raw.endTimestamp;
        CompetitionStart.TakeTheStageBiz takeTheStageBiz = raw.takeTheStageBiz;
        long plannedPerformanceEndTime = takeTheStageBiz != null ? takeTheStageBiz.plannedPerformanceEndTime : 0L;
        scoreState.timeConfig = new CompetitionCountTimeConfig(bizType, competitionStartTime, competitionStartTime, plannedPerformanceEndTime, 0L, endTimestamp, 0L, raw.actualEndTimestamp - endTimestamp, 0L, 0L, 1872);
    }

    /**
     * Does nothing when the reply has no take-the-stage block. Otherwise it sets the status, the
     * performance timings and the extra. Here the status is parsed with the message's own business
     * code, which is null when bizCommon is missing, while the helper below always uses
     * TAKE_THE_STAGE.
     */
    private static void fillReplyTakeTheStage(CompetitionReply raw, CompetitionMessage msg, CompetitionDetailState out) {
        CompetitionReply.TakeTheStageBiz takeTheStageBiz = raw.takeTheStageBiz;
        if (takeTheStageBiz != null) {
            CompetitionCommon competitionCommon = msg.bizCommon;
            out.status = toCompetitionStatus(competitionCommon != null ? Integer.valueOf(competitionCommon.type) : null, takeTheStageBiz.takeTheStageStatus);

            CompetitionCountTimeConfig competitionCountTimeConfig = new CompetitionCountTimeConfig(
                    out.baseInfo.bizType,
                    takeTheStageBiz.performanceStartTime,
                    takeTheStageBiz.performanceStartTime,
                    takeTheStageBiz.plannedPerformanceEndTime,
                    0L, 0L, 0L, 0L, 0L, 0L, 2032
            );
            // performanceStartTime fills both of the first two time slots, as START does with
            // competitionStartTime.
            out.timeConfig = competitionCountTimeConfig;

            TakeTheStageBizExtra takeTheStageBizExtra = toTakeTheStageExtraFromReply(takeTheStageBiz);
            CompetitionInitiate competitionInitiate = raw.initiate;
            CompetitionInitiateInfo initiateInfo = competitionInitiate != null ? competitionInitiate.initiateInfo : null;
            CompetitionInitiateInfo.TakeTheStageBiz initiateStageBiz = initiateInfo != null ? initiateInfo.takeTheStageBiz : null;
            // The helper does not set performanceDuration, so it is filled afterwards from the
            // invite block the reply repeats, and is 0 when that block is absent.
            takeTheStageBizExtra.performanceDuration = initiateStageBiz != null ? initiateStageBiz.performanceDuration : 0L;

            out.bizExtra = takeTheStageBizExtra;
        }
    }

    /**
     * Builds a MatchTimerSnapshot and a CompetitionFinishResult from a finish response.
     * response.data must be non-null because finishInfo is read from it directly.
     */
    public static void dispatchFinishResponse(ExtraBaseResponse<CompetitionFinishResponse.ResponseData> response) {
        MatchTimerSnapshot matchTimerSnapshot = new MatchTimerSnapshot();
        matchTimerSnapshot.statusCode = response.statusCode;
        matchTimerSnapshot.data = response.data;

        CompetitionFinish competitionFinish = response.data.finishInfo;
        if (competitionFinish != null) {
            // The finish time fills the same slot as in the FINISH push message.
            matchTimerSnapshot.timeConfig = new CompetitionCountTimeConfig(matchTimerSnapshot.baseInfo.bizType, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, competitionFinish.competitionFinishTime, 1534);
            matchTimerSnapshot.finishReason = CutShortStateParser.parseCutShortType(competitionFinish.reason);
            CompetitionUserBase competitionUserBase = competitionFinish.leaveUser;
            if (competitionUserBase != null) {
                // leaveUserId is assigned only when a leaving user is present, so otherwise the
                // snapshot keeps its own value.
                matchTimerSnapshot.leaveUserId = competitionUserBase.userId;
            }
        }

        CompetitionFinishResult finishEffect = new CompetitionFinishResult(matchTimerSnapshot);
        finishEffect.copyFrom(matchTimerSnapshot);
    }

    /**
     * Turns a competition-info response into a full state. With null data, only the status code,
     * the data reference and the default base info are set. Otherwise the phase, result, teams,
     * team results, timings, A/B info, take-the-stage extra and battle task are filled in that
     * order.
     */
    public static CompetitionInfoResult buildCompetitionInfo(ExtraBaseResponse<CompetitionInfo> response) {
        BattleState2 battleState = new BattleState2();
        battleState.statusCode = response.statusCode;
        battleState.data = response.data;
        battleState.baseInfo = toBaseInfo(response.data != null ? response.data.bizCommon : null);

        CompetitionInfo data = response.data;
        if (data != null) {
            CompetitionCommon competitionCommon = data.bizCommon;
            Integer num = competitionCommon != null ? competitionCommon.type : null;
            int type = MatchType.MATCH_TYPE_CATCH_BEANS.getType();
            // The phase source depends on the match type: catch-beans reads beansInfo.status,
            // take-the-stage reads takeTheStageInfo.takeTheStageStatus, and any other type leaves
            // phase unassigned.
            if (num != null && num.intValue() == type) {
                CompetitionCommon competitionCommon2 = data.bizCommon;
                Integer numValueOf = competitionCommon2 != null ? Integer.valueOf(competitionCommon2.type) : null;
                BeansInfo beansInfo = data.beansInfo;
                battleState.phase = toCompetitionStatus(numValueOf, beansInfo != null ? Integer.valueOf(beansInfo.status) : null);
            } else {
                int type2 = MatchType.MATCH_TYPE_TAKE_THE_STAGE.getType();
                if (num != null && num.intValue() == type2) {
                    CompetitionCommon competitionCommon3 = data.bizCommon;
                    Integer numValueOf2 = competitionCommon3 != null ? Integer.valueOf(competitionCommon3.type) : null;
                    TakeTheStageInfo takeTheStageInfo = data.takeTheStageInfo;
                    battleState.phase = toCompetitionStatus(numValueOf2, takeTheStageInfo != null ? Integer.valueOf(takeTheStageInfo.takeTheStageStatus) : null);
                }
            }

            CompetitionStatus phase = battleState.phase;
            List<CompetitionResultsTeamInfo> list = data.teamInfos;
            // The owner's result is looked up only in the PUNISH phase; every other phase records
            // UNKNOWN. In PUNISH, teamInfos must be non-null for the lookup.
            battleState.result = phase == CompetitionStatus.PUNISH ? findCurrentUserResult(list) : MatchResult5.UNKNOWN;

            List<CompetitionResultsTeamInfo> teamInfos = data.teamInfos;
            List teams;
            // Teams are built from the result entries with toTeamMemberList, so members keep their
            // scores here, unlike toTeamBaseList, where every member score is 0.
            if (teamInfos != null && !teamInfos.isEmpty()) {
                ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) teamInfos, 10));
                for (CompetitionResultsTeamInfo competitionResultsTeamInfo : teamInfos) {
                    arrayList.add(new CompetitionTeamBase2(competitionResultsTeamInfo.teamId, toTeamMemberList(competitionResultsTeamInfo.members)));
                }
                teams = arrayList;
            } else {
                teams = EmptyList2.INSTANCE;
            }

            battleState.teams = teams;
            battleState.teamResults = toTeamResultList("RespInfo", data.teamInfos);
            BeansInfo beansInfo2 = data.beansInfo;

            if (beansInfo2 != null) {
                // The beans countdown is built the same way as the START countdown, with overtime
                // equal to actualEndTimestamp minus endTimestamp. If take-the-stage info is also
                // present, the block below overwrites this config, so the take-the-stage timings
                // win.
                battleState.timeConfig = new CompetitionCountTimeConfig(battleState.baseInfo.bizType, beansInfo2.startTimestamp, 0L, 0L, 0L, beansInfo2.endTimestamp, 0L, beansInfo2.actualEndTimestamp - beansInfo2.endTimestamp, 0L, beansInfo2.plannedFinishTime, 1372);
            }

            battleState.abInfos = response.data.abInfos;
            TakeTheStageInfo takeTheStageInfo2 = data.takeTheStageInfo;
            // Each timing comes from its own optional block (startedInfo, finalCallInfo,
            // victoryLapInfo), and a missing block puts 0 in its slots.
            if (takeTheStageInfo2 != null) {
                CompetitionCountTimeConfig competitionCountTimeConfig = new CompetitionCountTimeConfig(
                        battleState.baseInfo.bizType,
                        takeTheStageInfo2.takeTheStageStartTime,
                        takeTheStageInfo2.startedInfo != null ? takeTheStageInfo2.startedInfo.performanceStartTime : 0L,
                        takeTheStageInfo2.startedInfo != null ? takeTheStageInfo2.startedInfo.plannedPerformanceEndTime : 0L,
                        0L, takeTheStageInfo2.finalCallInfo != null ? takeTheStageInfo2.finalCallInfo.plannedSettlementEndTime : 0L,
                        0L, takeTheStageInfo2.finalCallInfo != null ? takeTheStageInfo2.finalCallInfo.extraTimeInterval : 0L,
                        0L, takeTheStageInfo2.victoryLapInfo != null ? takeTheStageInfo2.victoryLapInfo.plannedFinishTime : 0L,
                        1360
                );
                battleState.timeConfig = competitionCountTimeConfig;

                TakeTheStageInfo takeTheStageInfo3 = data.takeTheStageInfo;
                TakeTheStageBizExtra takeTheStageBizExtra = new TakeTheStageBizExtra();
                if (takeTheStageInfo3 != null) {
                    // The status is read as a take-the-stage status, whatever code the common
                    // block carried.
                    takeTheStageBizExtra.takeTheStageStatus = toCompetitionStatus(BizType3.TAKE_THE_STAGE.getType(), takeTheStageInfo3.takeTheStageStatus);
                    takeTheStageBizExtra.takeTheStageStartTime = takeTheStageInfo3.takeTheStageStartTime;
                    TakeTheStageInfo.StartedInfo startedInfo = takeTheStageInfo3.startedInfo;
                    if (startedInfo != null) {
                        TakeTheStageOrderInfo takeTheStageOrderInfo = startedInfo.orderInfo;
                        CompetitionUserBase competitionUserBase = takeTheStageOrderInfo == null ? null : takeTheStageOrderInfo.initiator;
                        // toUserInfo turns a missing initiator into the shared DEFAULT_MEMBER, so
                        // initiator is always assigned once startedInfo exists.
                        takeTheStageBizExtra.initiator = toUserInfo(competitionUserBase);

                        TakeTheStageOrderInfo takeTheStageOrderInfo2 = startedInfo.orderInfo;
                        takeTheStageBizExtra.switchTurnReason = SwitchTurnReasonParser.fromCode(takeTheStageOrderInfo2 == null ? null : Integer.valueOf(takeTheStageOrderInfo2.switchTurnReason));

                        TakeTheStageOrderInfo takeTheStageOrderInfo3 = startedInfo.orderInfo;
                        List<TakeTheStageOrderInfo.AnchorInfo> list2 = takeTheStageOrderInfo3 == null ? null : takeTheStageOrderInfo3.anchors;

                        ArrayList arrayList2 = new ArrayList();
                        if (list2 != null) {
                            ArrayList arrayList3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) list2, 10));
                            for (TakeTheStageOrderInfo.AnchorInfo anchorInfo : list2) {
                                TakeTheStageBizExtra.PerformAnchor performAnchor = new TakeTheStageBizExtra.PerformAnchor();
                                performAnchor.userId = anchorInfo.userId;
                                performAnchor.defaultOrder = anchorInfo.defaultOrder;
                                arrayList3.add(performAnchor);
                            }
                            arrayList2.addAll(arrayList3);
                        }

                        takeTheStageBizExtra.performAnchors = arrayList2;

                        // StartedInfo in the extra keeps only the performance start. The planned
                        // end goes only into timeConfig above.
                        TakeTheStageBizExtra.StartedInfo startedInfo2 = new TakeTheStageBizExtra.StartedInfo();
                        startedInfo2.performanceStartTime = startedInfo.performanceStartTime;
                        takeTheStageBizExtra.startedInfo = startedInfo2;
                    }

                    TakeTheStageInfo.FinalCallInfo finalCallInfo = takeTheStageInfo3.finalCallInfo;
                    if (finalCallInfo != null) {
                        TakeTheStageBizExtra.FinalCallInfo finalCallInfo2 = new TakeTheStageBizExtra.FinalCallInfo();
                        finalCallInfo2.plannedSettlementEndTime = finalCallInfo.plannedSettlementEndTime;
                        finalCallInfo2.extraTimeInterval = finalCallInfo.extraTimeInterval;
                        takeTheStageBizExtra.finalCallInfo = finalCallInfo2;
                    }

                    TakeTheStageInfo.VictoryLapInfo victoryLapInfo = takeTheStageInfo3.victoryLapInfo;
                    if (victoryLapInfo != null) {
                        TakeTheStageBizExtra.VictoryLapInfo victoryLapInfo2 = new TakeTheStageBizExtra.VictoryLapInfo();
                        victoryLapInfo2.plannedFinishTime = victoryLapInfo.plannedFinishTime;
                        takeTheStageBizExtra.victoryLapInfo = victoryLapInfo2;
                    }

                    takeTheStageBizExtra.takeTheStageVersion = takeTheStageInfo3.takeTheStageVersion;
                    // defaultOrders is passed through by reference, not rebuilt into PerformAnchor
                    // values like the anchor lists are.
                    takeTheStageBizExtra.defaultOrders = takeTheStageInfo3.defaultOrders;
                }

                battleState.takeTheStageExtra = takeTheStageBizExtra;
            }

            BattleTask battleTask = data.battleTask;
            // battleTask is assigned only when present, so an absent task leaves the state's value
            // alone.
            if (battleTask != null) {
                battleState.battleTask = battleTask;
            }

        }

        CompetitionInfoResult effect = new CompetitionInfoResult(battleState);
        effect.copyFrom(battleState);
        return effect;
    }

    /**
     * Converts an initiate reply into an invite result with the base info, the teams and the
     * inviter's gift permission. Without data, only the status code, the null data and the default
     * base info are set.
     */
    public static CompetitionInviteResult buildInitiateResponse(ExtraBaseResponse<CompetitionInitiateResponse.ResponseData> initiateResponse) {
        MatchRoomState matchRoomState = new MatchRoomState();
        matchRoomState.statusCode = initiateResponse.statusCode;
        matchRoomState.data = initiateResponse.data;
        matchRoomState.baseInfo = toBaseInfo(initiateResponse.data != null ? initiateResponse.data.bizCommon : null);
        CompetitionInitiateResponse.ResponseData dataResp = initiateResponse.data;
        if (dataResp != null) {
            matchRoomState.teams = toTeamBaseList(dataResp.teams);
            matchRoomState.giftPermission = GiftPermissionParser.parsePermissionType(dataResp.inviterGiftPermissionType);
        }

        CompetitionInviteResult inviteResult = new CompetitionInviteResult(matchRoomState);
        inviteResult.copyFrom(matchRoomState);
        return inviteResult;
    }

    /**
     * Converts a leave reply. response.data and its teamInfos are read directly, so both must be
     * non-null; findCurrentUserResult iterates the list.
     */
    public static CompetitionLeaveResult buildLeaveResponse(ExtraBaseResponse<CompetitionLeaveResponse.ResponseData> leaveResponse) {
        MatchPlayerState matchPlayerState = new MatchPlayerState();
        matchPlayerState.statusCode = leaveResponse.statusCode;
        matchPlayerState.data = leaveResponse.data;
        matchPlayerState.baseInfo = toBaseInfo(leaveResponse.data.bizCommon);

        CompetitionLeaveResponse.ResponseData dataResp = leaveResponse.data;
        matchPlayerState.teamResults = toTeamResultList("RespLeaveLinkMic", dataResp.teamInfos);
        matchPlayerState.result = findCurrentUserResult(dataResp.teamInfos);

        CompetitionLeaveResult leaveResult = new CompetitionLeaveResult(matchPlayerState);
        leaveResult.copyFrom(matchPlayerState);
        return leaveResult;
    }


    /**
     * Converts a reply response. When data is present, takeTheStageExtra is always assigned; a
     * missing take-the-stage block gives an empty TakeTheStageBizExtra, not null.
     */
    public static CompetitionReplyResult buildReplyResponse(ExtraBaseResponse<CompetitionReplyResponse.ResponseData> replyResponse) {
        CompetitionConfigState competitionConfigState = new CompetitionConfigState();
        competitionConfigState.statusCode = replyResponse.statusCode;
        competitionConfigState.data = replyResponse.data;
        competitionConfigState.baseInfo = toBaseInfo(replyResponse.data != null ? replyResponse.data.bizCommon : null);

        CompetitionReplyResponse.ResponseData dataResp = replyResponse.data;
        if (dataResp != null) {
            competitionConfigState.takeTheStageExtra = toTakeTheStageExtraFromReply(dataResp.takeTheStageBiz);
            competitionConfigState.abInfos = dataResp.abInfos;
        }

        CompetitionReplyResult replyResult = new CompetitionReplyResult(competitionConfigState);
        replyResult.copyFrom(competitionConfigState);
        return replyResult;
    }

    /**
     * Converts a settlement-end reply. response.data must be non-null. The nested settleEnd is
     * optional, and without it only the status, data and base info are set.
     */
    public static CompetitionSettlementEndResult buildSettlementEndResponse(ExtraBaseResponse<CompetitionSettlementEndResponse.ResponseData> settlementEndResponse) {
        BattleResultState battleResultState = new BattleResultState();
        battleResultState.statusCode = settlementEndResponse.statusCode;
        battleResultState.data = settlementEndResponse.data;
        battleResultState.baseInfo = toBaseInfo(settlementEndResponse.data.bizCommon);

        CompetitionSettlementEndResponse.ResponseData dataResp = settlementEndResponse.data;
        CompetitionSettleEnd competitionSettleEnd = dataResp.settleEnd;
        if (competitionSettleEnd != null) {
            battleResultState.result = findCurrentUserResult(competitionSettleEnd.teamInfos);
            battleResultState.teamResults = toTeamResultList("RespSettlementEnd", competitionSettleEnd.teamInfos);
            battleResultState.timeConfig = new CompetitionCountTimeConfig(battleResultState.baseInfo.bizType, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, competitionSettleEnd.plannedFinishTime, 1534);
        }

        CompetitionSettlementEndResult settlementEndResult = new CompetitionSettlementEndResult(battleResultState);
        settlementEndResult.copyFrom(battleResultState);
        return settlementEndResult;
    }

    /**
     * Builds a take-the-stage extra from a reply block. Null input returns an empty extra.
     * Otherwise it sets the status (always parsed as take-the-stage), the anchors in server order
     * and a StartedInfo with the performance start. Version and duration are left for callers to
     * fill.
     */
    public static TakeTheStageBizExtra toTakeTheStageExtraFromReply(CompetitionReply.TakeTheStageBiz takeTheStageBiz) {
        TakeTheStageBizExtra extra = new TakeTheStageBizExtra();

        if (takeTheStageBiz != null) {
            BizType3 bizType3 = BizType3.TAKE_THE_STAGE;
            extra.takeTheStageStatus = toCompetitionStatus(bizType3.getType(), takeTheStageBiz.takeTheStageStatus);

            List<CompetitionReply.TakeTheStageBiz.AnchorInfo> anchors = takeTheStageBiz.anchors;
            ArrayList arrayList = new ArrayList();

            if (anchors != null) {
                ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) anchors, 10));
                for (CompetitionReply.TakeTheStageBiz.AnchorInfo anchorInfo : anchors) {
                    TakeTheStageBizExtra.PerformAnchor result = new TakeTheStageBizExtra.PerformAnchor();
                    result.userId = anchorInfo.userId;
                    result.defaultOrder = anchorInfo.defaultOrder;
                    arrayList2.add(result);
                }
                arrayList.addAll(arrayList2);
            }

            extra.performAnchors = arrayList;

            TakeTheStageBizExtra.StartedInfo startedInfo = new TakeTheStageBizExtra.StartedInfo();
            startedInfo.performanceStartTime = takeTheStageBiz.performanceStartTime;
            extra.startedInfo = startedInfo;
        }
        return extra;
    }

    /**
     * Builds the extra for a switch of performer. The status is always START. The initiator comes
     * from toUserInfo, so a missing one becomes DEFAULT_MEMBER. The switch reason parser gets null
     * when there is no orderInfo. Anchors and the performance start follow the same rules as the
     * reply helper.
     */
    public static TakeTheStageBizExtra toTakeTheStageExtraFromSwitchTurn(CompetitionSwitchTurn.TakeTheStageBiz takeTheStageBiz) {
        TakeTheStageBizExtra extra = new TakeTheStageBizExtra();

        if (takeTheStageBiz != null) {
            extra.takeTheStageStatus = CompetitionStatus.START;

            TakeTheStageOrderInfo orderInfo = takeTheStageBiz.orderInfo;
            CompetitionUserBase initiator = orderInfo == null ? null : orderInfo.initiator;

            extra.initiator = toUserInfo(initiator);
            extra.switchTurnReason = SwitchTurnReasonParser.fromCode(orderInfo == null ? null : Integer.valueOf(orderInfo.switchTurnReason));

            TakeTheStageOrderInfo orderInfo2 = takeTheStageBiz.orderInfo;
            List<TakeTheStageOrderInfo.AnchorInfo> anchors = orderInfo2 == null ? null : orderInfo2.anchors;

            ArrayList arrayList = new ArrayList();
            if (anchors != null) {
                ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) anchors, 10));
                for (TakeTheStageOrderInfo.AnchorInfo anchorInfo : anchors) {
                    TakeTheStageBizExtra.PerformAnchor result = new TakeTheStageBizExtra.PerformAnchor();
                    result.userId = anchorInfo.userId;
                    result.defaultOrder = anchorInfo.defaultOrder;
                    arrayList2.add(result);
                }
                arrayList.addAll(arrayList2);
            }

            extra.performAnchors = arrayList;

            TakeTheStageBizExtra.StartedInfo startedInfo = new TakeTheStageBizExtra.StartedInfo();
            startedInfo.performanceStartTime = takeTheStageBiz.performanceStartTime;
            extra.startedInfo = startedInfo;
        }

        return extra;
    }

    /**
     * Converts members with their scores kept. A member without a user gets id 0 and a null role
     * code passed to InviteRoleParser. A null or empty list returns the shared
     * EmptyList2.INSTANCE.
     */
    public static List toTeamMemberList(List<CompetitionTeamMemberInfo> list) {
        if (list == null || list.isEmpty()) {
            return EmptyList2.INSTANCE;
        }

        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) list, 10));
        for (CompetitionTeamMemberInfo competitionTeamMemberInfo : list) {
            CompetitionUserBase competitionUserBase = competitionTeamMemberInfo.user;
            Integer numValueOf = null;
            long j2 = competitionUserBase != null ? competitionUserBase.userId : 0L;
            if (competitionUserBase != null) {
                numValueOf = Integer.valueOf(competitionUserBase.role);
            }
            MemberRole role = InviteRoleParser.parseInviteRole(numValueOf);

            long j3 = competitionTeamMemberInfo.score;

            arrayList.add(new CompetitionTeamMember(j2, role, j3));
        }

        return arrayList;
    }

    /**
     * Converts teams whose users have no scores; toUserInfo gives each member score 0. Each team's
     * users list must be non-null because isEmpty is called on it, and an empty one becomes the
     * shared empty list.
     */
    public static List toTeamBaseList(List<CompetitionTeamBase> list) {
        if (list == null || list.isEmpty()) {
            return EmptyList2.INSTANCE;
        }

        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) list, 10));
        for (CompetitionTeamBase competitionTeamBase : list) {
            List<CompetitionUserBase> users = competitionTeamBase.users;
            List emptyList = users.isEmpty()
                    ? EmptyList2.INSTANCE
                    : null;
            if (emptyList == null) {
                ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) users, 10));
                for (CompetitionUserBase user : users) {
                    arrayList2.add(toUserInfo(user));
                }
                emptyList = arrayList2;
            }

            CompetitionTeamBase2 result = new CompetitionTeamBase2(competitionTeamBase.teamId, emptyList);
            arrayList.add(result);
        }
        return arrayList;
    }

    /**
     * Converts result teams into TeamScoreInfo in input order and logs each one. str is only a tag
     * naming the caller in the log. Every team's members list must be non-null because its size is
     * read.
     */
    public static List toTeamResultList(String str, List<CompetitionResultsTeamInfo> list) {
        if (list == null || list.isEmpty()) {
            return EmptyList2.INSTANCE;
        }

        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault((Iterable) list, 10));
        for (CompetitionResultsTeamInfo competitionResultsTeamInfo : list) {

            // Builds the member-id list for the log. Members with ids 11 and 12 print as "(11,
            // 12)", and a member without a user prints as "null".
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            int size = competitionResultsTeamInfo.members.size();
            for (int i = 0; i < size; i++) {
                CompetitionUserBase competitionUserBase = ListProtector.get(competitionResultsTeamInfo.members, i).user;
                sb.append(String.valueOf(competitionUserBase != null ? Long.valueOf(competitionUserBase.userId) : null));
                if (i < competitionResultsTeamInfo.members.size() - 1) {
                    sb.append(", ");
                }
            }
            sb.append(")");

            LogUtils.info("CompetitionModelConvertorAdapter", StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("TeamInfo=").append((Object) sb)
                    .append(", rank=").append(competitionResultsTeamInfo.rank)
                    .append(", score=").append(competitionResultsTeamInfo.score)
                    .append(". Set by=").append(str)
            ));

            // Sort-key example: with score 40, a result of 2 gives Long.MAX_VALUE, while a result
            // of 0 or of −1 keeps 40.
            long j = competitionResultsTeamInfo.teamId;
            long j2 = competitionResultsTeamInfo.rank;
            long j3 = competitionResultsTeamInfo.score;
            // A team with a positive result sorts ahead of every score.
            long j4 = competitionResultsTeamInfo.result > 0 ? Long.MAX_VALUE : j3;
            MatchResult5 matchResultResultFromCode = MatchResultParser.resultFromCode(competitionResultsTeamInfo.result);

            TeamScoreInfo teamScoreInfo = new TeamScoreInfo(
                    j, j3, j2, j4, matchResultResultFromCode,
                    toContributorList(competitionResultsTeamInfo.contributors),
                    toTeamMemberList(competitionResultsTeamInfo.members)
            );
            arrayList.add(teamScoreInfo);
        }

        return arrayList;
    }

    /**
     * Turns one user into a member with score 0. A null user returns the shared DEFAULT_MEMBER
     * instead of a new object.
     */
    public static CompetitionTeamMember toUserInfo(CompetitionUserBase competitionUserBase) {
        if (competitionUserBase == null) {
            return CompetitionTeamMember.DEFAULT_MEMBER;
        }
        long j = competitionUserBase.userId;
        MemberRole parserInviteRole = InviteRoleParser.parseInviteRole(competitionUserBase.role);
        long j2 = 0;
        return new CompetitionTeamMember(j, parserInviteRole, j2);
    }

    /**
     * Scans teams and then members in list order and returns the parsed result of the first team
     * that contains the owner's user id, so if the owner appears twice, the earlier team decides.
     * Both the list and every members list must be non-null, and no match returns UNKNOWN.
     */
    public static MatchResult5 findCurrentUserResult(List<CompetitionResultsTeamInfo> list) {
        for (CompetitionResultsTeamInfo competitionResultsTeamInfo : list) {
            for (CompetitionTeamMemberInfo competitionTeamMemberInfo : competitionResultsTeamInfo.members) {
                CompetitionUserBase competitionUserBase = competitionTeamMemberInfo.user;
                // The owner id is fetched again for every member compared, and members without a
                // user are skipped.
                if (competitionUserBase != null && competitionUserBase.userId == CompetitionUtils.getOwnerUserId()) {
                    return MatchResultParser.resultFromCode(competitionResultsTeamInfo.result);
                }
            }
        }
        return MatchResult5.UNKNOWN;
    }
}
