/*
 * Runnable that adds the link-mic layout for a room on the given helper, tagged with the source
 * "playWithStreamData", inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

public final class PlayWithStreamDataTask implements Runnable {
    public final LivePlayHelper controller;
    public final LiveRoomStruct room;

    @Override
    public final void run() {
        TraceSection.begin("LivePlayHelper@deed.playWithStreamData$3");
        try {
            controller.addLinkMicLayout(room, "playWithStreamData");
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks for suppression are swallowed so the task ends
            // normally; any other throwable is rethrown.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceSection.end("LivePlayHelper@deed.playWithStreamData$3");
    }

    public PlayWithStreamDataTask(final LivePlayHelper liveCardController, final LiveRoomStruct liveRoomStruct) {
        this.controller = liveCardController;
        this.room = liveRoomStruct;
    }
}
