package app.ui;

public abstract class AttachableHandler extends BaseTask5 {

    public final RequestKey2 context;
    public EventSender7 sender;

    public AttachableHandler(PaymentStage context) {
        this.context = context;
    }

    public abstract void onBind(final TaskContext3 container);

    @Override
    public final void attach(final TaskContext3 container, final PipelineCallback2 callback) {
        // The sender is created before onBind runs, so subclasses can already send events from
        // inside onBind.
        this.sender = new EventSender7(callback);
        onBind(container);
    }
}
