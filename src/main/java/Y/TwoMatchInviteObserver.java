/*
 * Handles the response to a one-on-one battle invite request, for a TwoMatchInviterViewModel when
 * caseIndex is 0 or a CombinedMatchInviterViewModel when it is 1. Both handlers log every response
 * through MatchTracker first. Only when the response carries a non-zero battle id do they publish
 * a new invite state to the view model's LiveData, fire the caller's callbacks, build one-member
 * self and rival teams from the anchors map, refresh league info and teams, and record the battle
 * id against the rival for some invite sources. Whatever the battle id, each handler ends by
 * reporting the sent invite. The constructor captures the ids, flags and callbacks that the
 * handlers read.
 */
package Y;

import app.ui.EventHelper;
import app.ui.InviteState;
import shared.StringBuilderUtils;
import app.ui.TraceLogger;
import shared.Consumer2;
import app.ui.LiveUtilsKt;
import app.ui.MatchUtils;
import app.ui.InviteSource;
import app.ui.MatchTracker;
import app.ui.BattleRequestParser;
import app.ui.TwoMatchInviteState;
import app.ui.TwoMatchInviterViewModel;
import app.ui.CombinedMatchInviteState;
import app.ui.CombinedMatchInviterViewModel;
import app.ui.TeamInviterInviteeViewModel;
import app.ui.InviteKey;
import app.ui.BattleReporter;
import app.ui.BattleInviteCallbacks;
import app.ui.ListUpdate;
import app.ui.MatchUser;
import app.ui.EventReporter23;
import app.ui.LiveInteractServices;
import app.ui.Logger26;
import app.ui.ListUtils16;
import app.ui.ListUtils17;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.match.model.BattleInviteResult;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleBaseUserInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleUserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ActivePlaybook;

public class TwoMatchInviteObserver implements Consumer2 {
    // Selects which of the two invite-response handlers this instance runs.
    public final int caseIndex;
    /**
     * Cast to TwoMatchInviterViewModel or CombinedMatchInviterViewModel according to caseIndex. A
     * view model that does not match the case fails with ClassCastException.
     */
    public Object viewModel;
    public int inviteMode;
    public long inviterId;
    public long rivalId;
    /**
     * Read as an Integer and may be null. Case 0 hands it to BattleRequestParser.parseSource, and
     * case 1 compares it directly with 64.
     */
    public Object sourceType;
    public boolean selfFlag;
    /**
     * onSuccess is cast to a no-argument Function0 that runs at the end of the success branch.
     * callbackHolder is cast to BattleInviteCallbacks, whose one-argument onSuccess receives the
     * response data earlier in that branch. Either may be null.
     */
    public Object onSuccess;
    public Object callbackHolder;

