/*
 * When run, sends the stored event name for the stored Aweme using the app context, wrapped in
 * trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class LandPageLoadedCallback implements Runnable {
    public final String eventName;
    public final Aweme aweme;

    public LandPageLoadedCallback(Aweme aweme, String str) {
        this.aweme = aweme;
        this.eventName = str;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FeedLandPageClickUploadExp$LandPageLoadedCallback@da0a.run");
        try {
            AdEventLogger4.sendEvent(AppContextHolder20.getAppContext(), this.aweme, null, this.eventName);
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so tracing ends normally; any other is rethrown.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedLandPageClickUploadExp$LandPageLoadedCallback@da0a.run");
    }
}
