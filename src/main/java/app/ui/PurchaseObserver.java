package app.ui;

public final class PurchaseObserver extends ApiCallback {

    public final Object tag;
    public final PurchaseCallback2 listener;

    public PurchaseObserver(final Object tag, final PurchaseCallback2 listener) {
        super(2, tag);
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public final void onStart(final Object tag, final TaskContext3 container) {
        Logger26.log(
                "pcs_payment_log",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PurchaseServiceObserver onStart:  tag=").append(tag)));
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public final void onSuccess(final Object tag, final Object successValue, final boolean isLast, final int index, final int total) {
        Logger26.log(
                "pcs_payment_log",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PurchaseServiceObserver onSuccess:  tag=").append(tag)));
        if (successValue instanceof TaskContext3) {
            final TaskContext3 container = (TaskContext3) successValue;
            // The check-order result is looked up but not used further.
            ResultFinder2.findInstance(container, CheckOrderResult.class);
        }
        if (listener != null) {
            // Success is reported whether or not the value was a TaskContext3.
            listener.onSuccess();
        }
    }

    @Override
    public final void onFailure(final Object tag, final ErrorCode10 msg, final int _rid, final int total) {
        Logger26.log(
                "pcs_payment_log",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PurchaseServiceObserver onFailed:  tag=").append(tag)));
        if (listener != null) {
            final Throwable t = msg.getT();
            // A throwable of any other type, or none, reaches onFailure as null.
            listener.onFailure(t instanceof PaymentFailure ? (PaymentFailure) t : null);
        }
    }

    @Override
    public final void onCancel(final Object tag, final CancelEvent2 msg, final int _rid, final int total) {
        Logger26.log(
                "pcs_payment_log",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PurchaseServiceObserver onCancel: tag=").append(tag)));
    }

}
