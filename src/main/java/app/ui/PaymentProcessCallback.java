/*
 * Consumer run with a Throwable, or null, for a scheduled payment job: inside a trace section it
 * calls showToast(null) and tracks the job with its elapsed time, the error message if any, and a
 * copy of the helper's tags.
 */
package app.ui;

import java.util.List;

public final class PaymentProcessCallback<T> implements ValueConsumer {
    public final PayHelper payHelper;
    public final long startTime;
    public final String jobName;

    public PaymentProcessCallback(PayHelper helper, long start, String name) {
        payHelper = helper;
        startTime = start;
        jobName = name;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PayHelper@ece4.schedulePaymentProcess$job$3");
        Throwable error = (Throwable) obj;
        payHelper.showToast(null);
        // startTime must be on the System.currentTimeMillis clock; start 1000 and now 1350 report
        // 350 ms.
        long elapsedMillis = System.currentTimeMillis() - startTime;
        List<String> tagList = payHelper.tagList;
        PaymentTracker.track(0L, elapsedMillis, jobName, error != null ? error.getMessage() : null, "-1", null, null, null, tagList != null ? ListUtils.copyList(tagList) : null, false);
        TraceLogger.end("PayHelper@ece4.schedulePaymentProcess$job$3");
    }
}
