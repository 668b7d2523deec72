/*
 * Declares yes/no checks on a data channel for showing, consuming, activating, inactivating and
 * cleaning up a notification, plus a conflict-reason lookup.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface ChannelChecker2 {
    boolean canShow(DataChannel dataChannel);

    boolean canConsume(DataChannel dataChannel);

    boolean canActivate(DataChannel dataChannel);

    boolean canInactivate(DataChannel dataChannel);

    boolean canCleanup(DataChannel dataChannel);

    String getConflictReason(DataChannel dataChannel);
}
