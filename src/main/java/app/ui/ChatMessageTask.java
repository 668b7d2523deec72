/*
 * Delayed task that reports the chat latency average gathered by LiveBroadcastApplogHelper as
 * interactive type 2, then resets it.
 */
package app.ui;

public final class ChatMessageTask implements Runnable {
    public static final ChatMessageTask INSTANCE = new ChatMessageTask();

    @Override
    public final void run() {
        TraceLogger.begin("LiveBroadcastApplogHelper@b9b4.onMessage$2");
        try {
            MessageLatencyStats chatStats = LiveBroadcastApplogHelper.chatStats;
            chatStats.logInteractiveDuration(LiveBroadcastApplogHelper.dataChannelRef.get(), 2);
            // Zeroing count makes the next chat sample's updateLatency return true, which posts
            // this task again.
            chatStats.averageLatency = 0;
            chatStats.count = 0;
        } catch (Throwable e) {
            // If reporting throws and the filter handles it, the reset above is skipped and the
            // window keeps accumulating.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBroadcastApplogHelper@b9b4.onMessage$2");
    }
}
