/*
 * Starts a room-list preload for an enter-room config, but only when the load-more preload setting
 * supports its enter-from and method pair. Push-entered rooms with the simple-feed setting on get
 * a refresh; all other supported cases load page 0.
 */
package app.ui;

import com.bytedance.android.livesdk.livefinishcard.LivePushLiveEndUseSimpleFeed;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerFeedLoadMorePreload;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import kotlin.text.u;

/* Executes a feed-preload request */
public final class FeedPreloader {

    public static final int DEFAULT_TYPE = 0;

    public static void preloadFeed(EnterRoomConfig config) {
        /* Only pre-load in supported scenarios */
        LiveInnerFeedLoadMorePreload flag = LiveInnerFeedLoadMorePreload.INSTANCE;
        // Neither config nor mRoomsData is null-checked here, so a null throws before any setting
        // is consulted.
        EnterRoomConfig.RoomsData mRoomsData = config.mRoomsData;
        // Unsupported combinations return before any list is created.
        if (!flag.isSupport(mRoomsData.enterFromMerge, mRoomsData.enterMethod)) {
            return;
        }

        /* Push live-end card — refresh instead of fresh fetch */
        if (LivePushLiveEndUseSimpleFeed.INSTANCE.getValue()
                && config.mRoomsData.enterFromMerge != null
                && u.LJJIII(config.mRoomsData.enterFromMerge, "push", false)) {
            // Both branches create the list the same way with true; they differ only in refresh
            // versus loadRoomsPage(0).
            LiveRoomListBase roomList = EnterRoomRequestFactory.create(config, true);
            // create can return null, in which case nothing is loaded and the method still
            // returns.
            if (roomList != null) roomList.refresh();
            return;
        }

        LiveRoomListBase roomList = EnterRoomRequestFactory.create(config, true);
        if (roomList != null) roomList.loadRoomsPage(0);
    }
}
