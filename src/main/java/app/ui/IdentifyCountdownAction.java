package app.ui;

/**
 * Fires when no SEI has been received before the identify countdown ran out.
 */
public final class IdentifyCountdownAction<T> implements Consumer2 {
    public final LayoutIdentifyHelper owner;

    public IdentifyCountdownAction(LayoutIdentifyHelper owner) {
        this.owner = owner;
    }

    /**
     * Clears the owner's countdown field before reporting, so the owner sees no pending timer
     * during the report.
     */
    @Override
    public final void accept(Object t) {
        TraceLogger.begin("IdentifyLayoutHelper@73b0.startIdentifyLayoutCountdown$1");
        LayoutIdentifyHelper helper = this.owner;
        helper.countdownDisposable = null;
        helper.reportIdentifyResult(15000, "not_received_SEI", false);
        TraceLogger.end("IdentifyLayoutHelper@73b0.startIdentifyLayoutCountdown$1");
    }
}
