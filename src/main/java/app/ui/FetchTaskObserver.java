package app.ui;

public final class FetchTaskObserver extends ApiCallback {
    public final Object tag;
    public final FetchTaskCallback callback;

    public FetchTaskObserver(final Object tag, final FetchTaskCallback callback) {
        super(2, tag);
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final void onCancel(final Object tag, final CancelEvent2 msg, final int _rid, final int total) {
        Logger26.log(
                "pcs_payment_log",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FetchTaskCallback onCancel: tag=").append(tag)));
    }

    @Override
    public final void onStart(final Object tag, final TaskContext3 container) {
        Logger26.log(
                "pcs_payment_log",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FetchTaskCallback onStart:  tag=").append(tag)));
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public final void onSuccess(final Object tag, final Object successValue, final boolean isLast, final int index, final int total) {
        Logger26.log(
                "pcs_payment_log",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FetchTaskCallback onSuccess:  tag=").append(tag)));
        // A success value that is not a TaskContext3, or one holding no ContractSuccess, gives
        // null, and onSuccess is still called with that null.
        final ContractSuccess result = successValue instanceof TaskContext3 ?
                (ContractSuccess) ResultFinder2.findInstance((TaskContext3) successValue, ContractSuccess.class) :
                null;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public final void onFailure(final Object tag, final ErrorCode10 msg, final int _rid, final int total) {
        Logger26.log(
                "pcs_payment_log",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FetchTaskCallback onFailed:  tag=").append(tag)));
        if (callback != null) {
            final Throwable t = msg.getT();
            // A throwable of any other type, or none at all, reaches onError as null.
            callback.onError(t instanceof FetchError2 ? (FetchError2) t : null);
        }
    }
}
