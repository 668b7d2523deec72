/*
 * The error consumer for fetching the email subscribe status. Inside a trace section it casts the
 * object to a Throwable and logs its message under the PopupInfoServiceImpl tag through
 * PopupTracer.
 */
package app.ui;

public final class EdmSubscribeStatusErrorConsumer<T> implements Consumer2 {
    public final static EdmSubscribeStatusErrorConsumer INSTANCE = new EdmSubscribeStatusErrorConsumer();

    @Override
    public final void accept(Object object) {
        TraceSection.begin("PopupInfoServiceImpl@d3fe.fetchEdmSubscribeStatus$2");
        Throwable error = (Throwable) object;
        PopupTracer.logError("PopupInfoServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("fetchEdmSubscribeStatus() - error: ").append(error.getMessage())));
        TraceSection.end("PopupInfoServiceImpl@d3fe.fetchEdmSubscribeStatus$2");
    }
}
