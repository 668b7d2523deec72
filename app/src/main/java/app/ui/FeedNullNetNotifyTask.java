/*
 * Runnable that calls every callback in a stored list with false, in list order, inside a trace
 * section. Failures go to ExceptionFilter.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedNullNetNotifyTask implements Runnable {

    public final List<Function1<Boolean, Unit>> callbacks;

    public FeedNullNetNotifyTask(List<Function1<Boolean, Unit>> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        TraceLog.begin("FetchFeedDetectorManager$FeedNullNetNotifyUIHelper@d18f.releaseAllUIShow$1$1");
        try {
            // The try wraps the whole loop, so a throwing callback stops the remaining ones. With
            // an empty list, run only records the trace section.
            for (Function1<Boolean, Unit> callback : this.callbacks) {
                callback.invoke(Boolean.valueOf(false));
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLog.end("FetchFeedDetectorManager$FeedNullNetNotifyUIHelper@d18f.releaseAllUIShow$1$1");
    }
}
