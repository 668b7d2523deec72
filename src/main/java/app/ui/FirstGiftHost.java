/*
 * Host for a first-gift animation: it gives the gift info, start and end positions, and a refresh
 * hook.
 */
package app.ui;

import alrelin.api.anchor_data.HostFirstGiftInfo;

public interface FirstGiftHost {
    HostFirstGiftInfo getGiftInfo();

    ViewPositionInfo getStartPosition();

    ViewPositionInfo getEndPosition();

    void refresh();
}
