/*
 * Trigger whose submit forwards each request to NormalDispatchTask on the P0 executor; start, stop
 * and cancel come from BaseTrigger.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class NormalTrigger extends BaseTrigger {
    public NormalTrigger() {
    }

    @Override
    public final void submit(Request2 request) {
        LegoLambdaTaskType type = LegoLambdaTaskType.P0;
        ExecutorService executor = MainHandlerProvider3.executorFor(type);
        executor.execute(new NormalDispatchTask(request));
    }
}
