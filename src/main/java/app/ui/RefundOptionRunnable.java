/*
 * Applies a chosen refund option to the refund cashier when posted to run. The action button is
 * enabled only when the option text is non-empty, and the option's id and text are then written
 * onto the assem.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierAssem;

public final class RefundOptionRunnable implements Runnable {
    public final RefundCashierAssem cashierAssem;
    public final String optionText;
    public final String optionId;

    @Override
    public final void run() {
        TraceSection.begin("RefundCashierAssem@d6e8.onRefundOptionUpdated$1");
        try {
            TuxButton tuxButton = cashierAssem.getActionButton();
            boolean isNotEmpty = StringUtils13.isNotEmpty(optionText);
            tuxButton.setEnabled(isNotEmpty);
            cashierAssem.optionId = optionId;
            cashierAssem.optionText = optionText;
        } catch (Throwable th) {
            // Throwables the filter marks as ignorable are swallowed so the trace section still
            // ends; all others propagate.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("RefundCashierAssem@d6e8.onRefundOptionUpdated$1");
    }

    public RefundOptionRunnable(RefundCashierAssem refundCashierAssem, String text, String id) {
        cashierAssem = refundCashierAssem;
        optionText = text;
        optionId = id;
    }
}
