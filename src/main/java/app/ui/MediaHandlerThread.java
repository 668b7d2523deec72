/*
 * Handler thread used by HandlerThreadPool that records the acquire ids currently holding it, so a
 * shared thread returns to the idle list only after every holder has released it.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import tracing.threads.TraceHandlerThread;

public final class MediaHandlerThread extends TraceHandlerThread {
    
    /**
     * Holds one entry per outstanding acquire; duplicates are allowed, and each recycle removes
     * one entry.
     */
    public final List<String> acquireIds = new ArrayList<>();
    
    public MediaHandlerThread(String name) {
        super(name, 0);
    }
    
    @Override
    public String toString() {
        // When MediaThreadLogger.isDebug() is true, the text also shows whether the thread is
        // alive and its Thread.State, which exposes exited threads in the pool's logs.
        if (MediaThreadLogger.isDebug()) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("MHandlerThread : ").append(getName())
                .append(", ")
                .append(acquireIds.toString())
                .append(", isAlive:")
                .append(isAlive())
                .append(" state:")
                .append(getState()));
        }
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("MHandlerThread : ").append(getName()).append(", ").append(acquireIds.toString()));
    }
}
