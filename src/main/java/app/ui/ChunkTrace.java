/*
 * Holds the timing record of one streamed chunk within a request's trace; volatile fields let the
 * stream observer write values that MallPerfTracker later reads.
 */
package app.ui;

public final class ChunkTrace {
    public final String name;
    public final ChunkBuffer buffer;
    public final int chunkIndex;
    public final long startTime;
    public boolean isSuccess;
    public boolean hasMeaningful;
    public String logId;
    public volatile Object extra;
    public volatile Long callTime;
    public volatile Boolean hasPopup;
    public volatile Long preloadTime;
    /**
     * -1 marks a time not yet recorded; buildMetrics reports -1 for it instead of a difference.
     */
    public volatile long fetchTime = -1;
    public volatile long awaitStart = -1;
    public volatile long dispatchTime = -1;
    public volatile long renderTime = -1;
    public volatile long totalEnd = -1;
    public volatile boolean isFinal = false;

    public ChunkTrace(long startTime, String name, int chunkIndex, ChunkBuffer buffer) {
        this.startTime = startTime;
        this.name = name;
        this.chunkIndex = chunkIndex;
        this.buffer = buffer;
    }
}
