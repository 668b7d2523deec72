/*
 * Acts as a message-queue idle handler that launches a report coroutine carrying the stored
 * function, in a performance or photo-mode scope chosen by kind.
 */
package app.ui;

import android.os.MessageQueue;

import kotlin.jvm.functions.Function0;

public class IdleQueueHandler implements MessageQueue.IdleHandler {
    // Selects which report this handler launches when the queue is idle.
    public final int kind;

    public Object function;

    public IdleQueueHandler(Function0 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean queueIdle() {
        switch (kind) {
        case 0 : {
            return queueIdleForPerformance(this);
        }
        case 1 : {
            return queueIdleForPhotoMode(this);
        }
        default : {
            return false;
        }
        }
    }

    public static final boolean queueIdleForPerformance(IdleQueueHandler handler) {
        CoroutineLauncher.launch(PerformanceScopeHolder.scope, null, null, new PerformanceReportRunner((Function0) handler.function, null), 3);
        // Returning false removes this handler from the queue after its first idle call, so each
        // registration launches at most one report; unknown kinds also return false.
        return false;
    }

    public static final boolean queueIdleForPhotoMode(IdleQueueHandler handler) {
        CoroutineLauncher.launch(PhotoModeScopeHolder.scope, null, null, new PhotoModeReportRunner((Function0) handler.function, null), 3);
        return false;
    }
}
