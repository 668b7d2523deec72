/*
 * Exposes a FanTicketModel's shared FanTicketState as a ScoreDataSource. Each per-user getter
 * reads one of the state's maps keyed by user id, falling back to 0 or null for unknown ids.
 * Listeners are added to and removed from the model's listener collection. refreshTickets
 * delegates to the model's refresher. The model is created here from the lifecycle owner and data
 * channel, so each instance owns its own model.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.component.fanticket.model.FanTicketModel;
import com.bytedance.android.livesdk.model.message.UserPlayInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class FanTicketAbility implements ScoreDataSource {

    public static final int STABLE = 0;
    public final FanTicketModel model;

    public FanTicketAbility(LifecycleOwner lifecycleOwner, DataChannel dataChannel) {
        this.model = new FanTicketModel(lifecycleOwner, dataChannel);
    }

    @Override // app.ui.ScoreDataSource
    public final Map<Long, Long> getTicketCounts() {
        return this.model.state.ticketCounts;
    }

    @Override // app.ui.ScoreDataSource
    public final int getMode() {
        // With the new-mode flag on, the raw mode is reported; otherwise currentMode is reported,
        // which FanTicketModeObserver copies from mode and announces to listeners.
        return FanTicketUtils.isNewModeEnabled() ? this.model.state.mode : this.model.state.currentMode;
    }

    @Override // app.ui.ScoreDataSource
    public final int getUserRole(long j) {
        // Users without a recorded role get 0.
        Integer num = this.model.state.userRoles.get(Long.valueOf(j));
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override // app.ui.ScoreDataSource
    public final void removeListener(FanTicketAbilityListener fanTicketAbilityListener) {
        this.model.listeners.remove(fanTicketAbilityListener);
    }

    @Override // app.ui.ScoreDataSource
    public final long getScore(long j) {
        Long l = this.model.state.ticketCounts.get(Long.valueOf(j));
        long value = l != null ? l.longValue() : 0L;
        // Example: ticketCounts {7: 40} and playInfos {7: score 90}; getScore(7) returns 40
        // outside mode 2 and 90 in mode 2. In mode 2 it returns 0 if user 7 has no play info.
        if (getMode() != 2) {
            return value;
        }
        UserPlayInfo userPlayInfo = this.model.state.playInfos.get(Long.valueOf(j));
        return userPlayInfo != null ? userPlayInfo.score : 0L;
    }

    @Override // app.ui.ScoreDataSource
    public final String getUserName(long j) {
        // getUserName, getInteractId and getUserLinkType all read the same userInfos entry, so one
        // missing entry yields null, null and 0.
        TicketStyle ticketStyle = this.model.state.userInfos.get(Long.valueOf(j));
        if (ticketStyle != null) {
            return ticketStyle.userName;
        }
        return null;
    }

    /** Returns the pending nickname for the user and consumes it. */
    @Override // app.ui.ScoreDataSource
    public final String getUserNickname(long j) {
        String str = this.model.state.nicknames.get(Long.valueOf(j));
        if (str != null) {
            this.model.state.nicknames.remove(Long.valueOf(j));
            return str;
        }
        return null;
    }

    @Override // app.ui.ScoreDataSource
    public final Map<Long, UserPlayInfo> getPlayInfoMap() {
        return this.model.state.playInfos;
    }

    @Override // app.ui.ScoreDataSource
    public final String getInteractId(long j) {
        TicketStyle ticketStyle = this.model.state.userInfos.get(Long.valueOf(j));
        if (ticketStyle != null) {
            return ticketStyle.interactId;
        }
        return null;
    }

    @Override // app.ui.ScoreDataSource
    public final int getUserLinkType(long j) {
        // Users without TicketStyle info report link type 0.
        TicketStyle ticketStyle = this.model.state.userInfos.get(Long.valueOf(j));
        if (ticketStyle != null) {
            return ticketStyle.linkType;
        }
        return 0;
    }

    @Override // app.ui.ScoreDataSource
    public final long getVersion() {
        return this.model.state.version;
    }

    @Override // app.ui.ScoreDataSource
    public final void addListener(FanTicketAbilityListener fanTicketAbilityListener) {
        this.model.listeners.add(fanTicketAbilityListener);
    }

    public final void refreshTickets() {
        FanTicketModel fanTicketModel = this.model;
        fanTicketModel.getClass();
        // When the refresh flag is off, this call does nothing.
        if (FanTicketUtils.isRefreshEnabled()) {
            fanTicketModel.refresher.refresh(false);
        }
    }
}
