/*
 * Template for context handlers: handle wraps the subclass's doHandle in a child timing span named
 * after the handler and always returns null.
 */
package app.ui;

public abstract class BaseContextHandler implements ContextHook {
    public abstract void doHandle(ApiCallingContext context);

    @Override
    public final HandlerResult handle(ApiCallingContext context) {
        PerfSpan recorder = context.timeRecorder;
        TraceSpan child = recorder != null ? recorder.createChild(this.name()) : null;
        // When the checker says to skip, doHandle is not run and the child span is left unstopped.
        if (ThresholdChecker.shouldSkip(context.timeRecorder, child)) {
            return null;
        }
        this.doHandle(context);
        if (child != null) {
            child.stop();
        }

        return null;
    }
}
