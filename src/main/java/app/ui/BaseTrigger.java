package app.ui;

/**
 * Default trigger: stop and cancel do nothing, prepare returns the request unchanged.
 */
public abstract class BaseTrigger implements Trigger {
    public BaseTrigger() {
        // Created and discarded; no field keeps it
        new ListThreadLocal();
    }

    // Virtual methods (can be overridden by subclasses)
    @Override
    public void start() {
        // Subclasses override start() to begin their timers; stop, cancel and prepare are final.
        return;
    }

    // Final methods (cannot be overridden)
    @Override
    public final void stop() {
        return;
    }

    @Override
    public final void cancel(Request2 request) {
        return;
    }

    @Override
    public final Request2 prepare(Request2 request) {
        return request;
    }
}