    public TwoMatchInviteObserver(Object viewModel, int inviteMode, long inviterId, long rivalId, Object sourceType, boolean selfFlag, Object onSuccess, Object callbackHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.inviteMode = inviteMode;
        this.inviterId = inviterId;
        this.rivalId = rivalId;
        this.sourceType = sourceType;
        this.selfFlag = selfFlag;
        this.onSuccess = onSuccess;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void accept(Object response) {
        // The result is ignored for any other caseIndex.
        switch (this.caseIndex) {
            case 0:
                acceptTwoMatch((TwoMatchInviteObserver) this, response);
                return;
            case 1:
                acceptCombinedMatch((TwoMatchInviteObserver) this, response);
                return;
            default:
                return;
        }
    }

    /**
     * The result must be a BaseResponse whose data, when present, is a
     * BattleInviteResult.ResponseData. response.extra is dereferenced unconditionally for its now
     * value, so it must be non-null.
     */
    public static final void acceptTwoMatch(TwoMatchInviteObserver observer, Object result) {
        String stringLeft;
        TraceLogger.begin("TwoMatchInviterViewModel@1a1b.requestTwoMatchInviteApi$dispose$1");
        BaseResponse response = (BaseResponse) result;
        // stringLeft becomes the last argument of every reportInviteSent call at the end: "1v1"
        // when the view model's use1v1Mode is set, otherwise "1v1_old".
        if (((TwoMatchInviterViewModel) observer.viewModel).use1v1Mode) {
            BattleReporter reporter = BattleReporter.INSTANCE;
            stringLeft = "1v1";
        } else {
            BattleReporter reporter = BattleReporter.INSTANCE;
            stringLeft = "1v1_old";
        }
        MatchTracker tracker = MatchTracker.INSTANCE;
        int inviteMode = observer.inviteMode;
        long inviterId = observer.inviterId;
        BattleInviteResult.ResponseData battleData = (BattleInviteResult.ResponseData) response.data;
        Long battleIdValue;
        long battleIdLong;
        // A missing data object and a null battleId both collapse to 0, so the tracker always
        // receives a primitive id.
        if (battleData != null && (battleIdValue = battleData.battleId) != null) {
            battleIdLong = battleIdValue;
        } else {
            battleIdLong = 0L;
        }
        // The response is tracked before any success check, so responses with no battle id are
        // logged as well.
        tracker.logInviteResponse(inviteMode, inviterId, null, battleIdLong, response.logId, response.extra.now);
        BattleInviteResult.ResponseData battleDataCheck = (BattleInviteResult.ResponseData) response.data;
        Long battleIdCheckValue;
        long battleIdCheckLong;
        if (battleDataCheck != null && (battleIdCheckValue = battleDataCheck.battleId) != null) {
            battleIdCheckLong = battleIdCheckValue;
        } else {
            battleIdCheckLong = 0L;
        }
        // A battle id of 0 means no battle: the state update, callbacks, team and league handling,
        // and invite-state report are all skipped, and only the final invite-sent reporting runs.
        // Example: data with battleId 12345 enters the block, while null data or a null battleId
        // reads as 0 and skips it.
        if (battleIdCheckLong != 0L) {
            StringBuilder logBuilder = StringBuilderUtils.newBuilder().append("TwoMatchInviteState, battleId: ");
            BattleInviteResult.ResponseData logData = (BattleInviteResult.ResponseData) response.data;
            Logger26.info("TwoMatchInviterViewModel", StringBuilderUtils.build(logBuilder.append(logData != null ? logData.battleId : null)));
            MutableLiveData inviteStateLive = ((TwoMatchInviterViewModel) observer.viewModel).inviteState;
            TwoMatchInviteState state = new TwoMatchInviteState(null, null, null, null);
            Object responseBodyData = response.data;
            BattleInviteResult.ResponseData inviteData = (BattleInviteResult.ResponseData) responseBodyData;
            // A non-zero id was just read from response.data, so this check passes unless data was
            // replaced in between.
            if (inviteData == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            // The new state wraps the response data. As a LiveData setValue, this must run on the
            // main thread.
            inviteStateLive.setValue(TwoMatchInviteState.copy(state, inviteData, null, null, null, 14));
            Object responseBody = response.data;
            // The BattleInviteCallbacks listener gets the raw response data before the teams and
            // league info are rebuilt, so at that point it sees the earlier team and league
            // values.
            if (responseBody != null) {
                BattleInviteCallbacks callbacks = (BattleInviteCallbacks) observer.callbackHolder;
                if (callbacks != null) {
                    Function1 onSuccessCallback = callbacks.onSuccess;
                    if (onSuccessCallback != null) {
                        onSuccessCallback.invoke(responseBody);
                    }
                }
            }
            BattleInviteResult.ResponseData anchorsData = (BattleInviteResult.ResponseData) response.data;
            Map selfMap;
            Object selfAnchor;
            List selfTeam;
            // Each side becomes a mutable one-element list holding that anchor's BattleUserInfo
            // from anchorsInfo, looked up by inviterId for self and by rivalId for the rival. It
            // becomes an empty list when the data, the map or the entry is missing.
            if (anchorsData != null && (selfMap = anchorsData.anchorsInfo) != null && (selfAnchor = selfMap.get(observer.inviterId)) != null) {
                selfTeam = ListUtils16.mutableListOf(new BattleUserInfo[]{(BattleUserInfo) selfAnchor});
            } else {
                selfTeam = new ArrayList();
            }
            BattleInviteResult.ResponseData anchorsDataRival = (BattleInviteResult.ResponseData) response.data;
            Map rivalMap;
            Object rivalAnchor;
            List rivalTeam;
            if (anchorsDataRival != null && (rivalMap = anchorsDataRival.anchorsInfo) != null && (rivalAnchor = rivalMap.get(observer.rivalId)) != null) {
                rivalTeam = ListUtils16.mutableListOf(new BattleUserInfo[]{(BattleUserInfo) rivalAnchor});
            } else {
                rivalTeam = new ArrayList();
            }
            BattleInviteResult.ResponseData battleIdData = (BattleInviteResult.ResponseData) response.data;
            Long battleIdBoxed;
            long battleIdUnboxed;
            if (battleIdData != null && (battleIdBoxed = battleIdData.battleId) != null) {
                battleIdUnboxed = battleIdBoxed;
            } else {
                battleIdUnboxed = 0L;
            }
            TwoMatchInviterViewModel matchViewModel = (TwoMatchInviterViewModel) observer.viewModel;
            // sourceType is cast to Integer and parsed, and only SOLO_INVITER_FROM_JSB records the
            // battle id against rivalId in battleIdMap. The getClass call dereferences the view
            // model, so a null view model throws here.
            InviteSource inviteSource = BattleRequestParser.parseSource((Integer) observer.sourceType);
            matchViewModel.getClass();
            if (inviteSource == InviteSource.SOLO_INVITER_FROM_JSB) {
                Logger26.info("TwoMatchInviterViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleInviteRequestSuccess, battleId = ").append(battleIdUnboxed).append(", rivalId = ").append(observer.rivalId)));
                Long battleIdKey = battleIdUnboxed;
                ((TwoMatchInviterViewModel) observer.viewModel).battleIdMap.put(battleIdKey, observer.rivalId);
                Logger26.info("TwoMatchInviterViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("battleIdMap updated, current size: ").append(((TwoMatchInviterViewModel) observer.viewModel).battleIdMap.size()).append(", targetUserId: ").append(observer.rivalId)));
            }
            StringBuilder selfLogBuilder = StringBuilderUtils.newBuilder().append("TwoMatchInviteState, battleSelfTeamList: ");
            // Only the first member of each team is logged. An empty team, or a member without a
            // user, logs null.
            BattleUserInfo firstSelf = (BattleUserInfo) ListUtils17.firstOrNull(selfTeam);
            BattleBaseUserInfo selfUser;
            Long selfUserId;
            if (firstSelf != null && (selfUser = firstSelf.user) != null) {
                selfUserId = selfUser.userId;
            } else {
                selfUserId = null;
            }
            StringBuilder rivalLogBuilder = selfLogBuilder.append(selfUserId).append(", battleRivalTeamList: ");
            BattleUserInfo firstRival = (BattleUserInfo) ListUtils17.firstOrNull(rivalTeam);
            BattleBaseUserInfo rivalUser;
            Long rivalUserId;
            if (firstRival != null && (rivalUser = firstRival.user) != null) {
                rivalUserId = rivalUser.userId;
            } else {
                rivalUserId = null;
            }
            Logger26.info("TwoMatchInviterViewModel", StringBuilderUtils.build(rivalLogBuilder.append(rivalUserId)));
            // League info is updated for the rival and self anchors together, rival first, and
            // only when at least one anchor was found. The result of plus is cast to ArrayList
            // before the emptiness test.
            List mergedList = ListUtils17.plus(rivalTeam, selfTeam);
            if (!((ArrayList) mergedList).isEmpty()) {
                TeamInviterInviteeViewModel teamViewModel = (TwoMatchInviterViewModel) observer.viewModel;
                BattleInviteResult.ResponseData leagueData = (BattleInviteResult.ResponseData) response.data;
                Map leagueMap;
                if (leagueData != null) {
                    leagueMap = leagueData.leagueInfoMap;
                } else {
                    leagueMap = null;
                }
                teamViewModel.updateLeagueInfo(mergedList, leagueMap);
            }
            TwoMatchInviterViewModel inviteViewModel = (TwoMatchInviterViewModel) observer.viewModel;
            // Unlike the league update above, updateTeams runs even when both lists are empty,
            // replacing any earlier teams with empty ones.
            inviteViewModel.updateTeams(selfTeam, rivalTeam);
            MutableLiveData leagueLive = inviteViewModel.leagueInfoLive;
            BattleInviteResult.ResponseData leagueDataFinal = (BattleInviteResult.ResponseData) response.data;
            Map leagueMapFinal;
            if (leagueDataFinal != null) {
                leagueMapFinal = leagueDataFinal.leagueInfoMap;
            } else {
                leagueMapFinal = null;
            }
            // leagueInfoLive is set even when the response has no league map, which replaces any
            // earlier value with null.
            leagueLive.setValue(leagueMapFinal);
            // The linked users are fetched once and split in two passes. The first keeps users
            // whose id equals inviterId, and the second keeps every user whose id differs from it.
            // Example: linked ids [5, 7, 9] with inviterId 7 give [7] and [5, 9].
            List inviteList = LiveInteractServices.getMultiHostService().getLinkedUsers(true);
            long initInviterId = observer.inviterId;
            List inviterList = new ArrayList();
            Iterator inviteIterator = inviteList.iterator();
            while (true) {
                if (!inviteIterator.hasNext()) {
                    break;
                }
                Object item = inviteIterator.next();
                MatchUser matchItem = (MatchUser) item;
                if (matchItem.userId == initInviterId) {
                    inviterList.add(item);
                }
            }
            long rivalInviterId = observer.inviterId;
            List rivalList = new ArrayList();
            Iterator rivalIterator = inviteList.iterator();
            while (true) {
                if (!rivalIterator.hasNext()) {
                    break;
                }
                Object item = rivalIterator.next();
                MatchUser matchItem = (MatchUser) item;
                if (matchItem.userId != rivalInviterId) {
                    rivalList.add(item);
                }
            }
            BattleReporter reporter = BattleReporter.INSTANCE;
            EventHelper eventHelper = EventHelper.WITHDRAW;
            // Becomes true as soon as the current teamStateAlias list update holds any InviteKey
            // entry. A null LiveData, a null value, or a null or empty list all leave it false.
            boolean hasInviteKeyResult = false;
            LiveData aliasData = ((TwoMatchInviterViewModel) observer.viewModel).teamStateAlias;
            if (aliasData != null) {
                ListUpdate listUpdate = (ListUpdate) aliasData.getValue();
                if (listUpdate != null) {
                    ArrayList updatedList = listUpdate.newList;
                    if (updatedList != null && !updatedList.isEmpty()) {
                        Iterator iter = updatedList.iterator();
                        while (true) {
                            boolean hasNext = iter.hasNext();
                            if (!hasNext) {
                                break;
                            }
                            Object iterItem = iter.next();
                            if (iterItem instanceof InviteKey) {
                                hasInviteKeyResult = true;
                                break;
                            }
                        }
                    }
                }
            }
            ActivePlaybook playbook = MatchUtils.getActivePlaybook(((TwoMatchInviterViewModel) observer.viewModel).dataChannel);
            InviteState inviteState = InviteState.INVITE_WAITING;
            boolean selfFlag = observer.selfFlag;
            // Reports the invite-state change as a WITHDRAW event in the INVITE_WAITING state. It
            // uses the two user lists, the InviteKey flag, selfFlag and the active playbook from
            // the view model's data channel.
            BattleReporter.reportInviteStateChanged(false, inviterList, rivalList, eventHelper, null, selfFlag, true, inviteState, hasInviteKeyResult, null, null, false, playbook, null, 11776);
            // The no-argument success callback runs last in the success branch, after every state
            // update and report above.
            Function0 onSuccessCallback = (Function0) observer.onSuccess;
            if (onSuccessCallback != null) {
                onSuccessCallback.invoke();
            }
        }
        // From here on the code runs for every response, including those with a zero battle id.
        // The battle id therefore stays nullable here instead of defaulting to 0.
        TeamInviterInviteeViewModel reportViewModel = (TwoMatchInviterViewModel) observer.viewModel;
        BattleInviteResult.ResponseData reportBattleData = (BattleInviteResult.ResponseData) response.data;
        Long reportBattleId;
        if (reportBattleData != null) {
            reportBattleId = reportBattleData.battleId;
        } else {
            reportBattleId = null;
        }
        boolean reportSelfFlag = observer.selfFlag;
        Room room = LiveUtilsKt.getRoom(reportViewModel.dataChannel);
        User roomOwner;
        long ownerId;
        // ownerId falls back to 0 when there is no room or no owner. In that case only an invitee
        // with id 0 would be skipped by the owner check below.
        if (room != null && (roomOwner = room.getOwner()) != null) {
            ownerId = roomOwner.getId();
        } else {
            ownerId = 0L;
        }
        List rivalList = (List) reportViewModel.inviteeListLive.getValue();
        // The link session's channel id is recorded once, before the per-invitee loop, even when
        // the invitee list is null.
        EventReporter23.record(LiveInteractServices.getLiveMatchHelper().getLinkSession().getChannelId());
        if (rivalList != null) {
            Iterator rivalIterator = rivalList.iterator();
            while (true) {
                if (!rivalIterator.hasNext()) {
                    break;
                }
                Object rivalItem = rivalIterator.next();
                MatchUser rivalUser = (MatchUser) rivalItem;
                // One reportInviteSent is issued per invitee other than the room owner. Example:
                // invitees [owner, A, B] produce two reports, one for A and one for B.
                if (rivalUser.userId != ownerId) {
                    BattleReporter reporter = BattleReporter.INSTANCE;
                    // A null battle id is reported as 0. The grouped invitees map is read twice,
                    // taking the true entry as selfList and the false entry as invitedList. Each
                    // list is null when the map has no value.
                    long reportBattleIdLong = reportBattleId != null ? reportBattleId.longValue() : 0L;
                    LiveData groupedLive = reportViewModel.groupedInviteesLive;
                    List invitedList = null;
                    Map groupedMap = (Map) groupedLive.getValue();
                    List selfList;
                    if (groupedMap != null) {
                        selfList = (List) groupedMap.get(true);
                    } else {
                        selfList = null;
                    }
                    LiveData groupedLive2 = reportViewModel.groupedInviteesLive;
                    Map groupedMap2 = (Map) groupedLive2.getValue();
                    if (groupedMap2 != null) {
                        invitedList = (List) groupedMap2.get(false);
                    }
                    long rivalUserId = rivalUser.userId;
                    BattleReporter.INSTANCE.reportInviteSent(reportBattleIdLong, false, selfList, invitedList, rivalUserId, ownerId, reportSelfFlag, "1v1", LiveInteractServices.getLiveMatchHelper().getLinkConfig().getScene(), stringLeft);
                }
            }
        }
        TraceLogger.end("TwoMatchInviterViewModel@1a1b.requestTwoMatchInviteApi$dispose$1");
    }

    /**
     * Case 1 handler for CombinedMatchInviterViewModel, with the same shape as acceptTwoMatch. The
     * differences: the solo-source test compares sourceType with 64 directly, updateTeams sits
     * inside the non-empty check, no invite-state change is reported, and the final report goes
     * through the view model's reportInvite followed by refreshInvitees.
     */
    public static final void acceptCombinedMatch(TwoMatchInviteObserver observer, Object result) {
        TraceLogger.begin("CombinedMatchInviterViewModel@5274.requestTwoMatchInviteApi$dispose$1");
        BaseResponse response = (BaseResponse) result;
        ((CombinedMatchInviterViewModel) observer.viewModel).getClass();
        BattleReporter reporter = BattleReporter.INSTANCE;
        MatchTracker tracker = MatchTracker.INSTANCE;
        int inviteMode = observer.inviteMode;
        long inviterId = observer.inviterId;
        BattleInviteResult.ResponseData battleData = (BattleInviteResult.ResponseData) response.data;
        Long battleIdValue;
        long battleIdLong;
        if (battleData != null && (battleIdValue = battleData.battleId) != null) {
            battleIdLong = battleIdValue;
        } else {
            battleIdLong = 0L;
        }
        // As in case 0, the response is tracked before any check, with a null data object or
        // battleId sent as 0.
        tracker.logInviteResponse(inviteMode, inviterId, null, battleIdLong, response.logId, response.extra.now);
        BattleInviteResult.ResponseData battleDataCheck = (BattleInviteResult.ResponseData) response.data;
        Long battleIdCheckValue;
        long battleIdCheckLong;
        if (battleDataCheck != null && (battleIdCheckValue = battleDataCheck.battleId) != null) {
            battleIdCheckLong = battleIdCheckValue;
        } else {
            battleIdCheckLong = 0L;
        }
        // A non-zero battle id gates the success block here too. Everything inside it is skipped
        // when the id reads as 0.
        if (battleIdCheckLong != 0L) {
            StringBuilder logBuilder = StringBuilderUtils.newBuilder().append("TwoMatchInviteState, battleId: ");
            BattleInviteResult.ResponseData logData = (BattleInviteResult.ResponseData) response.data;
            Logger26.info("CombinedMatchInviterViewModel", StringBuilderUtils.build(logBuilder.append(logData != null ? logData.battleId : null)));
            MutableLiveData coHostLive = ((CombinedMatchInviterViewModel) observer.viewModel).coHostState;
            // coHostState receives a CombinedMatchInviteState wrapping the response data. As a
            // LiveData setValue, this must run on the main thread.
            CombinedMatchInviteState state = new CombinedMatchInviteState(0);
            Object responseBodyData = response.data;
            BattleInviteResult.ResponseData inviteData = (BattleInviteResult.ResponseData) responseBodyData;
            if (inviteData == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            coHostLive.setValue(CombinedMatchInviteState.copy(state, inviteData, null, null, null, null, 30));
            Object responseBody = response.data;
            if (responseBody != null) {
                BattleInviteCallbacks callbacks = (BattleInviteCallbacks) observer.callbackHolder;
                if (callbacks != null) {
                    Function1 onSuccessCallback = callbacks.onSuccess;
                    if (onSuccessCallback != null) {
                        onSuccessCallback.invoke(responseBody);
                    }
                }
            }
            BattleInviteResult.ResponseData anchorsData = (BattleInviteResult.ResponseData) response.data;
            Map selfMap;
            Object selfAnchor;
            List selfTeam;
            if (anchorsData != null && (selfMap = anchorsData.anchorsInfo) != null && (selfAnchor = selfMap.get(observer.inviterId)) != null) {
                selfTeam = ListUtils16.mutableListOf(new BattleUserInfo[]{(BattleUserInfo) selfAnchor});
            } else {
                selfTeam = new ArrayList();
            }
            BattleInviteResult.ResponseData anchorsDataRival = (BattleInviteResult.ResponseData) response.data;
            Map rivalMap;
            Object rivalAnchor;
            List rivalTeam;
            if (anchorsDataRival != null && (rivalMap = anchorsDataRival.anchorsInfo) != null && (rivalAnchor = rivalMap.get(observer.rivalId)) != null) {
                rivalTeam = ListUtils16.mutableListOf(new BattleUserInfo[]{(BattleUserInfo) rivalAnchor});
            } else {
                rivalTeam = new ArrayList();
            }
            Integer sourceType = (Integer) observer.sourceType;
            // The source is not parsed here. Only a non-null sourceType equal to 64 records the
            // battle id against rivalId in battleIdMap, and a null sourceType counts as false.
            boolean isSoloInviter = (sourceType != null && sourceType.intValue() == 64) ? true : false;
            BattleInviteResult.ResponseData battleIdData = (BattleInviteResult.ResponseData) response.data;
            long battleIdUnboxed;
            if (battleIdData != null) {
                Long battleIdOuter = battleIdData.battleId;
                if (battleIdOuter != null) {
                    battleIdUnboxed = battleIdOuter;
                } else {
                    battleIdUnboxed = 0L;
                }
            } else {
                battleIdUnboxed = 0L;
            }
            if (isSoloInviter) {
                Logger26.info("CombinedMatchInviterViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleInviteRequestSuccess, battleId = ").append(battleIdUnboxed).append(", rivalId = ").append(observer.rivalId)));
                Long battleIdKey = battleIdUnboxed;
                ((CombinedMatchInviterViewModel) observer.viewModel).battleIdMap.put(battleIdKey, observer.rivalId);
                Logger26.info("CombinedMatchInviterViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("battleIdMap updated, current size: ").append(((CombinedMatchInviterViewModel) observer.viewModel).battleIdMap.size()).append(", targetUserId: ").append(observer.rivalId)));
            }
            StringBuilder selfLogBuilder = StringBuilderUtils.newBuilder().append("TwoMatchInviteState, battleSelfTeamList: ");
            BattleUserInfo firstSelf = (BattleUserInfo) ListUtils17.firstOrNull(selfTeam);
            BattleBaseUserInfo selfUser2;
            Long selfUserId2;
            if (firstSelf != null && (selfUser2 = firstSelf.user) != null) {
                selfUserId2 = selfUser2.userId;
            } else {
                selfUserId2 = null;
            }
            StringBuilder rivalLogBuilder = selfLogBuilder.append(selfUserId2).append(", battleRivalTeamList: ");
            BattleUserInfo firstRival = (BattleUserInfo) ListUtils17.firstOrNull(rivalTeam);
            BattleBaseUserInfo rivalUser2;
            Long rivalUserId2;
            if (firstRival != null && (rivalUser2 = firstRival.user) != null) {
                rivalUserId2 = rivalUser2.userId;
            } else {
                rivalUserId2 = null;
            }
            Logger26.info("CombinedMatchInviterViewModel", StringBuilderUtils.build(rivalLogBuilder.append(rivalUserId2)));
            List mergedList2 = ListUtils17.plus(rivalTeam, selfTeam);
            // Here updateTeams sits inside the non-empty check, so when neither anchor is found
            // the teams keep their previous values.
            if (!((ArrayList) mergedList2).isEmpty()) {
                TeamInviterInviteeViewModel teamViewModel = (CombinedMatchInviterViewModel) observer.viewModel;
                BattleInviteResult.ResponseData leagueData = (BattleInviteResult.ResponseData) response.data;
                Map leagueMap;
                if (leagueData != null) {
                    leagueMap = leagueData.leagueInfoMap;
                } else {
                    leagueMap = null;
                }
                teamViewModel.updateLeagueInfo(mergedList2, leagueMap);
                ((CombinedMatchInviterViewModel) observer.viewModel).updateTeams(selfTeam, rivalTeam);
            }
            MutableLiveData leagueLive = ((CombinedMatchInviterViewModel) observer.viewModel).leagueInfoLive;
            BattleInviteResult.ResponseData leagueDataFinal = (BattleInviteResult.ResponseData) response.data;
            Map leagueMapFinal;
            if (leagueDataFinal != null) {
                leagueMapFinal = leagueDataFinal.leagueInfoMap;
            } else {
                leagueMapFinal = null;
            }
            // Set to null when the response has no data or no league map.
            leagueLive.setValue(leagueMapFinal);
            List inviteList2 = LiveInteractServices.getMultiHostService().getLinkedUsers(true);
            long initInviterId = observer.inviterId;
            List inviterList = new ArrayList();
            Iterator inviteIterator = inviteList2.iterator();
            while (true) {
                if (!inviteIterator.hasNext()) {
                    break;
                }
                Object item = inviteIterator.next();
                MatchUser matchItem = (MatchUser) item;
                if (matchItem.userId == initInviterId) {
                    inviterList.add(item);
                }
            }
            long rivalInviterId = observer.inviterId;
            List rivalList = new ArrayList();
            Iterator rivalIterator = inviteList2.iterator();
            while (true) {
                if (!rivalIterator.hasNext()) {
                    break;
                }
                Object item = rivalIterator.next();
                MatchUser matchItem = (MatchUser) item;
                if (matchItem.userId != rivalInviterId) {
                    rivalList.add(item);
                }
            }
            // Runs after the team and league updates. The BattleInviteCallbacks listener has
            // already received the response data above.
            Function0 onSuccessCallback2 = (Function0) observer.onSuccess;
            if (onSuccessCallback2 != null) {
                onSuccessCallback2.invoke();
            }
        }
        // Runs for every response. reportInvite always receives "1v1_old" here, together with the
        // battle id, which stays null rather than 0 when data is absent.
        CombinedMatchInviterViewModel combinedViewModel = (CombinedMatchInviterViewModel) observer.viewModel;
        BattleInviteResult.ResponseData battleDataFinal = (BattleInviteResult.ResponseData) response.data;
        Long battleIdFinal;
        if (battleDataFinal != null) {
            battleIdFinal = battleDataFinal.battleId;
        } else {
            battleIdFinal = null;
        }
        combinedViewModel.reportInvite("1v1_old", battleIdFinal, observer.selfFlag);
        ((CombinedMatchInviterViewModel) observer.viewModel).refreshInvitees();
        TraceLogger.end("CombinedMatchInviterViewModel@5274.requestTwoMatchInviteApi$dispose$1");
    }
}
