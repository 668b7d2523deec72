/*
 * Provides a lazily created serial executor and a helper that forwards a named event with JSON
 * extras to AppLogNewUtils.onEventV3. An Exception thrown while logging is passed to
 * ViewUtils5.logException and never reaches the caller.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class EventUploader {
    public static ExecutorService executor;
    public static final EventUploader INSTANCE = new EventUploader();

    /**
     * Double-checked creation: the second null test inside the class lock stops two threads that
     * both passed the first test from building two executors. The pool is SERIAL and named
     * EventUpload.
     */
    public static ExecutorService getExecutor() {
        if (executor == null) {
            Class<EventUploader> cls = EventUploader.class;
            synchronized (cls) {
                if (executor == null) {
                    TaskFactory taskFactory = new TaskFactory(PoolType.SERIAL);
                    taskFactory.name = "EventUpload";
                    executor = ExecutorHolder11.createExecutor(new ThreadPoolOptions(taskFactory));
                }
            }
        }
        return executor;
    }

    public static void sendEvent(String eventName, JSONObject extra) {
        try {
            AppLogNewUtils.onEventV3(eventName, extra);
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
    }
}
