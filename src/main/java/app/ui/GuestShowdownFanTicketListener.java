/*
 * Adapts fan ticket ability events for the showdown presenter. Only user play info changes are
 * acted on: they go to onPlayerInfoMapChange tagged with the source "fanTicketUpdate". Room ticket
 * counts, per-user ticket counts and ticket styles are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.UserPlayInfo;

import java.util.Map;

public final class GuestShowdownFanTicketListener implements FanTicketAbilityListener {
    public final GuestShowdownPresenter host;

    public GuestShowdownFanTicketListener(GuestShowdownPresenter guestShowdownPresenter) {
        this.host = guestShowdownPresenter;
    }

    @Override
    public final void onRoomTicketCountChanged(int i) {
    }

    @Override
    public final void onTicketCountsChanged(Map<Long, Long> map) {
    }

    @Override
    public final void onTicketStyleChanged(Map<Long, TicketStyle> map) {
    }

    @Override
    public final void onUserPlayInfoChanged(Map<Long, UserPlayInfo> map) {
        this.host.onPlayerInfoMapChange("fanTicketUpdate", map);
    }
}
