/*
 * Read-only lookup contract that supplies room info, the list of render windows, and per-user view
 * info found by a numeric user ID.
 */
package app.ui;

import java.util.List;

/**
 * Provides link room data
 */
public interface LinkRoomSource {
    LinkArchType getRoomInfo();
    List<LinkMicLayoutRenderWindowInfo> getWindows();
    ViewInfo2 getUser(long userId);
}
