/*
 * Runnable that delays an action by scheduling itself again through
 * MainThreadPoster6.postWhenIdle, passing the action, delay, remaining count and token into each
 * new copy. Each run lowers the count by one, and once it falls below 1 or idle posting is
 * disabled, the action runs directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostUntilIdleTask implements Runnable {
    public final Function0<Unit> action;
    public final long delay;
    public final int remaining;
    public final Object token;

    public PostUntilIdleTask(int remaining, long delay, Object token, Function0 function0) {
        this.action = function0;
        this.delay = delay;
        this.remaining = remaining;
        this.token = token;
    }

    // Re-posts itself while the main thread is busy, up to the remaining count, then runs the action.
    @Override
    public final void run() {
        TraceLogger.begin("FluencyOptUtil@3a3b.postUntilIdle$1");
        try {
            Function0<Unit> function0 = this.action;
            long delay = this.delay;
            int left = this.remaining - 1;
            Object token = this.token;
            // Example: remaining 3 becomes 2 and reposts, then 1 and reposts, then 0 and invokes,
            // so the action runs on the third run; a remaining of 1 or less runs it at once.
            if (!MainThreadPoster6.idleEnabled || left < 1) {
                function0.invoke();
            } else {
                MainThreadPoster6.postWhenIdle(new PostUntilIdleTask(left, delay, token, function0), token, delay);
            }
        } catch (Throwable e) {
            if (!CatchExceptionHandler.isCatchable(e)) {
                throw e;
            }
        }
        TraceLogger.end("FluencyOptUtil@3a3b.postUntilIdle$1");
    }
}
