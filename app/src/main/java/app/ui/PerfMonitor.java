/*
 * Defines a performance monitor that takes a handler, records samples, answers flag queries,
 * reports stats with extra data, describes itself and releases its resources.
 */
package app.ui;

import android.os.Handler;

import java.util.Map;

/** Performance monitoring abstraction. */
public interface PerfMonitor {

    void setHandler(Handler handler);

    void recordSample(int size, long endTime, long sessionId);

    int query(int flag);

    void reportStats(long timestamp, int code, Map extraInfo);

    String describe();

    /** Releases monitor resources */
    void release();


}
