/*
 * Handles the server response to a recent-contribution request and reconciles displayed battle
 * scores with it. With several co-hosts it compares per-team totals against the team scores cached
 * on the live match service's BattleInfo; otherwise it compares per-user scores against
 * BattleScoreStore. Only when no local score is ahead of the server's does it rewrite that cache
 * and publish left and rival score events on the presenter's data channel. Afterwards, in both
 * modes, it triggers gift-log countdowns for log ids the server lists.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.match.business.event.BattleLeftScoreChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleRivalsScoreUpdateChannel;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.battle.model.BattleRecentContribResponse;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.message.battle.BattleResult;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUser;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BattleScoreCompensationConsumer<T> implements Consumer2 {
    /**
     * Presenter whose view, room and data channel are read on every accept call; score events are
     * posted through its channel.
     */
    public final AnchorBattlePresenter presenter;

    public BattleScoreCompensationConsumer(AnchorBattlePresenter anchorPresenter) {
        this.presenter = anchorPresenter;
    }

    /**
     * Expects a BaseResponse whose data is a BattleRecentContribResponse.ResponseData; another
     * type throws ClassCastException at the casts. With a null view, null response or null data
     * nothing changes, but the trace section is still closed.
     */
    @Override
    public final void accept(Object obj) {
        TraceSection.begin("MultiMatchAudiencePresenter@edb8.checkBattleScoreCompensation$dispose$1");
        BaseResponse response = (BaseResponse) obj;
        if (this.presenter.mView != null && response != null) {
            BattleRecentContribResponse.ResponseData data = (BattleRecentContribResponse.ResponseData) response.data;
            if (data != null) {
                // Chosen on each call: team scores keyed by team when there are several co-hosts,
                // otherwise per-user scores for two sides.
                if (AnchorBattlePresenter.hasMultipleCoHosts()) {
                    BattleInfo liveBattleInfo = BattleContext.getLiveMatchService().getBattleInfo(false);
                    Map<Long, Long> localScores;
                    // Without a BattleInfo or its team-score map the comparison runs against an
                    // empty map, so every local score reads as 0.
                    if (liveBattleInfo == null || (localScores = liveBattleInfo.getMultiTeamBattleScores()) == null) {
                        localScores = new LinkedHashMap<>();
                    }
                    Map<Long, BattleTeamResult> serverScores = data.teamBattleScore;
                    boolean scoresAllLess = true;
                    if (serverScores != null) {
                        for (Map.Entry<Long, BattleTeamResult> entry : serverScores.entrySet()) {
                            Long localScore = localScores.get(entry.getKey());
                            long localScoreValue = 0;
                            if (localScore != null) {
                                localScoreValue = localScore.longValue();
                            }
                            // A missing local entry counts as 0. Example: server team 7 at 150
                            // with local 200 gives 200 > 150, so nothing is overwritten; local
                            // 100, 150 or no entry keeps scoresAllLess true.
                            if (localScoreValue > entry.getValue().totalScore) {
                                scoresAllLess = false;
                            }
                        }
                    }
                    // Only overwrite the local team scores when none of them is ahead of the server's
                    if (scoresAllLess && data.teamBattleScore != null) {
                        Map<Long, BattleTeamResult> teamScores = data.teamBattleScore;
                        // The cached team-score map is emptied before refilling, so teams absent
                        // from the response drop out of it.
                        BattleInfo currentInfo = BattleContext.getLiveMatchService().getBattleInfo(false);
                        if (currentInfo != null) {
                            Map<Long, Long> cachedScores = currentInfo.getMultiTeamBattleScores();
                            if (cachedScores != null) {
                                cachedScores.clear();
                            }
                        }
                        for (Map.Entry<Long, BattleTeamResult> entry : teamScores.entrySet()) {
                            // Entries are stored under the team id inside each result, not the
                            // response map key, and skipped when the result or its team id is
                            // null. Nothing is stored while there is no BattleInfo or no
                            // team-score map, yet the events below are still sent.
                            if (entry.getValue() != null && entry.getValue().teamId != null) {
                                BattleInfo battleInfo = BattleContext.getLiveMatchService().getBattleInfo(false);
                                if (battleInfo != null && battleInfo.getMultiTeamBattleScores() != null) {
                                    BattleInfo latestInfo = BattleContext.getLiveMatchService().getBattleInfo(false);
                                    if (latestInfo != null) {
                                        Map<Long, Long> cachedScores = latestInfo.getMultiTeamBattleScores();
                                        if (cachedScores != null) {
                                            Long teamId = entry.getValue().teamId;
                                            if (teamId == null) {
                                                throw new IllegalArgumentException("Required value was null.");
                                            }
                                            cachedScores.put(teamId, entry.getValue().totalScore);
                                        }
                                    }
                                }
                            }
                        }
                        // Resolves the host side's team: the BattleInfo self team id, or 0 without
                        // BattleInfo. In an individual match an id of 0 is replaced by the room
                        // owner's user id, which is then used as the teamScores key; with no room
                        // or owner it stays 0.
                        BattleInfo selfInfo = BattleContext.getLiveMatchService().getBattleInfo(false);
                        long updatedTeamId;
                        if (selfInfo != null) {
                            updatedTeamId = selfInfo.getSelfTeamId();
                        } else {
                            updatedTeamId = 0L;
                        }
                        if (LayoutModeConfig.isIndividualMatch() && updatedTeamId == 0L) {
                            Room room = this.presenter.room;
                            if (room != null) {
                                User owner = room.getOwner();
                                if (owner != null) {
                                    updatedTeamId = owner.getId();
                                } else {
                                    updatedTeamId = 0L;
                                }
                            } else {
                                updatedTeamId = 0L;
                            }
                        }
                        if (this.presenter.mView != null) {
                            this.presenter.mView.getViewModel();
                        }
                        // A missing host entry clears the host-side armies display through
                        // showHostsArmies(null, true).
                        BattleTeamResult hostTeam = teamScores.getOrDefault(updatedTeamId, null);
                        if (hostTeam != null) {
                            long sendScore = hostTeam.totalScore;
                            // The gift id sent is 0 when match gift mode is off or no current mode
                            // exists.
                            GiftMode mode = GiftModeManager.isMatchEnabled() ? GiftModeManager.getCurrentGiftMode() : null;
                            long giftMode = mode != null ? mode.giftId : 0;
                            List<BattleTeamUser> teamUsers = hostTeam.teamUsers;
                            // Sums enigmaScore over the host team's users; for example users with
                            // 5 and 12 give 17, and a null user list gives 0.
                            long enigmaScore = 0;
                            if (teamUsers != null) {
                                for (BattleTeamUser item : teamUsers) {
                                    enigmaScore += item.enigmaScore;
                                }
                            }
                            BattleLeftScoreEvent event = new BattleLeftScoreEvent(sendScore, 0, giftMode, enigmaScore, 24);
                            DataChannel dataChannel = this.presenter.dataChannel;
                            if (dataChannel != null) {
                                dataChannel.nU(BattleLeftScoreChannel.class, event);
                            }
                            this.presenter.showHostsArmies(hostTeam.teamUsers, true);
                        } else {
                            this.presenter.showHostsArmies(null, true);
                        }
                        // A rival team is looked up only in a 2v2 match: self team 1 maps to rival
                        // key 2, and any other value, including 0 or 2, maps to 1.
                        if (BattleContext.getLiveMatchService().getMatchType() == MatchType.MATCH_TYPE_2V2) {
                            BattleTeamResult rivalTeam = teamScores.getOrDefault(updatedTeamId == 1L ? 2L : 1L, null);
                            if (rivalTeam == null) {
                                this.presenter.showHostsArmies(null, false);
                            } else {
                                long sendScore2 = rivalTeam.totalScore;
                                // A null rival team id is sent as 0.
                                long rivalTeamId = rivalTeam.teamId != null ? rivalTeam.teamId : 0;
                                List<BattleTeamUser> teamUsers2 = rivalTeam.teamUsers;
                                long enigmaScore2 = 0;
                                if (teamUsers2 != null) {
                                    for (BattleTeamUser item2 : teamUsers2) {
                                        enigmaScore2 += item2.enigmaScore;
                                    }
                                }

                                BattleRivalsScoreEvent event2 = new BattleRivalsScoreEvent(sendScore2, rivalTeamId, enigmaScore2, 4);
                                DataChannel dataChannel2 = this.presenter.dataChannel;
                                if (dataChannel2 != null) {
                                    dataChannel2.nU(BattleRivalsScoreUpdateChannel.class, event2);
                                }
                                this.presenter.showHostsArmies(rivalTeam.teamUsers, false);
                            }
                        }
                        Logger20.info("MatchCompensate", "need update team score by compensation ");
                    }
                } else {
                    BattleInfo battleInfo2 = BattleContext.getLiveMatchService().getBattleInfo(false);
                    Map<Long, Long> localScores;
                    // A null store map compares as empty, so each local score reads as 0.
                    if ((localScores = BattleScoreStore.INSTANCE.userScores) == null) {
                        localScores = new LinkedHashMap<>();
                    }
                    // The local side is read from the per-user score store, which the refresh below
                    // writes.
                    Map<Long, BattleResult> serverBattleScores = data.battleScore;
                    boolean scoresAllLess = true;
                    if (serverBattleScores != null) {
                        for (Map.Entry<Long, BattleResult> entry : serverBattleScores.entrySet()) {
                            Long localScore = localScores.get(entry.getKey());
                            long localScoreValue = 0;
                            if (localScore != null) {
                                localScoreValue = localScore.longValue();
                            }
                            // Same rule as the team branch: user 42 at server 80 with local 90
                            // blocks the refresh, while local 80 or no entry allows it.
                            if (localScoreValue > entry.getValue().score) {
                                scoresAllLess = false;
                            }
                        }
                    }
                    if (scoresAllLess && data.battleScore != null) {
                        Map<Long, BattleResult> battleScores = data.battleScore;
                        // Requires presenter.dataChannel to be non-null here, since cd0 is called
                        // on it unchecked; the returned room may be null, which skips both events.
                        // The store is then cleared, and the cast requires it to be a HashMap.
                        Room room = (Room) this.presenter.dataChannel.cd0(RoomChannel.class);
                        ((HashMap) BattleScoreStore.INSTANCE.userScores).clear();
                        // Refills the store with every server user score, so users absent from the
                        // response are dropped.
                        for (Map.Entry<Long, BattleResult> entry : battleScores.entrySet()) {
                            Map<Long, Long> scoreCache = BattleScoreStore.INSTANCE.userScores;
                            Long score = entry.getValue().score;
                            ((HashMap<Long, Long>) scoreCache).put(entry.getKey(), score);
                        }
                        if (room != null) {
                            User owner = room.getOwner();
                            // The owner's left-score event is sent only when the response holds an
                            // entry for the owner's id.
                            BattleResult ownerResult = battleScores.get(owner != null ? Long.valueOf(owner.getId()) : null);
                            if (ownerResult != null) {
                                long sendScore = ownerResult.score;
                                GiftMode mode = GiftModeManager.isMatchEnabled() ? GiftModeManager.getCurrentGiftMode() : null;
                                long giftMode = mode != null ? mode.giftId : 0;
                                BattleLeftScoreEvent event = new BattleLeftScoreEvent(sendScore, 0, giftMode, 0, 56);
                                DataChannel dataChannel = this.presenter.dataChannel;
                                if (dataChannel != null) {
                                    dataChannel.nU(BattleLeftScoreChannel.class, event);
                                }
                            }
                            // The rival is the first linked user that is not the room owner
                            LinkedUser rival = null;
                            // rival stays null when the list is empty or every linked user is the
                            // owner, and the lookup then uses key 0; with a null owner the first
                            // linked user is taken.
                            for (LinkedUser linkedUser : BattleContext.getLinkUserService().getLinkedUsers()) {
                                User roomOwner = room.getOwner();
                                if (roomOwner == null || linkedUser.userId != roomOwner.getId()) {
                                    rival = linkedUser;
                                    break;
                                }
                            }
                            BattleResult rivalResult = battleScores.get(rival != null ? rival.userId : 0L);
                            if (rivalResult != null) {
                                // The rival event carries the user id from the server result, not
                                // from the linked user.
                                BattleRivalsScoreEvent event2 = new BattleRivalsScoreEvent(rivalResult.score, rivalResult.userId, 0, 12);
                                DataChannel dataChannel2 = this.presenter.dataChannel;
                                if (dataChannel2 != null) {
                                    dataChannel2.nU(BattleRivalsScoreUpdateChannel.class, event2);
                                }
                            }
                        }
                        Logger20.info("MatchCompensate", "need update two score by compensation ");
                    }
                }
                List<String> giftLogIds = data.giftLogIds;
                Map<Long, Boolean> supportedActions = data.supportedActions;
                // logId joins the round duration and the current user id with a comma, for example
                // 300 and 42 give 300,42; without BattleInfo the first part is the text null.
                long userId = UserService.getInstance().user().getCurrentUserId();
                StringBuilder sb = StringBuilderUtils.newStringBuilder();
                BattleInfo liveBattleInfo2 = BattleContext.getLiveMatchService().getBattleInfo(false);
                String logId = StringBuilderUtils.build(
                        sb.append(liveBattleInfo2 != null ? Long.valueOf(liveBattleInfo2.getRoundDuration2()) : null).append(',').append(userId)
                );
                // For each gift-log key listed in giftLogIds, a countdown is sent with the first
                // logged entry's id and that key; keys whose first entry comes back null are
                // skipped.
                for (Map.Entry<String, List<GiftLogEntry>> entry2 : GiftLogDispatcher.logMap.entrySet()) {
                    if (giftLogIds.contains(entry2.getKey())) {
                        GiftLogEntry first = ListUtils10.getFirst(entry2.getValue());
                        if (first != null) {
                            GiftLogDispatcher.sendLogCountDown(first.id, AnchorBattlePresenter.hasMultipleCoHosts(), true, entry2.getKey());
                        }
                    }
                }
                // Each supported action not reported true by ViewUtils.isTrue sends a countdown
                // with id 0 and an empty key while logMap holds logId, so several such actions
                // send several countdowns.
                if (supportedActions != null) {
                    for (Map.Entry<Long, Boolean> e : supportedActions.entrySet()) {
                        if (!ViewUtils.isTrue(e.getValue())
                                && GiftLogDispatcher.logMap.containsKey(logId)) {
                            GiftLogDispatcher.sendLogCountDown(0L, AnchorBattlePresenter.hasMultipleCoHosts(), true, "");
                        }
                    }
                }
            }
        }
        // Reached only when nothing above throws.
        TraceSection.end("MultiMatchAudiencePresenter@edb8.checkBattleScoreCompensation$dispose$1");
    }
}
