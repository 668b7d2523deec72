/*
 * Wraps a Kotlin action as a task that runs the action once and reports success or failure to the
 * given ResultReporter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExecuteWithTrackingTask implements ActionTask {
    public final Function0<Unit> action;
    public final String name;
    public final String source;

    public ExecuteWithTrackingTask(String name, String source, Function0<Unit> action) {
        this.action = action;
        this.name = name;
        this.source = source;
    }

    @Override
    public final TaskResult execute(ResultReporter reporter) {
        // The invoker is built and then dropped, so any effect it has comes from its constructor
        // alone.
        new PreloadActionInvoker(name, source);
        PdpTaskScheduler.schedule();
        try {
            action.invoke();
            reporter.onSuccess();
        } catch (Exception e) {
            // A caught exception is reported as its message, or as an empty string when the
            // message is null. The no-op result is returned on both success and failure.
            Object message = e.getMessage();
            if (message == null) message = "";
            reporter.onError((String) message);
        }
        return NoOpResult.NO_OP;
    }
}
