package app.ui;

import android.os.SystemClock;

/**
 * What a player tells its listeners when it renders a source's first frame: the source's id,
 * whether this is the first frame, and when it was rendered (wall clock and elapsed realtime).
 */
public class FirstFrameInfo {
    public final String sourceId;
    public final long onRenderTime = System.currentTimeMillis();
    private final long elapsedRealtime = SystemClock.elapsedRealtime();
    private boolean firstFrame = true;

    public FirstFrameInfo(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public long getCurrentTimeMillis() {
        return onRenderTime;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public void setFirstFrame(boolean firstFrame) {
        this.firstFrame = firstFrame;
    }
}
