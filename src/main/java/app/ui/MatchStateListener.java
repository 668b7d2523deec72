/*
 * Callback contract that a match state implements. It covers a status query, the match lifecycle,
 * guests joining and leaving, errors and disconnects, messages, page changes, invites and a gate
 * on battle-info responses. T ties the state to its coordinator type, and BattleInfoOwner supplies
 * empty or default versions of many of these callbacks.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MatchStateListener<T extends MatchListener> {
    BattleState getStatus();

    void onError(String errorMsg);

    boolean isMatching();

    void onErrorEvent(AutoMatchData errorInfo);

    void onFinish();

    void onGuestJoin(long roomId, String appId);

    void onGuestLeave(long roomId);

    void onGuideTrigger(GuideTrigger trigger);

    void onInvite(OpenInteractEntranceParams params);

    void onMatchStart();

    void onPayload(BaseMessage2 payload);

    void onPageChanged(int index, boolean hasIconDot);

    void onReset();

    void onDisconnect(int errorCode, int errorCodeStr, AbnormalDisconnectReason reason);

    void onRoomEvent(BattleInviteRequest playMethods);

    void onTextUpdate(String text);

    /**
     * Decides whether a battle-info response should be applied; the base owner returns true.
     */
    boolean shouldApplyBattleInfo(BattleInfoResponse battleInfo);

    void onTriggerAction(GuideTrigger trigger);

    void onWarning(CancelAutoMatchData warningInfo);

    void onListChanged(List after, List old);

    void runWhenReady(Function0<Unit> onReady);
}
