package app.ui;

public final class EventSender7 {
    public final UploadStateSink bus;

    public EventSender7(final PipelineCallback2 bus) {
        this.bus = bus;
    }

    /**
     * Static so it can be called with the sender passed explicitly.
     */
    public static void send(final EventSender7 sender, final Object event) {
        sender.bus.dispatch(event, PublishScope.OUTER);
    }

    public final void fail(final StagedPaymentException exception) {
        bus.notifyError(-999, exception);
    }
}
