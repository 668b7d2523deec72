package app.ui;

/**
 * Records the time span, extremes, total and count of stream traffic samples.
 */
public final class StreamTrafficStats {
    public long firstTimestamp;
    public long lastTimestamp;
    public long maxValue;
    public long minValue;
    public long sampleCount;
    public long totalValue;
}
