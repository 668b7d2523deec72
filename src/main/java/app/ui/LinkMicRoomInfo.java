/*
 * Exposes the current link-mic session's room, ids, layout, link state and role flags as one
 * read-only interface.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public interface LinkMicRoomInfo {
    Room getRoom();
    long getUserId();
    long getRoomId();
    long getChannelId();
    Long getGroupChannelId();
    String getSessionId();
    WatermarkReporter getLinkMicState();
    LayoutInfo getLayoutInfo();
    LinkSnapshot getLinkerInfo();
    int getScene();

    @StrategyMarker
    int getMode();

    boolean isInteracting();
    boolean isAudienceMode();
    boolean isHost();
    boolean isPaused();
    boolean isMuted();
}
