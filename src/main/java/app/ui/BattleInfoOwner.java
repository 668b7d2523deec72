/*
 * Tracks one match state and works out values from the battle setting held by a shared state
 * holder. It counts down the seconds left in a match or a punishment, and builds the coordinator
 * lazily through the holder's factory. It passes state transitions on to the holder. It also
 * applies a battle-info response to rival badges and league scores, enigma settings, per-anchor
 * settings, the score board and the match type. When a fallback switch is on, it can start a
 * coroutine that polls for battle info. Many of its listener callbacks are left empty, and the
 * methods it overrides only return defaults or log.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattlePunishDurationSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFallbackSwitch;
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchTimeOptSetting;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.model.message.battle.BattleSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.AnchorMatchSettings;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.livesdkapi.depend.model.live.match.EnigmaBattleExtraInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.EnigmaBattleSetting;
import com.bytedance.android.livesdkapi.depend.model.live.match.LeagueScoreInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class BattleInfoOwner<COORDINATOR extends MatchListener>
        implements MatchStateListener<COORDINATOR> {

    /**
     * Fixed for the life of the instance: getStatus returns it, and getCoordinator passes it as
     * the new coordinator's starting state.
     */
    public final BattleState status;
    /**
     * May be null, so each method checks it first and falls back to null, false, a default
     * duration or doing nothing.
     */
    public final BattleStateHolder stateHolder;
    public final EventReporter19 eventReporter;
    public final LinkMicBattleMessage message;

    /**
     * Volatile so that a coordinator created by one thread is seen by the others; it stays null
     * until the holder can supply a factory.
     */
    public volatile COORDINATOR coordinator;

    /**
     * Returns the configured punish duration minus the whole seconds passed since the battle's end
     * time. With no battle setting it returns the full configured duration, and the result goes
     * below zero once the elapsed time is longer than the duration.
     */
    public final long getPunishRemainSecond() {
        BattleStateHolder holder = stateHolder;
        BattleAnchorInfo2 matchData = holder != null ? holder.getMatchData() : null;
        BattleSetting battleSetting = matchData != null ? matchData.battleSetting : null;
        long punishDuration;
        if (battleSetting != null) {
            long currentTime;
            // The clock source is chosen by a setting, and a clock that returns zero or less falls
            // back to the system wall clock.
            if (MatchTimeOptSetting.INSTANCE.getAudienceStartTimeOptEnabled()) {
                long providerTime = TimeProvider.currentTimeMillis();
                if (providerTime <= 0)
                    providerTime = System.currentTimeMillis();
                currentTime = providerTime;
            } else {
                long utilsTime = TimeUtils3.currentTimeMillis();
                if (utilsTime <= 0)
                    utilsTime = System.currentTimeMillis();
                currentTime = utilsTime;
            }
            // Example: a configured value of 30 with now minus endTimeMs = 12,500 ms gives 30 - 12
            // = 18. If now is still before the end time, max clamps the elapsed time to 0 and the
            // full value is returned.
            punishDuration = LiveInteractBattlePunishDurationSetting.INSTANCE.getValue()
                    - Math.max(0L, currentTime - battleSetting.endTimeMs) / 1000;
        } else {
            punishDuration = LiveInteractBattlePunishDurationSetting.INSTANCE.getValue();
        }
        Logger20.debug("MatchState", "getBattlePunishRemainSecond, remainSecond  = " + punishDuration);
        return punishDuration;
    }

    /**
     * Builds the coordinator on first use from the holder's factory and caches it in the volatile
     * field. If the holder or factory is missing, null is stored and returned, so a later call
     * tries again.
     */
    public final COORDINATOR getCoordinator() {
        if (coordinator == null) {
            MatchListener created;
            // The factory call runs under this instance's lock; the null check above it is made
            // outside the lock.
            synchronized (this) {
                created = null;
                BattleStateHolder holder = stateHolder;
                MatchCoordinatorFactory scoreBoard = holder != null ? holder.getScoreBoard() : null;
                if (scoreBoard != null) {
                    BattleStateHolder holder2 = stateHolder;
                    MatchWidgetDelegate delegate = holder2 != null ? holder2.getDelegate() : null;
                    if (delegate != null) {
                        delegate.getWidget();
                    }

                    BattleStateHolder holder3 = stateHolder;
                    boolean isAnchor = LiveUtilsKt
                            .isTrue((holder3 != null ? Boolean.valueOf(holder3.isAnchor()) : null));

                    BattleStateHolder holder4 = stateHolder;
                    MatchType matchType = holder4 != null ? holder4.getMatchType() : null;
                    // A holder with no match type still yields a coordinator, created for
                    // MatchType.UNKNOWN.
                    if (matchType == null) {
                        matchType = MatchType.UNKNOWN;
                    }

                    created = scoreBoard.createCoordinator(isAnchor, matchType, status);
                }
            }
            // The factory returns the general listener type, so the result is cast unchecked to
            // this owner's coordinator type.
            coordinator = (COORDINATOR) created;
        }
        return coordinator;
    }

    /**
     * Gives the seconds left in the match, meant for the audience side: battle duration minus
     * whole seconds since the start time, or the configured default duration when there is no
     * battle setting.
     */
    public final long getMatchRemainSecond() {
        BattleStateHolder holder = stateHolder;
        // On the anchor side this only reports and logs a warning, and the value is still computed
        // and returned.
        if (LiveUtilsKt.isTrue((holder != null ? Boolean.valueOf(holder.isAnchor()) : null))) {
            MatchLogger.report(null);
            Logger20.warn("MatchState", "Can't use for Anchor side");
        }
        BattleStateHolder holder2 = stateHolder;
        BattleAnchorInfo2 matchData = holder2 != null ? holder2.getMatchData() : null;
        BattleSetting battleSetting = matchData != null ? matchData.battleSetting : null;
        long matchDuration;
        if (battleSetting != null) {
            long currentTime;
            if (MatchTimeOptSetting.INSTANCE.getAudienceStartTimeOptEnabled()) {
                long providerTime = TimeProvider.currentTimeMillis();
                if (providerTime <= 0)
                    providerTime = System.currentTimeMillis();
                currentTime = providerTime;
            } else {
                long utilsTime = TimeUtils3.currentTimeMillis();
                if (utilsTime <= 0)
                    utilsTime = System.currentTimeMillis();
                currentTime = utilsTime;
            }
            // Example: duration 300 with now minus startTimeMs = 45,900 ms gives 300 - 45 = 255. A
            // start time in the future counts as 0 elapsed, giving 300.
            matchDuration = battleSetting.duration
                    - Math.max(0L, currentTime - battleSetting.startTimeMs) / 1000;
        } else {
            matchDuration = LiveInteractBattleDurationSetting.INSTANCE.getValue();
        }
        Logger20.debug("MatchState", "getMatchRemainSecond, remainSecond  = " + matchDuration);
        return matchDuration;
    }

    @Override
    public final BattleState getStatus() {
        return this.status;
    }

    @Override
    public void onMatchStart() {
    }

    @Override
    public void onGuestJoin(long roomId, String appId) {
    }

    @Override
    public void onGuestLeave(long roomId) {
    }

    @Override
    public void onDisconnect(int errorCode, int errorCodeStr, AbnormalDisconnectReason reason) {
    }

    @Override
    public void onError(String errorMsg) {
    }

    /**
     * This base state never reports itself as matching.
     */
    @Override
    public boolean isMatching() {
        return false;
    }

    @Override
    public void onErrorEvent(AutoMatchData errorInfo) {
    }

    @Override
    public void onWarning(CancelAutoMatchData warningInfo) {
    }

    @Override
    public void onRoomEvent(BattleInviteRequest playMethods) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onReset() {
    }

    /**
     * Returns whatever the holder's transition returns, or false when there is no holder to move.
     */
    public final boolean dispatchStatusUpdate(BattleState newStatus, GuideTrigger trigger,
            LinkMicBattleMessage message,
            BattleInfoResponse battleInfo) {
        BattleStateHolder holder = this.stateHolder;
        return holder != null ? holder.transitionTo(newStatus, trigger, message, battleInfo) : false;
    }

    /**
     * Picks a linked-mic user other than the current user from the rival map's keys and stores it
     * through setRoundDeadline, but only if no positive value is set there yet. A null map does
     * nothing.
     */
    public static void ensureLinkMicGuestUserId(Map<Long, ?> rivalInfoMap) {
        if (rivalInfoMap == null) {
            return;
        }
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        long rightUserId = 0;
        // The last key in iteration order that is positive and not the current user wins. Example:
        // keys {current user 100, 200} give 200; a map with only the current user leaves 0, and
        // nothing is written.
        for (Map.Entry<Long, ?> entry : rivalInfoMap.entrySet()) {
            if (entry.getKey() > 0 && entry.getKey() != currentUserId) {
                rightUserId = entry.getKey();
            }
        }
        Logger20.info("MatchState",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ensureLinkMicGuestUserId, rightUserId = ").append(rightUserId)));
        if (rightUserId > 0
                && ServiceLocator7.getLiveMatchHelper().getBattleRoomState()
                        .getRoundDeadline() <= 0) {
            ServiceLocator7.getLiveMatchHelper()
                    .getBattleRoomState().setRoundDeadline(rightUserId);
        }
    }

    /**
     * A match type of -1 defers to the status provider's live in-match flag; any other value
     * counts as enabled only when it equals 3.
     */
    public static boolean isMatchLinkEnabled(long msgMatchType) {
        if (msgMatchType == -1) {
            return ServiceLocator7.getLiveMatchHelper().getBattleStatusProvider().isInMatch();
        }
        return msgMatchType == 3;
    }

    /**
     * Accepts every battle-info response; a subclass can narrow this.
     */
    @Override
    public boolean shouldApplyBattleInfo(BattleInfoResponse battleInfo) {
        return true;
    }

    /**
     * Replaces the score board's per-anchor settings map as a whole. A null map, or no match data
     * or score board, leaves the old one in place.
     */
    public final void updateAnchorMatchSettings(Map<Long, AnchorMatchSettings> anchorMatchSettings) {
        if (anchorMatchSettings == null) {
            return;
        }
        BattleStateHolder holder = this.stateHolder;
        BattleAnchorInfo2 anchorInfo = holder != null ? holder.getMatchData() : null;
        BattleScoreBoard scoreBoard = anchorInfo != null ? anchorInfo.scoreBoard : null;
        if (scoreBoard != null) {
            scoreBoard.anchorInfo.anchorMatchSettings = anchorMatchSettings;
        }
    }

    public final void updateEnigmaExtraInfo(EnigmaBattleExtraInfo enigmaBattleExtraInfo) {
        BattleStateHolder holder = this.stateHolder;
        BattleAnchorInfo2 anchorInfo = holder != null ? holder.getMatchData() : null;
        BattleScoreBoard scoreBoard = anchorInfo != null ? anchorInfo.scoreBoard : null;
        if (scoreBoard != null) {
            Logger20.info("LiveMatchModelUpdater", "updateEnigmaBattleExtraInfo");
        }
    }

    /**
     * A null setting keeps the score board's earlier enigma setting rather than clearing it.
     */
    public final void updateEnigmaSetting(EnigmaBattleSetting enigmaBattleSetting) {
        BattleStateHolder holder = this.stateHolder;
        BattleAnchorInfo2 anchorInfo = holder != null ? holder.getMatchData() : null;
        BattleScoreBoard scoreBoard = anchorInfo != null ? anchorInfo.scoreBoard : null;
        if (scoreBoard != null) {
            Logger20.info("LiveMatchModelUpdater", "updateEnigmaBattleSetting");
            if (enigmaBattleSetting != null) {
                scoreBoard.anchorInfo.enigmaBattleSetting = enigmaBattleSetting;
            }
        }
    }

    /**
     * Copies league badges and league scores onto each rival user, keyed by user id. A null or
     * empty map skips its pass entirely, so the old values stay.
     */
    public static void updateRankInfo(Map<Long, GiftGalleryBadgeInfo> leagueInfo, Map<Long, LeagueScoreInfo> leagueScore) {
        Logger20.info("MatchState",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateRankInfo, leagueInfo = ").append(leagueInfo).append(", leagueScore = ").append(leagueScore)));
        if (leagueInfo != null && !leagueInfo.isEmpty()) {
            for (BattleRivalUser rivalUser : ServiceLocator7.getMultiHostService()
                    .getRivalUsers(true)) {
                // A rival that has no entry in a non-empty map gets null, which overwrites any
                // badge it had before.
                rivalUser.badgeInfo = leagueInfo.get(rivalUser.userId);
            }
        }
        if (leagueScore != null && !leagueScore.isEmpty()) {
            for (BattleRivalUser rivalUser : ServiceLocator7.getMultiHostService()
                    .getRivalUsers(true)) {
                rivalUser.leagueScoreInfo = leagueScore.get(rivalUser.userId);
            }
        }
    }

    @Override
    public void onListChanged(List afterList, List oldList) {
        Logger20.warn("MatchState",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("list Changed , after = ").append(afterList).append(" , old = ").append(oldList)));
    }

    /**
     * A response without a battle setting is ignored entirely. Otherwise the response is fanned
     * out to rank info, enigma settings, anchor settings and the score board, and the holder's
     * match type is then reset from the response.
     */
    public final void updateBattleInfo(BattleInfoResponse battleInfo) {
        if (battleInfo.setting == null) {
            return;
        }
        // The score-board update needs a user id. The id is taken from the room owner in the
        // holder's room, then from the room in the data channel, then from the first rival user.
        Long scanUserId = null;
        BattleStateHolder holder = this.stateHolder;
        Room roomInfo = holder != null ? holder.getRoomInfo() : null;
        User owner = roomInfo != null ? roomInfo.getOwner() : null;
        if (owner != null) {
            scanUserId = Long.valueOf(owner.getId());
        } else {
            BattleStateHolder holder2 = this.stateHolder;
            DataChannel channel = holder2 != null ? holder2.getDataChannel() : null;
            Room room = channel != null ? LiveUtilsKt.getRoom(channel) : null;
            User owner2 = room != null ? room.getOwner() : null;
            if (owner2 != null) {
                scanUserId = Long.valueOf(owner2.getId());
            }
        }
        // An owner id of 0 is treated the same as no owner, so the rival list is used; if that
        // list is empty too, the id stays null.
        if (scanUserId == null || scanUserId != null && scanUserId.longValue() == 0) {
            List<BattleRivalUser> rivalUsers = ServiceLocator7.getMultiHostService().getRivalUsers();
            Long rivalScanUserId = null;
            if (rivalUsers != null && !rivalUsers.isEmpty()) {
                BattleRivalUser first = (BattleRivalUser) ListUtils10.first(rivalUsers);
                if (first != null) {
                    rivalScanUserId = first.userId;
                }
            }
            scanUserId = rivalScanUserId;
        }
        // These updates run before the score board is refreshed, so the anchor settings and enigma
        // setting are already in place when updateWithResponse reads the response.
        updateRankInfo(battleInfo.leagueInfoMap, battleInfo.leagueScoreInfoMap);
        updateEnigmaSetting(battleInfo.enigmaBattleSetting);
        updateEnigmaExtraInfo(battleInfo.enigmaBattleExtraInfo);
        updateAnchorMatchSettings(battleInfo.anchorMatchSettings);
        BattleStateHolder holder3 = this.stateHolder;
        BattleAnchorInfo2 anchorInfo = holder3 != null ? holder3.getMatchData() : null;
        BattleScoreBoard scoreBoard = anchorInfo != null ? anchorInfo.scoreBoard : null;
        if (scoreBoard != null) {
            Logger20.debug("MatchModelUpdater", "clearEnigmaInfo: ");
            BattleAnchorInfo2 matchInfo = scoreBoard.anchorInfo;
            // Enigma start and end times are zeroed, and the enigma info is reset, before each
            // response is applied.
            matchInfo.enigmaStartMs = 0L;
            matchInfo.enigmaEndMs = 0L;
            scoreBoard.resetEnigmaInfo();
            // When no user id could be resolved, 0 is passed.
            scoreBoard.updateWithResponse(null, battleInfo,
                    scanUserId != null ? scanUserId.longValue() : 0L);
        }
        BattleStateHolder holder4 = this.stateHolder;
        if (holder4 != null) {
            BattleSetting battleSetting = battleInfo.setting;
            // The battle type from the response's setting decides the match type the holder keeps.
            holder4.setMatchType(
                    MatchTypeResolver.matchTypeOf(battleSetting != null ? Integer.valueOf(battleSetting.battleType) : null));
        }
    }

    /**
     * True only when the owner has match data and the message's match id equals its matchId.
     */
    public static boolean isCurrentBattle(BattleInfoOwner<?> owner, long msgMatchId) {
        BattleStateHolder holder = owner.stateHolder;
        BattleAnchorInfo2 anchorInfo = holder != null ? holder.getMatchData() : null;
        return anchorInfo != null && msgMatchId == anchorInfo.matchId;
    }

    /**
     * Does nothing unless the fallback switch is on. Otherwise it restarts polling on the given
     * task, and results go to the callback through a handler tied to this owner and tag.
     */
    public final void requestBattleInfo(PollingTask task, String tag,
            Function2<? super BattleInfoResponse, ? super Long, Unit> callback) {
        if (LiveMatchFallbackSwitch.INSTANCE.getValue()) {
            BattleInfoResultHandler onResult = new BattleInfoResultHandler(tag, this, callback);
            // Cancelling first means a task never keeps two polling jobs; the new job replaces the
            // old one in task.job.
            task.cancel();
            // The start time uses the monotonic elapsed clock, so changes to the wall clock do not
            // affect how long polling has run.
            long start = SystemClock.elapsedRealtime();
            // Each new polling run starts with a fresh failure state, rather than reusing counts
            // from an earlier run.
            PollingState failCount = new PollingState();
            task.job = CoroutineLauncher4.launch(task.scope, null, null, new StartPollingContinuation(start, task, failCount, onResult, null), 3);
        }
    }

    public BattleInfoOwner(BattleState status, BattleStateHolder stateHolder, EventReporter19 eventReporter,
            LinkMicBattleMessage message) {
        this.status = status;
        this.stateHolder = stateHolder;
        this.eventReporter = eventReporter;
        this.message = message;
    }
}
