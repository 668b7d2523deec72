/*
 * Listener for a link's lifecycle (start, end, reset, channel creation, seat and noticeboard state
 * changes) plus connected and linking queries.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;

public interface LinkStateListener4 {
    boolean isConnected();

    boolean isLinking();

    void onChannelCreated(CreateChannelResult result);

    void onLinkEnd();

    void onLinkReset();

    void onLinkStart();

    void onSeatChanged(int i);

    void onStateUpdate(CreateNoticeboardInfo createNoticeboardInfo);
}
