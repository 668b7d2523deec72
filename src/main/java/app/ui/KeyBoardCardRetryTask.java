/*
 * A single shared, stateless Runnable that hides slot 1 with bit 4096 and the KEY_BOARD key.
 * KeyBoardCardCallback posts it with a delay, and trace begin and end calls bracket the work.
 */
package app.ui;

import java.util.Collections;

public final class KeyBoardCardRetryTask implements Runnable {
    public static final KeyBoardCardRetryTask INSTANCE = new KeyBoardCardRetryTask();

    @Override
    public final void run() {
        TraceLogger.begin("SubscriptionExplainCardManager@f1b6.observeOther$13$1");
        try {
            CardSlotManager.hideSlots(Collections.singletonList(1), 4096, CardSlotKey.KEY_BOARD);
        } catch (Throwable th) {
            // Errors that the filter accepts are swallowed so the trace end still runs. Any other
            // error is rethrown, which skips the end call.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("SubscriptionExplainCardManager@f1b6.observeOther$13$1");
    }
}
