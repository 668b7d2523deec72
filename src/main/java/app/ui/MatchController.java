/*
 * Contract for the match engine that LiveMatchManager holds as mainEngine. It covers battle state
 * transitions, match data, room and DataChannel access, mic and seat control, and listener
 * registration. Callers in the shown code use transitionTo to end a draw into MATCH_END.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MatchController {
    void onMatchAction(MatchActionParams matchActionParams, String str);

    MatchType getMatchType();

    void cancelMatch();

    void onBattleUpdate(long liveDuration, String str);

    void setBattleId(long battleId);

    void onAbnormalDisconnect(int i, int i2, AbnormalDisconnectReason abnormalDisconnectReason);

    void onMicListChange(List<MatchUser> list, List<MatchUser> list2, CustomLinkMessage customLinkMessage);

    void setStateListener(AutoMatchData autoMatchData);

    void setEventListener(CancelAutoMatchData cancelAutoMatchData);

    BattleState getMatchState();

    MatchCoordinatorFactory getScoreBoard();

    /**
     * Takes a Kotlin Function0 callback to run once the implementation considers itself ready.
     */
    void runWhenReady(Function0<Unit> function0);

    void setLayoutListener(BattleInviteRequest battleInviteRequest);

    void release();

    void setMuted(boolean z);

    boolean isMicOpen();

    void setTimerListener(OpenInteractEntranceParams openInteractEntranceParams);

    void setSeatState(int i, boolean z);

    void setTitle(String str);

    void setMatchData(LiveMatchModel liveMatchModel);

    void reset();

    void bindRoom(Room room);

    /**
     * Returns a boolean so callers can tell whether the response was taken.
     */
    boolean handleBattleResponse(BattleInfoResponse battleInfoResponse, BattleInfoScene battleInfoScene);

    LiveMatchModel getMatchData();

    void setMatchType(MatchType matchType);

    boolean isMatching();

    List<LiveMatchModel> getMatchDataList();

    /**
     * The draw-rematch listeners call this with MATCH_END, an invite source, and null for both the
     * battle message and the battle info response, and they ignore the boolean it returns.
     */
    boolean transitionTo(BattleState battleState, InviteSource inviteSource, LinkMicBattleMessage linkMicBattleMessage, BattleInfoResponse battleInfoResponse);

    void onImMessage(BaseMessage2 baseMessage);

    DataChannel getDataChannel();

    MatchWidgetDelegate getDelegate();

    Room getRoomInfo();

    String getUniqueId();

    boolean isAnchor();
}
