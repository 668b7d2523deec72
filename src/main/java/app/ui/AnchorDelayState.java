/*
 * A matching state that, when a check is triggered, works out the owner's user id and finds that
 * user's team score in the match model. It then schedules a delayed runnable on its own
 * main-looper handler, with a longer delay when the team already has points. Scheduling is gated
 * by ViewUtils.isNotTrue on the controller's anchor flag.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.Iterator;
import java.util.List;

public final class AnchorDelayState extends MultiMatchingState {
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread; it is kept apart
     * from the inherited handler field.
     */
    public final BPEAHandler handler3;

    public AnchorDelayState(BattleState battleState, MatchController matchController, EventReporter19 eventReporter19, LinkMicBattleMessage linkMicBattleMessage) {
        super(battleState, matchController, eventReporter19, linkMicBattleMessage);
        this.handler3 = new BPEAHandler(Looper.getMainLooper());
    }

    @Override
    public final void onTriggerCheck(InviteSource tf) {
        LiveMatchModel liveMatchModel = this.matchModel;
        // Prefers the model's anchor id. With no model it falls back to the current room's owner,
        // and to 1 when there is no room either.
        long ownerUserId;
        if (liveMatchModel != null) {
            ownerUserId = liveMatchModel.getAnchorUserId();
        } else {
            Room currentRoom = PlaybookUtilKt.getCurrentRoom();
            ownerUserId = currentRoom != null ? currentRoom.getOwnerUserId() : 1L;
        }
        LiveMatchModel liveMatchModel2 = this.matchModel;
        // Stays 0 unless the score list holds a team whose teamId equals the owner id; a missing
        // list or no matching team both leave it at 0.
        long score = 0;
        if (liveMatchModel2 != null) {
            LiveData liveData = liveMatchModel2.scoreLiveData;
            List value;
            if (liveData != null && (value = (List) liveData.getValue()) != null) {
                Iterator iterator = value.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    if (((LiveMatchTeam) found).teamId == ownerUserId) {
                        break;
                    }
                }
                LiveMatchTeam liveMatchTeam = (LiveMatchTeam) found;
                if (liveMatchTeam != null) {
                    score = liveMatchTeam.score;
                }
            }
        }
        MatchController matchController = this.controller;
        // The flag passed in is null when there is no controller. Example: score 3 gives a 10000
        // ms delay, and score 0 gives 4000 ms.
        if (ViewUtils.isNotTrue(matchController != null ? Boolean.valueOf(matchController.isAnchor()) : null)) {
            ViewUtils5.postDelayed(score > 0 ? 10000L : 4000L, this.handler3, new ARunnableS98S0100000_13(this, 383));
        }
    }
}
