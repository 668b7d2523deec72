/*
 * Singleton error consumer that handles a received throwable inside a named trace span; only
 * ApiException4 instances get any further handling.
 */
package app.ui;

public final class RechargeNotificationErrorConsumer<T> implements Consumer2 {
    public static final RechargeNotificationErrorConsumer INSTANCE = new RechargeNotificationErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BaseRechargeViewModel@dbdb.loadNotification$2");
        // The argument must be a Throwable or null; any other type throws ClassCastException.
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof ApiException4) {
            ((ApiException4) throwable).getErrorCode();
        }
        TraceLogger.end("BaseRechargeViewModel@dbdb.loadNotification$2");
    }
}
