/*
 * When the received boolean is true and UserAgentProvider2 reports that an update is needed, it
 * queues one update task on a fresh TaskBuilder and commits it, all between matching trace begin
 * and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.util.AdUserAgentManager$updateUserAgent$1$1;

public final class AdUserAgentUpdateConsumer<T> implements Consumer2 {
    public static final AdUserAgentUpdateConsumer INSTANCE = new AdUserAgentUpdateConsumer<>();

    @Override
    public final void accept(Object bool) {
        TraceLogger.begin("AdUserAgentManager@6ad1.updateUserAgent$1");
        // isUpdateNeeded is consulted only when the flag is already true.
        if ((Boolean) bool && UserAgentProvider2.isUpdateNeeded()) {
            TaskBuilder taskBuilder = new TaskBuilder();
            taskBuilder.addTask(new AdUserAgentManager$updateUserAgent$1$1());
            taskBuilder.commit();
        }
        TraceLogger.end("AdUserAgentManager@6ad1.updateUserAgent$1");
    }
}
