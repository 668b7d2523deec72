/*
 * Runnable singleton that calls PaymentSwitchPollManager.poll(null) between a begin and an end
 * trace under one fixed tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentSwitchPollManager;

public final class PaymentPollRunnable implements Runnable {

    public static final PaymentPollRunnable INSTANCE = new PaymentPollRunnable();

    @Override
    public final void run() {
        String traceTag = "ECRouterInterceptor@1a38.onInterceptRoute$23$1$1";
        TraceLogger.beginTrace(traceTag);
        try {
            PaymentSwitchPollManager.poll(null);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter.shouldIgnore accepts are swallowed and tracing ends
            // normally. Any other throwable is rethrown, so the method leaves before endTrace.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.endTrace(traceTag);
    }
}
