/*
 * Shared mutable fan-ticket state read by FanTicketAbility and partly written by
 * FanTicketModeObserver; fields are volatile so each read sees the latest reference.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.UserPlayInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FanTicketState {
    public volatile long version;
    public volatile Map<Long, Long> ticketCounts = MapUtilsKt.emptyMap();
    public volatile Map<Long, Integer> userRoles = MapUtilsKt.emptyMap();
    public volatile Map<Long, UserPlayInfo> playInfos = MapUtilsKt.emptyMap();
    public volatile Map<Long, String> nicknames = new LinkedHashMap<>();
    public volatile Map<Long, TicketStyle> userInfos = new LinkedHashMap<>();
    /**
     * mode and currentMode both start at 1, so the observer sees no change until mode moves.
     */
    public volatile int mode = 1;
    public volatile int currentMode = 1;
}
