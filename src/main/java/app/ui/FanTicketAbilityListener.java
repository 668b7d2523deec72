/*
 * Change callbacks for fan-ticket state; FanTicketModeObserver calls onModeChanged with the new
 * currentMode.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.UserPlayInfo;

import java.util.Map;

public interface FanTicketAbilityListener {
    void onTicketCountsChanged(Map<Long, Long> map);

    void onUserInfosChanged(Map<Long, TicketStyle> map);

    void onPlayInfosChanged(Map<Long, UserPlayInfo> map);

    void onModeChanged(int i);
}
