/*
 * Mutable highlight stream timings; addStreamParams reports them only when enabled and
 * highlightTime is positive.
 */
package app.ui;

public final class StreamHighlightInfo {
    public boolean enabled = false;
    public long startTime = 0L;
    public long highlightTime = 0L;
    public long endTime = 0L;
    public int state = 0;
    public long highlightDuration = -1L;
    public long lastTime = 0L;
    public long firstFrameTime = 0L;
}
