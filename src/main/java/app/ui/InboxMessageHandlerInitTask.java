package app.ui;

/**
 * Start-up task that always runs, at HIGH priority.
 */
public final class InboxMessageHandlerInitTask implements ScheduledTask {
    public final TaskPriority priority = TaskPriority.HIGH;
    public final boolean runnable = true;

    @Override // ScheduledTask
    public final boolean isRunnable() {
        return this.runnable;
    }

    @Override // ScheduledTask
    public final TaskPriority getPriority() {
        return this.priority;
    }

    @Override
    public final void run() {
        // Touches the handler instance so that it gets initialized by this task.
        InboxMessageHandler.INSTANCE.getClass();
    }
}
