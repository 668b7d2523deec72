/*
 * Immutable triple that ties a feed item and its index in the feed list to the room monitor
 * message received for it.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeLiveMessage {

    public final Aweme aweme;
    public final int index;
    public final FeedUserRoomMonitorMessage message;

    public AwemeLiveMessage(int index, Aweme aweme, FeedUserRoomMonitorMessage message) {
        this.index = index;
        this.aweme = aweme;
        this.message = message;
    }
}
