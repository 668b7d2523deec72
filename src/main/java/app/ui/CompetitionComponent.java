/*
 * Callbacks a competition component receives from the match widget: status entries, link events
 * and messages, room info, abnormal disconnects and unload, plus setters for a countdown listener
 * and a click listener.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;

import java.util.List;

public interface CompetitionComponent {
    /**
     * The delegate keeps an existing instance across a status change only when this returns true
     * and the instance is of the class registered for the new biz type.
     */
    boolean canReuse();

    void onAbnormalDisconnect(long roomId, AbnormalDisconnectReason reason);

    void onCompetitionMessage(CompetitionMessage2 competitionMessage2);

    void onEnterStatus(CompetitionStatus status, BizInfo bizInfo);

    void onLinkEvent(CompetitionStateParams parms, BattleInfoScene battleInfoScene);

    void onLinkMessage(List<BattleRivalUser> list, List<BattleRivalUser> list2, CustomLinkMessage customLinkMessage);

    void onMessage(CompetitionSession session);

    void onRoomInfo(long anchorId, String jsonInfo);

    void onUnload();

    void setClickListener(BattleEvent battleEvent);

    void setRoomListener(CountDownTimer2 countDownTimer2);
}
