/*
 * Runnable that passes a billing result to the owner's connection callback, if one is set, with
 * null as the second argument. Throwables that the exception filter marks as ignorable are
 * swallowed, and all others propagate.
 */
package app.ui;

public final class ResultDispatchTask implements Runnable {
    public final BillingResult2 billingResult;
    public final BillingClientCore owner;

    public ResultDispatchTask(BillingClientCore billingClientCore, BillingResult2 billingResult2) {
        this.owner = billingClientCore;
        this.billingResult = billingResult2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("zzaq@8a88.run");
        try {
            if (this.owner.connectionHelper.callback != null) {
                this.owner.connectionHelper.callback.dispatchResult(this.billingResult, null);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("zzaq@8a88.run");
    }
}
