/*
 * Runnable for the sub-only chat card's delayed check: when run, it asks its owner strategy
 * whether the card should show and, if so, hands the strategy to the guidance manager to display.
 */
package app.ui;

public final class DelayCheckTask implements Runnable {
    public final SubOnlyChatSceneStrategy owner;

	public DelayCheckTask(SubOnlyChatSceneStrategy subOnlyChatSceneStrategy) {
        this.owner = subOnlyChatSceneStrategy;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SubOnlyChatSceneStrategy@5ad9.delayCheck$2$1");
        try {
            if (this.owner.shouldShow()) {
                this.owner.guidanceManager.tryShowCard((GuidanceCard)this.owner);
            }
        }
        catch (Throwable throwable) {
            // Throwables the filter marks ignorable are swallowed so the trace section still gets
            // closed; any other throwable propagates.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SubOnlyChatSceneStrategy@5ad9.delayCheck$2$1");
    }
}
