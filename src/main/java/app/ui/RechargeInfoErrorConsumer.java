/*
 * Error handler for the cross-arc user-info recharge: casts its argument to a Throwable and
 * reports it through TraceFactory with null as the second argument, inside trace markers.
 */
package app.ui;

public final class RechargeInfoErrorConsumer<T> implements Consumer2 {
    public static final RechargeInfoErrorConsumer INSTANCE = new RechargeInfoErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("MultiHostUserInfoRechargeHelper@439f.doRechargeUserInfoForCrossArc$2");
        Throwable th = (Throwable) o;
        // getClass() here only null-checks the companion object.
        LinkMicSessionApi.Companion.getClass();
        TraceFactory.reportError(th, null);
        TraceLogger.end("MultiHostUserInfoRechargeHelper@439f.doRechargeUserInfoForCrossArc$2");
    }
}
