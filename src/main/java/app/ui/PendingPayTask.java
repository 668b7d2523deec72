/*
 * Zero-argument function that, when invoked, reports a pending payment through PayReporter and
 * then tells the pay dialog the result is PENDING.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingPayTask extends Lambda implements Function0 {
    public final PayDialog payDialog;
    public final PayOrder payContext;
    public final Context context;
    public final String bizId;
    public final List<String> pendingPayFields;
    public final String orderId;
    public final String sessionId;

    public PendingPayTask(PayDialog payDialog, String sessionId, PayOrder payOrder, String orderId, String bizId, List<String> list, Context context) {
        super(0);
        this.payDialog = payDialog;
        this.sessionId = sessionId;
        this.payContext = payOrder;
        this.orderId = orderId;
        this.bizId = bizId;
        this.pendingPayFields = list;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Reporting runs first and happens even when no dialog is attached.
        PayReporter.reportPending(this.sessionId, this.payContext, this.orderId, this.bizId, this.pendingPayFields, this.context);
        PayDialog payDialog = this.payDialog;
        if (payDialog != null) {
            // Only the result is given; the five remaining arguments are null.
            payDialog.onPayResult(PayResult.PENDING, null, null, null, null, null);
        }
        return Unit.INSTANCE;
    }
}
