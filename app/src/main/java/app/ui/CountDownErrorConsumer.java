/*
 * Logs a failed countdown together with the user id it was built with, inside trace begin and end
 * markers.
 */
package app.ui;

public final class CountDownErrorConsumer<T> implements Consumer2 {
    /**
     * Set once by the constructor so the log line shows whose countdown failed.
     */
    public final long uid;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MultiCoHostTimeOutManager@6eb6.startCountDown$3");
        LiveLogger.info("MultiCoHostTimeOut", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("startCountDown, uid = ").append(this.uid).append(", throwable = ").append(obj)));
        TraceLogger.end("MultiCoHostTimeOutManager@6eb6.startCountDown$3");
    }

    public CountDownErrorConsumer(long uid) {
        this.uid = uid;
    }
}
