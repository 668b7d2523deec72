/*
 * Delayed task that reports the like latency average gathered by LiveBroadcastApplogHelper as
 * interactive type 1, then resets it.
 */
package app.ui;

public final class LikeMessageTask implements Runnable {
    public static final LikeMessageTask INSTANCE = new LikeMessageTask();

    @Override
    public final void run() {
        TraceLogger.begin("LiveBroadcastApplogHelper@b9b4.onMessage$1");
        try {
            MessageLatencyStats likeStats = LiveBroadcastApplogHelper.likeStats;
            likeStats.logInteractiveDuration(LiveBroadcastApplogHelper.dataChannelRef.get(), 1);
            likeStats.averageLatency = 0;
            // Zeroing count lets the next like sample post this task again; if reporting throws
            // and is handled, the reset is skipped.
            likeStats.count = 0;
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBroadcastApplogHelper@b9b4.onMessage$1");
    }
}
