/*
 * Checks a host answers about a DataChannel; isRouting and isActiveState take no channel, and
 * CallbackWrapper4 adapts them.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface NotifyCallback {
    boolean canShow(DataChannel dataChannel);

    boolean isBlocked(DataChannel dataChannel);

    boolean isAvoided(DataChannel dataChannel);

    boolean isRouting();

    boolean isActiveState();
}
