/*
 * Bundles an order result, pay order, pay dialog and request details into a zero-argument Kotlin
 * function whose invoke hands them to PayResultHandler.handlePayResult. The action passed along is
 * taken from the material collection info rather than supplied directly. All fields are fixed at
 * construction and only read in invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.MaterialCollectionInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.NewPayInfo;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayInvokeTask extends Lambda implements Function0 {
    public final MaterialCollectionInfo materialCollectionInfo;
    public final NewPayInfo newPayInfo;
    public final OrderResult orderResult;
    public final PayDialog payDialog;
    public final PayOrder payContext;
    public final String payRequestId;
    public final String callerSource;
    public final Object extraData;
    public final Object extraInfo;
    public final String extraText;
    public final boolean isPrePay;
    public final boolean isRetry;
    public final long startTime;
    public final BooleanRef completionFlag;
    public final String sessionId;
    public final String channelCode;

    /**
     * The material collection info and start time come first here, while invoke passes the derived
     * action and the start time as the last two arguments.
     */
    public PayInvokeTask(MaterialCollectionInfo materialCollectionInfo, long j, OrderResult orderResult, PayOrder payOrder, String str, boolean isRetry, boolean isPrePay, String str2, PayDialog payDialog, BooleanRef completionFlag, NewPayInfo newPayInfo, String sessionId, String channelCode, Object obj, String extraText, Object obj2) {
        super(0);
        this.materialCollectionInfo = materialCollectionInfo;
        this.startTime = j;
        this.orderResult = orderResult;
        this.payContext = payOrder;
        this.payRequestId = str;
        this.isRetry = isRetry;
        this.isPrePay = isPrePay;
        this.callerSource = str2;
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
        // A missing materialCollectionInfo or action gives a null action, which stays null through
        // the next line.
        String action = this.materialCollectionInfo != null ? this.materialCollectionInfo.action : null;
        // Locale.ROOT lower-casing does not depend on the device language, e.g. "Verify" becomes
        // "verify".
        PayResultHandler.handlePayResult(this.orderResult, this.payContext, this.payRequestId, this.isRetry, this.isPrePay, this.callerSource, this.payDialog, this.completionFlag, this.newPayInfo, this.sessionId, this.channelCode, this.extraData, this.extraText, this.extraInfo, action != null ? action.toLowerCase(Locale.ROOT) : null, this.startTime);
        return Unit.INSTANCE;
    }
}
