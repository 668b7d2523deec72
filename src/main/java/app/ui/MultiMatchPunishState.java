/*
 * Drives the punishing phase of a multi-host match. On entry it logs a punish_start event, whose
 * payload differs for anchors and other users, stamps the start time on matchInfo and starts the
 * shared punishCountdown. Forced termination, onExit, a punish-finish message for the current
 * battle, and a user leaving or an abnormal disconnect that drops linked users below the minimum
 * all cancel that countdown. A battle message with action 4 seen by a non-anchor moves the state
 * to MATCH_START, and forceTerminate moves it to NONE. The countdown is created lazily and reused
 * across entries until a termination path sets it to null.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishFinishedMsgEvent;
import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishTimeLeftChannel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattlePunishDurationSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchCountDownOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectApplySetting;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.model.message.LinkMicBattlePunishFinishMessage;
import com.bytedance.android.livesdk.model.message.battle.BattleSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUser;
import com.bytedance.android.livesdkapi.depend.model.live.match.MatchPunishEffectInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class MultiMatchPunishState extends BattleContext {
    /**
     * Countdown for the current punish phase; null until the first onEnter with a positive
     * duration. forceTerminate, onUserLeft and onAbnormalDisconnect cancel and clear it, while
     * onExit and the finish message only cancel it, so the same instance is restarted on the next
     * entry.
     */
    public MatchCountDownController punishCountdown;

    /**
     * Plays the funny effect cached on the match data, if any, through the victory-lap path with
     * the current apply setting, then clears the cache so a second call only logs. With no holder,
     * no match data or no cached effect nothing is played.
     */
    public final void removeCachedFunnyEffect() {
        Logger20.info("MultiMatchStatePunishing", "removeCachedFunnyEffect triggered");

        BattleStateHolder holder = stateHolder;
        BattleAnchorInfo2 battleMatchData = holder != null ? holder.getMatchData() : null;
        if (battleMatchData != null) {
            MatchPunishEffectInfo.EffectStruct effectStruct = battleMatchData.cachedFunnyEffect;
            if (effectStruct != null) {
                BattleNoticeHandler.playVictoryLapEffect(String.valueOf(effectStruct.effectResourceId),
                        LiveMatchVictoryLapFunnyEffectApplySetting.INSTANCE.getValue());

                // The holder is read again before clearing; if it has become null by then, the
                // cache stays set.
                BattleStateHolder holder2 = stateHolder;
                BattleAnchorInfo2 battleMatchData2 = holder2 != null ? holder2.getMatchData() : null;
                if (battleMatchData2 != null) {
                    battleMatchData2.cachedFunnyEffect = null;
                }
            }
        }
    }

    @Override
    public final void onEnter(GuideTrigger guideTrigger) {
        // Anchors and other users log punish_start with different payloads; both branches then
        // fall through to the shared timing and countdown setup after the if/else.
        BattleStateHolder holder = stateHolder;
        if (BooleanUtils.isTrue(holder != null ? holder.isAnchor() : null)) {
            GiftLogDispatcher dispatcher = GiftLogDispatcher.INSTANCE;
            String source = guideTrigger.getSource();
            // Only the anchor branch stamps this static start time.
            GiftLogDispatcher.punishStartTimestamp = TimeUtils3.now();
            JSONObject params = new JSONObject();
            PunishTimeInfo punishTimeInfo = ServiceLocator7.getLiveMatchService().getBattleInfo(false);
            long duration;
            // Prefers the service-reported punish duration when it is positive, otherwise the
            // configured default; e.g. a reported 0 or a null battle info falls back to the
            // setting. The info is fetched a second time, and a null on that fetch gives 0.
            if (punishTimeInfo != null && punishTimeInfo.getPunishDuration() > 0) {
                PunishTimeInfo punishTimeInfo2 = ServiceLocator7.getLiveMatchService().getBattleInfo(false);
                duration = punishTimeInfo2 != null ? punishTimeInfo2.getPunishDuration() : 0L;
            } else {
                duration = LiveInteractBattlePunishDurationSetting.INSTANCE.getValue();
            }
            JsonHelper.putLong("duration", duration, params);
            JsonHelper.putString("scene", source, params);
            JSONObject extraParams = new JSONObject();
            BattleTeamResult teamResult = BattleIdDefaults.ownTeamResult;
            if (teamResult != null) {
                int result = teamResult.result;
                String defaultResult = "none";
                // Result codes map 0 to win, 1 to lost, 2 to draw and anything else to none; e.g.
                // result 1 writes result=lost. The same result and total score go into both params
                // and extraParams.
                JsonHelper.putString("result",
                        result != 0 ? result != 1 ? result != 2 ? defaultResult : "draw" : "lost" : "win", params);
                JsonHelper.putLong("left_team_score", teamResult.totalScore, params);
                int result2 = teamResult.result;
                JsonHelper.putString("result",
                        result2 != 0 ? result2 != 1 ? result2 != 2 ? defaultResult : "draw" : "lost" : "win", extraParams);
                JsonHelper.putLong("left_team_score", teamResult.totalScore, extraParams);
            }
            // Always 0 in this event.
            JsonHelper.putLong("current_anchor_score", 0L, params);

            // Highest score among the current score list
            BattleInfo battleInfo = ServiceLocator7.getLiveMatchService().getBattleInfo(false);
            // Linear scan for the largest score; the strict comparison keeps the earliest item on
            // ties, e.g. scores 5, 9, 9 select the second item. A missing battle info, score
            // LiveData or list, or an empty list, leaves max_score at 0.
            long maxScore = 0L;
            if (battleInfo != null) {
                LiveData scoreData = battleInfo.getScoreList();
                if (scoreData != null) {
                    // Reads the LiveData's current value once, so only the list present at this
                    // moment is scanned.
                    List scoreList = (List) scoreData.getValue();
                    if (scoreList != null) {
                        Iterator it = scoreList.iterator();
                        Object best;
                        if (!it.hasNext()) {
                            best = null;
                        } else {
                            Object next = it.next();
                            // A single-item list is taken as the maximum without any comparison.
                            if (!it.hasNext()) {
                                best = next;
                            } else {
                                long bestScore = ((MatchScoreItem) next).score;
                                Object candidate;
                                do {
                                    candidate = it.next();
                                    long candidateScore = ((MatchScoreItem) candidate).score;
                                    if (bestScore < candidateScore) {
                                        next = candidate;
                                        bestScore = candidateScore;
                                    }
                                } while (it.hasNext());
                                best = next;
                            }
                        }
                        MatchScoreItem matchScoreItem = (MatchScoreItem) best;
                        maxScore = matchScoreItem != null ? matchScoreItem.score : 0L;
                    }
                }
            }
            JsonHelper.putLong("max_score", maxScore, params);

            // Own team's scores keyed by user id, in team order; a null id becomes key 0 and a
            // null score 0, and a repeated id keeps only its last score.
            Map anchorScores = new LinkedHashMap();
            BattleTeamResult battleTeamResult = BattleIdDefaults.ownTeamResult;
            if (battleTeamResult != null) {
                List<BattleTeamUser> teamUsers = battleTeamResult.teamUsers;
                if (teamUsers != null) {
                    for (BattleTeamUser battleTeamUser : teamUsers) {
                        long score = 0L;
                        Long userIdValue = battleTeamUser.userId;
                        long userId = userIdValue != null ? userIdValue.longValue() : 0L;
                        Long scoreValue = battleTeamUser.score;
                        if (scoreValue != null) {
                            score = scoreValue.longValue();
                        }
                        anchorScores.put(userId, score);
                    }
                }
            }

            // Own team first, then every other team; an id seen again overwrites the score but
            // keeps its first position in the LinkedHashMap, and all null ids collapse into key 0.
            Map allScores = new LinkedHashMap();
            BattleTeamResult battleTeamResult2 = BattleIdDefaults.ownTeamResult;
            if (battleTeamResult2 != null) {
                List<BattleTeamUser> teamUsers = battleTeamResult2.teamUsers;
                if (teamUsers != null) {
                    for (BattleTeamUser battleTeamUser : teamUsers) {
                        long score = 0L;
                        Long userIdValue = battleTeamUser.userId;
                        long userId = userIdValue != null ? userIdValue.longValue() : 0L;
                        Long scoreValue = battleTeamUser.score;
                        if (scoreValue != null) {
                            score = scoreValue.longValue();
                        }
                        allScores.put(userId, score);
                    }
                }
            }

            Map<Long, BattleTeamResult> map = BattleIdDefaults.otherTeamResults;
            if (map != null) {
                for (Map.Entry<Long, BattleTeamResult> entry : map.entrySet()) {
                    BattleTeamResult otherTeamResult = entry.getValue();
                    // Each map value is dereferenced directly, so every entry must hold a team
                    // result.
                    List<BattleTeamUser> teamUsers = otherTeamResult.teamUsers;
                    if (teamUsers != null) {
                        for (BattleTeamUser battleTeamUser : teamUsers) {
                            long score = 0L;
                            Long userIdValue = battleTeamUser.userId;
                            long userId = userIdValue != null ?
                                    userIdValue.longValue() : 0L;
                            Long scoreValue = battleTeamUser.score;
                            if (scoreValue != null) {
                                score = scoreValue.longValue();
                            }
                            allScores.put(userId, score);
                        }
                    }
                }
            }
            // If serialization throws, the error is logged and the event is still sent without the
            // missing keys; when only the second toJson fails, anchor_scores is already written.
            try {
                String json = new Gson().toJson(anchorScores);
                JsonHelper.putString("anchor_scores", json, params);
                json = new Gson().toJson(allScores);
                JsonHelper.putString("scores", json, params);
            } catch (Exception e) {
                Logger20.error("Match Monitor error", "logPunishStart", e);
            }
            GiftLogDispatcher.appendCommonParams(params, false);
            JSONObject emptyParams = new JSONObject();
            MatchGuestTracker.refresh();
            // The anchor event carries extraParams and an empty third object and passes true; the
            // non-anchor branch instead goes through the default-argument helper.
            dispatcher.logEvent("punish_start", params, extraParams, emptyParams, true,
                    ServiceLocator7.getLiveMatchService().getMatchType());
        }
        else {
            // Non-anchor payload: result and own-team scores only, with no max_score, no all-team
            // scores and no start timestamp, and the duration is sent under remainTime.
            GiftLogDispatcher dispatcher = GiftLogDispatcher.INSTANCE;
            String source = guideTrigger.getSource();
            JSONObject params = new JSONObject();
            BattleTeamResult battleTeamResult = BattleIdDefaults.ownTeamResult;
            if (battleTeamResult != null) {
                int result = battleTeamResult.result;
                JsonHelper.putString("result", result != 0 ? result != 1 ? result != 2 ? "none" : "draw" : "lost" : "win", params);
                JsonHelper.putLong("left_team_score", battleTeamResult.totalScore, params);
            }
            JsonHelper.putString("scene", source, params);
            Map anchorScores = new LinkedHashMap();
            BattleTeamResult battleTeamResult2 = BattleIdDefaults.ownTeamResult;
            if (battleTeamResult2 != null) {
                List<BattleTeamUser> teamUsers = battleTeamResult2.teamUsers;
                if (teamUsers != null) {
                    for (BattleTeamUser battleTeamUser : teamUsers) {
                        long score = 0L;
                        Long userIdValue = battleTeamUser.userId;
                        long userId = userIdValue != null ? userIdValue.longValue() : 0L;
                        Long scoreValue = battleTeamUser.score;
                        if (scoreValue != null) {
                            score = scoreValue.longValue();
                        }
                        // Same id and score defaults as in the anchor branch.
                        anchorScores.put(Long.valueOf(userId), score);
                    }
                }
            }
            try {
                String json = new Gson().toJson(anchorScores);
                JsonHelper.putString("anchor_scores", json, params);
            } catch (Exception e) {
                Logger20.error("Match Monitor error", "logPunishStart", e);
            }

            // Same fallback as the anchor branch: a positive service duration, otherwise the
            // configured default, also when battle info is null.
            long remainTime;
            PunishTimeInfo punishTimeInfo = ServiceLocator7.getLiveMatchService().getBattleInfo(false);
            if (punishTimeInfo != null) {
                if (punishTimeInfo.getPunishDuration() > 0L) {
                    PunishTimeInfo punishTimeInfo2 = ServiceLocator7.getLiveMatchService().getBattleInfo(false);
                    remainTime = 0L;
                    if (punishTimeInfo2 != null) {
                        remainTime = punishTimeInfo2.getPunishDuration();
                    }
                } else {
                    remainTime = LiveInteractBattlePunishDurationSetting.INSTANCE.getValue();
                }
            } else {
                remainTime = LiveInteractBattlePunishDurationSetting.INSTANCE.getValue();
            }
            JsonHelper.putLong("remainTime", remainTime, params);
            GiftLogDispatcher.appendCommonParams(params, false);
            MatchGuestTracker.refresh();
            GiftLogDispatcher.logEventDefault(dispatcher, "punish_start", params, null, null, false,
                    ServiceLocator7.getLiveMatchService().getMatchType(), 28);
        }

        // Both roles record the punish start on matchInfo.
        BattleAnchorInfo2 info = matchInfo;
        if (info != null) {
            info.punishStartTime = TimeProvider.now();
        }
        // The countdown length comes from matchInfo.punishDuration when positive, else the
        // setting, so it can differ from the service value logged above.
        long punishDuration = 0L;
        BattleAnchorInfo2 info2 = matchInfo;
        if (info2 != null && info2.punishDuration > 0L) {
            if (info2 != null) {
                punishDuration = info2.punishDuration;
            }
        } else {
            punishDuration = LiveInteractBattlePunishDurationSetting.INSTANCE.getValue();
        }

        BattleAnchorInfo2 info3 = matchInfo;
        Logger20.info("MultiMatchStatePunishing", StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("start punish, duration = ")
                        .append(punishDuration).append(" battlePunishDuration = ")
                        .append(info3 != null ? Long.valueOf(info3.punishDuration) : null)));

        // Any running countdown is cancelled before a new one starts, so re-entering the state
        // never leaves two timers ticking.
        MatchCountDownController matchCountDownController = this.punishCountdown;
        if (matchCountDownController != null) {
            matchCountDownController.cancel();
        }
        Logger20.warn("MultiMatchStatePunishing", "cancel countdown000000");
        Logger20.debug("MultiMatchStatePunishing", StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("startPunishCountDown, timeSecond = ").append(punishDuration)));
        // A non-positive duration starts no countdown. A duration at or above the configured
        // default is clamped to one below it; e.g. with a setting of 30, a duration of 45 or 30
        // becomes 29, while 20 stays 20.
        if (punishDuration > 0) {
            if (punishDuration >=
                    LiveInteractBattlePunishDurationSetting.INSTANCE.getValue()) {
                punishDuration = LiveInteractBattlePunishDurationSetting.INSTANCE.getValue() - 1;
            }

            BattleStateHolder battleStateHolder = stateHolder;
            DataChannel dataChannel = battleStateHolder != null ? battleStateHolder.getDataChannel()
                    : null;
            // Publishes the clamped duration on the time-left channel before the countdown starts.
            if (dataChannel != null)
                dataChannel.nU(BattlePunishTimeLeftChannel.class, punishDuration);

            // Created lazily and reused; the callback is reattached on every start so ticks report
            // to this state, and the refresh interval comes from the countdown setting.
            if (this.punishCountdown == null) {
                this.punishCountdown = new MatchCountDownController();
            }
            MatchCountDownController matchCountDownController2 = this.punishCountdown;
            if (matchCountDownController2 != null) {
                matchCountDownController2.callback = new PunishCountdownCallback(this);
                matchCountDownController2.start(punishDuration, LiveMatchCountDownOptSetting.INSTANCE.getRefreshIntervalMs());
            }
        }
    }

    @Override
    public final void forceTerminate(long reason) {
        // Cleanup runs in order: the cached effect is played and cleared, the countdown is
        // cancelled and dropped, role-specific follow-up runs, the finish is reported, and only
        // then does the state change to NONE.
        Logger20.warn("MultiMatchStatePunishing",
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                        .append("force terminated reason = ")
                        .append(reason)));

        removeCachedFunnyEffect();

        GuideTrigger guideTrigger;
        // Reason 201 is paired here with the rematch-restart trigger; every other reason uses the
        // default terminal trigger.
        if (reason == 201) {
            guideTrigger = GuideTrigger.PUNISH_REMATCH_RESTART;
        }
        else {
            guideTrigger = GuideTrigger.TEST_DEFAULT_TERMINAL;
        }

        MatchCountDownController matchCountDownController = this.punishCountdown;
        if (matchCountDownController != null) {
            matchCountDownController.cancel();
        }
        Logger20.warn("MultiMatchStatePunishing", "cancel countdown4444444");
        this.punishCountdown = null;
        // For 201, a punish request with the reason code and current battle id (0 without
        // matchInfo) goes to the armies view; for other reasons, only an anchor resets the layout
        // id.
        if (reason == 201) {
            int reasonCode = (int) reason;
            BattleArmiesView armiesView = getArmiesView();
            if (armiesView != null) {
                BattleAnchorInfo2 info = matchInfo;
                long battleId = info != null ? info.battleId : 0L;
                armiesView.sendPunishRequest(reasonCode, 1, battleId, null, null, false);
            }
        }
        else {
            BattleStateHolder holder = stateHolder;
            if (BooleanUtils.isTrue(holder != null ? holder.isAnchor() : null)) {
                BaseMultiMatchState.resetLayoutId();
            }
        }

        AudienceErrorReporter audienceErrorReporter = AudienceErrorReporter.INSTANCE;
        BattleAnchorInfo2 battleMatchData = matchInfo;
        List list = battleMatchData != null ? battleMatchData.playerList : null;
        boolean multiLayout = LayoutModeConfig.isMultiLayout();
        BattleAnchorInfo2 battleMatchData2 = matchInfo;
        CompetitionFinishType competitionFinishType;
        // Finish type is positive when matchInfo says isPositiveOver; otherwise, for reason 201,
        // it is positive only if freshly fetched battle info reports winning; every other case is
        // negative.
        if (BooleanUtils.isTrue(battleMatchData2 != null ? Boolean.valueOf(battleMatchData2.isPositiveOver)
                : null))
            competitionFinishType = CompetitionFinishType.POSITIVE_OVER;
        else {
            if (reason == 201) {
                BattleInfo battleInfo = ServiceLocator7.getLiveMatchService().getBattleInfo(true);
                if (battleInfo != null) {
                    if (BooleanUtils.isTrue(battleInfo.isWinning()))
                        competitionFinishType = CompetitionFinishType.POSITIVE_OVER;
                    else
                        competitionFinishType = CompetitionFinishType.NEGATIVE_OVER;
                }
                else
                    competitionFinishType = CompetitionFinishType.NEGATIVE_OVER;
            }
            else
                competitionFinishType = CompetitionFinishType.NEGATIVE_OVER;
        }
        audienceErrorReporter.reportCompetitionFinish(list, multiLayout, competitionFinishType);
        BattleAnchorInfo2 battleMatchData3 = matchInfo;
        // Stored on the static defaults so the result outlives this state; null when matchInfo is
        // missing.
        BattleIdDefaults.lastBattleResultInfo = battleMatchData3 != null ? battleMatchData3.battleResultInfo : null;

        BattleStateHolder holder2 = stateHolder;
        // Users other than the anchor record the battle id from the holder's match data, which may
        // pass null.
        if (ViewUtils.isNotTrue(holder2 != null ? holder2.isAnchor() : null)) {
            BattleStateHolder holder3 = stateHolder;
            BattleAnchorInfo2 battleMatchData4 =
                    holder3 != null ? holder3.getMatchData() : null;
            BattleIdDefaults.recordBattleId(battleMatchData4 != null ? battleMatchData4.battleId
                    : null);
        }

        // Called last so every cleanup step above runs while this state is still current.
        changeState(BattleState.NONE, guideTrigger, null, null);
    }

    @Override
    public final void onExit(GuideTrigger guideTrigger) {
        // Runs the base exit first, then cancels the countdown without clearing the field.
        super.onExit(guideTrigger);
        Logger20.warn("MultiMatchStatePunishing", "cancel countdown3333334");
        MatchCountDownController matchCountDownController = this.punishCountdown;
        if (matchCountDownController != null)
            matchCountDownController.cancel();
        // Every trigger except the rematch restart tells the armies view that the punish phase
        // ended.
        if (guideTrigger != GuideTrigger.PUNISH_REMATCH_RESTART) {
            BattleArmiesView armiesView = getArmiesView();
            if (armiesView != null)
                armiesView.onPunishEnd();
        }
    }

    @Override
    public final void onReceiveMessage(ChatMessage2 message) {
        Logger20.warn("MultiMatchStatePunishing",
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                        .append("onreceive message ").append(message)));
        // The base handler sees every message before the checks below.
        super.onReceiveMessage(message);
        if (message instanceof LinkMicBattleMessage) {
            LinkMicBattleMessage battleMessage = (LinkMicBattleMessage) message;
            // Action 4 is handled only by non-anchors: it reports the open, updates match-mode
            // state for a normal invite, copies the match type onto matchInfo, applies the message
            // and moves straight to MATCH_START.
            if (battleMessage.action == 4) {
                BattleStateHolder holder = stateHolder;
                Boolean flag;
                if (holder != null)
                    flag = holder.isAnchor();
                else
                    flag = null;
                if (!BooleanUtils.isTrue(flag)) {
                    BattleSetting battleSetting = battleMessage.battleSetting;
                    Integer inviteType;
                    if (battleSetting != null)
                        inviteType = Integer.valueOf(battleSetting.inviteType);
                    else
                        inviteType = null;
                    // A null battle setting passes a null invite type to the check.
                    boolean normalInvite = InviteTypeChecker.isNormalInvite(inviteType);

                    AudienceErrorReporter audienceErrorReporter = AudienceErrorReporter.INSTANCE;
                    boolean multiLayout = LayoutModeConfig.isMultiLayout();
                    BattleAnchorInfo2 battleMatchData = matchInfo;
                    List list = battleMatchData != null ? (List) battleMatchData.playerList : null;
                    BattleStateHolder battleStateHolder2 = stateHolder;
                    audienceErrorReporter.reportMatchOpen(multiLayout, list, null, battleStateHolder2 != null ?
                            battleStateHolder2.getRoomInfo() : null, "punish_open_message");
                    CohostTracker.onMatchOpen();

                    // Animation state and match-mode logging change only for a normal invite; the
                    // open message is recorded either way.
                    if (normalInvite) {
                        AnimationStateStore.updateState(1, false);
                        GiftLogDispatcher.logMatchMode("normal", LayoutModeConfig.isMultiLayout());
                    }
                    AnimationStateStore.recordOpenMessage("open_message", LayoutModeConfig.isMultiLayout(), normalInvite);
                    CohostEventReporter.report("match_open_message");

                    BattleAnchorInfo2 info = matchInfo;
                    if (info != null) {
                        info.matchType = ServiceLocator7.getLiveMatchService().getMatchType();
                    }
                    // Applied before changeState, which is also handed the same message.
                    applyBattleMessage(battleMessage);
                    changeState(BattleState.MATCH_START, GuideTrigger.OPEN_MESSAGE_IN_PUNISH,
                            battleMessage, null);
                }
            }
        }

        // Execution continues here after the battle-message handling; anything that is not a
        // punish-finish message ends the handling.
        if (!(message instanceof LinkMicBattlePunishFinishMessage)) {
            return;
        }

        LinkMicBattlePunishFinishMessage linkMicBattlePunishFinishMsg =
                (LinkMicBattlePunishFinishMessage) message;
        // Finish messages for another battle id are ignored, and the countdown keeps running.
        if (!BattleInfoOwner.isCurrentBattle(this, linkMicBattlePunishFinishMsg.battleId)) {
            return;
        }

        MatchCountDownController matchCountDownController = this.punishCountdown;
        if (matchCountDownController != null) {
            matchCountDownController.cancel();
        }
        Logger20.warn("MultiMatchStatePunishing", "cancel countdown2222222");
        Boolean bool = null;
        BattleStateHolder battleStateHolder = stateHolder;
        if (battleStateHolder != null) {
            bool = Boolean.valueOf(battleStateHolder.isAnchor());
        }
        // Non-anchors log with a match type taken from the message's battle settings and end
        // through finishMatch; anchors, below, log with the service match type and go through
        // onPunishFinished plus a data-channel event.
        if (!BooleanUtils.isTrue(bool)) {
            GiftLogDispatcher dispatcher = GiftLogDispatcher.INSTANCE;
            JSONObject params = new JSONObject();
            GiftLogDispatcher.appendMessageParams(linkMicBattlePunishFinishMsg, params);
            JsonHelper.putLong("client_and_server_diff_time", ClockUtil.serverTimeDiff, params);
            GiftLogDispatcher.appendCommonParams(params, false);

            BattleSetting battleSettings = linkMicBattlePunishFinishMsg.battleSettings;
            GiftLogDispatcher.logEventDefault(dispatcher, "punish_finish_message", params,
                    null, null, false,
                    MatchTypeResolver.matchTypeOf(
                            battleSettings != null ? Integer.valueOf(battleSettings.battleType) : null), 28);

            BattleAnchorInfo2 info = matchInfo;
            if (info != null) {
                boolean normalFinish = false;
                // Only finish reason 1 counts as a normal finish.
                if (linkMicBattlePunishFinishMsg.reason == 1) {
                    normalFinish = true;
                }
                info.normalFinish = normalFinish;
            }
            finishMatch(
                    GuideTrigger.MATCH_END_FINISH_SOURCE_PUNISH_FINISH_MESSAGE);
            return;
        }
        GiftLogDispatcher dispatcher = GiftLogDispatcher.INSTANCE;
        JSONObject params = new JSONObject();
        GiftLogDispatcher.appendMessageParams(linkMicBattlePunishFinishMsg, params);
        JsonHelper.putLong("client_and_server_diff_time", ClockUtil.serverTimeDiff, params);
        GiftLogDispatcher.appendCommonParams(params, false);
        MatchType matchType = ServiceLocator7.getLiveMatchService().getMatchType();
        dispatcher.logEvent("punish_finish_message", params, new JSONObject(), new JSONObject(), true, matchType);
        BattleAnchorInfo2 info = matchInfo;
        if (info != null) {
            // Same rule as for non-anchors: reason 1 means a normal finish.
            info.normalFinish = linkMicBattlePunishFinishMsg.reason == 1;
        }
        UserHolder currentUser = UserService.getInstance().user();
        // True only when a current user exists and the message's operator uid equals that user's
        // id.
        boolean isCurrentUser = (currentUser != null) && linkMicBattlePunishFinishMsg.opUid == currentUser.getCurrentUserId();
        onPunishFinished("punish_finish_msg", isCurrentUser);
        BattleStateHolder battleStateHolder2 = stateHolder;
        if (battleStateHolder2 != null) {
            DataChannel dataChannel = battleStateHolder2.getDataChannel();
            if (dataChannel != null) {
                // Notifies data-channel subscribers after the local finish handling.
                dataChannel.bG2(BattlePunishFinishedMsgEvent.class);
            }
        }
    }

    @Override
    public final void runWhenReady(Function0<Unit> function0) {
        // Lets the base class handle the callback, then quits the match with the same callback and
        // the source external.
        super.runWhenReady(function0);
        BattleContext.quitMatch(this, null, function0, "external", 1);
    }

    @Override
    public final void onUserLeft(long leaveReason, String linkId) {
        super.onUserLeft(leaveReason, linkId);
        Logger20.warn("MultiMatchStatePunishing",
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                        .append("Punish status , onUserLeft, leaveReason = ")
                        .append(leaveReason).append(" ,linkId = ").append(linkId)));
        List list = null;
        Boolean flag = null;
        BattleStateHolder battleStateHolder = stateHolder;
        if (battleStateHolder != null) {
            flag = battleStateHolder.isAnchor();
        }
        // Only when the holder does not report an anchor and the linked users drop below the
        // minimum count is the countdown cancelled and cleared and the finish reported; the state
        // itself is not changed here.
        if (ViewUtils.isNotTrue(flag) && ServiceLocator7.getMultiHostService().getLinkedUsers(true).size() < BattleContext.getMinUserCount()) {
            MatchCountDownController matchCountDownController = this.punishCountdown;
            if (matchCountDownController != null)
                matchCountDownController.cancel();
            Logger20.warn("MultiMatchStatePunishing", "cancel countdown55555555");
            this.punishCountdown = null;

            AudienceErrorReporter audienceErrorReporter = AudienceErrorReporter.INSTANCE;
            BattleAnchorInfo2 info = matchInfo;
            if (info != null) {
                list = (List) info.playerList;
            }
            boolean multiLayout = LayoutModeConfig.isMultiLayout();
            BattleAnchorInfo2 info2 = matchInfo;
            audienceErrorReporter.reportCompetitionFinish(list, multiLayout,
                    BooleanUtils.isTrue(info2 != null ? Boolean.valueOf(info2.isPositiveOver) : null)
                            ? CompetitionFinishType.POSITIVE_OVER
                            : CompetitionFinishType.NEGATIVE_OVER);
        }
    }

    @Override
    public final void onAbnormalDisconnect(int code, int subcode, AbnormalDisconnectReason abnormalDisconnectReason) {
        super.onAbnormalDisconnect(code, subcode, abnormalDisconnectReason);
        // Unlike onUserLeft, this applies to every role: below the minimum linked-user count it
        // cancels and clears the countdown and reports the finish as positive or negative from
        // isPositiveOver.
        if (ServiceLocator7.getMultiHostService().getLinkedUsers(true).size() < BattleContext.getMinUserCount()) {

            MatchCountDownController matchCountDownController = this.punishCountdown;
            if (matchCountDownController != null) {
                matchCountDownController.cancel();
            }
            Logger20.warn("MultiMatchStatePunishing", "cancel countdown45555555");
            this.punishCountdown = null;

            AudienceErrorReporter audienceErrorReporter = AudienceErrorReporter.INSTANCE;
            BattleAnchorInfo2 info = matchInfo;
            List list = info != null ? (List) info.playerList : null;
            boolean multiLayout = LayoutModeConfig.isMultiLayout();
            BattleAnchorInfo2 info2 = matchInfo;
            audienceErrorReporter.reportCompetitionFinish(list, multiLayout,
                    BooleanUtils.isTrue(info2 != null ? Boolean.valueOf(info2.isPositiveOver) : null)
                    ?   CompetitionFinishType.POSITIVE_OVER
                    : CompetitionFinishType.NEGATIVE_OVER);
        }
        // Runs whatever the user count, so a cached effect is played and dropped on every abnormal
        // disconnect.
        removeCachedFunnyEffect();
    }

    public MultiMatchPunishState(BattleState state, BattleStateHolder holder, BattleStateCallback callback,
            LinkMicBattleMessage message) {
        // All arguments pass through to BattleContext; the countdown is not created until onEnter.
        super(state, holder, callback, message);
    }
}
