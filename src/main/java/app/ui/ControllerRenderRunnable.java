/*
 * Runnable that defers one PlayerController call. It captures the play info, time and cache flag,
 * then hands them to renderReady inside a named trace section when it runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;

public final class ControllerRenderRunnable implements Runnable {

    public final PlayerController controller;
    public final PlayInfo playInfo;
    public final long time;
    public final boolean fromCache;

    public ControllerRenderRunnable(
            PlayerController controller, PlayInfo playInfo, long time, boolean fromCache) {
        this.controller = controller;
        this.playInfo = playInfo;
        this.time = time;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        TraceHelper.beginSection("PlayerController@7763.onRenderReadyDelayOpt$1L");
        // The time and flag are the values captured at construction, and playInfo is the same
        // reference that was passed in, not one fetched when the task runs.
        controller.renderReady(playInfo, time, fromCache);
        TraceHelper.endSection("PlayerController@7763.onRenderReadyDelayOpt$1L");
    }
}
