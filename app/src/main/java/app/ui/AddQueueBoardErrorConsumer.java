/*
 * Shows the failing throwable's message as a toast inside a trace section; the shared INSTANCE
 * holds no state, so one object serves every call.
 */
package app.ui;

public final class AddQueueBoardErrorConsumer<T> implements Consumer2 {
    public static final AddQueueBoardErrorConsumer INSTANCE = new AddQueueBoardErrorConsumer();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("QueueBoardPresent@5aad.addQueueBoard$2");
        ToastUtils.showToast(((Throwable) throwable).getMessage());
        TraceLogger.end("QueueBoardPresent@5aad.addQueueBoard$2");
    }
}
