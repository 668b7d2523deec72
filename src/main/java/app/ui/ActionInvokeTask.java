/*
 * Bundles an order result, pay order, pay dialog and request details into a zero-argument Kotlin
 * function whose invoke forwards them all to PayResultHandler.handlePayResult. Every field is set
 * once in the constructor and only read in invoke, so the work can be queued and run later without
 * further input.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.NewPayInfo;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvokeTask extends Lambda implements Function0 {
    public final String actionName;
    public final String callerSource;
    public final Object extraData;
    public final Object extraInfo;
    public final String extraText;
    public final boolean isPrePay;
    public final boolean isRetry;
    public final long startTime;
    public final NewPayInfo newPayInfo;
    public final String payRequestId;
    public final PayDialog payDialog;
    public final BooleanRef completionFlag;
    public final OrderResult orderResult;
    public final PayOrder payContext;
    public final String sessionId;
    public final String channelCode;

    /**
     * Takes the action name and start time first, while invoke passes them last, after the order
     * result and the other captured values.
     */
    public ActionInvokeTask(String actionName, long j, OrderResult orderResult, PayOrder payOrder, String payRequestId, boolean isRetry, boolean isPrePay, String str, PayDialog payDialog, BooleanRef completionFlag, NewPayInfo newPayInfo, String sessionId, String channelCode, Object obj, String extraText, Object obj2) {
        super(0);
        this.actionName = actionName;
        this.startTime = j;
        this.orderResult = orderResult;
        this.payContext = payOrder;
        this.payRequestId = payRequestId;
        this.isRetry = isRetry;
        this.isPrePay = isPrePay;
        this.callerSource = str;
        this.payDialog = payDialog;
        this.completionFlag = completionFlag;
        this.newPayInfo = newPayInfo;
        this.sessionId = sessionId;
        this.channelCode = channelCode;
        this.extraData = obj;
        this.extraText = extraText;
        this.extraInfo = obj2;
    }

    @Override
    public final Object invoke() {
        // Lower-casing under Locale.ROOT gives the same result whatever the device language, e.g.
        // "Verify" becomes "verify"; a null actionName is passed on as null instead of throwing.
        PayResultHandler.handlePayResult(this.orderResult, this.payContext, this.payRequestId, this.isRetry, this.isPrePay, this.callerSource, this.payDialog, this.completionFlag, this.newPayInfo, this.sessionId, this.channelCode, this.extraData, this.extraText, this.extraInfo, this.actionName != null ? this.actionName.toLowerCase(Locale.ROOT) : null, this.startTime);
        return Unit.INSTANCE;
    }
}
