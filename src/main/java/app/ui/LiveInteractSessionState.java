/*
 * Interface for a live-interaction session: getters for its ability, controller, link status and
 * RTC user, plus reset, per-index seat changes, and status updates through a reducer from the
 * current LinkStatusState to the next.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ISessionAbility;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo;

import kotlin.jvm.functions.Function1;

public interface LiveInteractSessionState {
    ISessionAbility getAbility();

    LinkStateOperator getController();

    LinkStatusState getState();

    RtcUserInfo getRtcUserInfo();

    void reset();

    void setSeatFlag(int index, boolean flag);

    void updateSeat(int index, Object value);

    void updateState(int type, Function1<? super LinkStatusState, LinkStatusState> reducer);
}
