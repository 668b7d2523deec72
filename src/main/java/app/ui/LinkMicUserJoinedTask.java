/*
 * Runnable that passes one user id to the RTC callback's onUserJoined inside a named trace
 * section.
 */
package app.ui;

public final class LinkMicUserJoinedTask implements Runnable {
    public final LinkMicRtcCallback rtcCallback;
    public final String userId;

    @Override 
    public final void run() {
        TraceSection.begin("LinkLayoutManager@cbf4.mRtcCallback$1$onUserJoined$1");
        
        try {
            rtcCallback.onUserJoined(userId);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter ignores are swallowed; any other throwable escapes
            // and leaves the trace section without its end call.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        
        TraceSection.end("LinkLayoutManager@cbf4.mRtcCallback$1$onUserJoined$1");
    }

    public LinkMicUserJoinedTask(LinkMicRtcCallback rtcCallback, String userId) {
        this.rtcCallback = rtcCallback;
        this.userId = userId;
    }
}
