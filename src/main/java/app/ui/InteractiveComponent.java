/*
 * Contract for a match UI component driven by InteractiveModeComponentManager. getPriority places
 * it in the P0 tier, loaded at init, or the P1 tier, loaded later, and loadWidget attaches it to
 * the match widget. The on*State callbacks follow match phases, the remaining callbacks carry
 * messages, user lists and match type, and onDestroy runs when the manager clears.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

import java.util.List;

public interface InteractiveComponent {

    void loadWidget(MatchBaseWidget matchBaseWidget);

    void onAudienceInfo(MatchEvent matchEvent, BattleInfoScene battleInfoScene);

    void onBattleInfo(BattleInfoResponse battleInfoResponse, BattleInfoScene battleInfoScene);

    void onDestroy();

    void onDrawState(MatchLayoutEvent matchLayoutEvent);

    void onFinishState(MatchLayoutEvent matchLayoutEvent);

    /**
     * Must return P0 or P1, because addComponents throws for any other value.
     */
    Priority4 getPriority();

    void onIMMessage(BaseMessage2 baseMessage);

    void onLinkMicUpdate(int i, int i2, List list, List list2, List list3, List list4);

    void onUserListChanged(List<MatchUser> list, List<MatchUser> list2);

    void onMatchTypeChanged(MatchType matchType);

    void onPunishState(MatchLayoutEvent matchLayoutEvent);

    void onSettleState(MatchLayoutEvent matchLayoutEvent);

    void onStartState(MatchLayoutEvent matchLayoutEvent);
}
