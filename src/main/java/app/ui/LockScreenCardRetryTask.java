/*
 * A single shared, stateless Runnable that hides slot 1 with bit 2048 and the LOCK_SCREEN key.
 * LockScreenCardCallback posts it with a delay, and trace calls bracket the work.
 */
package app.ui;

import java.util.Collections;

public final class LockScreenCardRetryTask implements Runnable {
    public static final LockScreenCardRetryTask INSTANCE = new LockScreenCardRetryTask();

    @Override
    public final void run() {
        TraceLogger.begin("SubscriptionExplainCardManager@f1b6.observeOther$12$1");
        try {
            CardSlotManager.hideSlots(Collections.singletonList(1), 2048, CardSlotKey.LOCK_SCREEN);
        } catch (Throwable th) {
            // Accepted errors are swallowed, so the trace end still runs. Other errors are
            // rethrown and the end call is skipped.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("SubscriptionExplainCardManager@f1b6.observeOther$12$1");
    }
}
