/*
 * Trigger whose submit forwards each request to P0DispatchTask on the P0 executor; other Trigger
 * methods come from BaseTrigger.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class P0Trigger extends BaseTrigger {
    public P0Trigger() {
    }

    @Override
    public final void submit(Request2 request) {
        LegoLambdaTaskType type = LegoLambdaTaskType.P0;
        ExecutorService executor = MainHandlerProvider3.executorFor(type);
        executor.execute(new P0DispatchTask(request));
    }
}
