/*
 * Zero-argument lambda that reports a product-fetch failure to the session's template-list
 * callback. It builds the message with WalletErrorRouter.getErrorMessage from code -3 and the list
 * state's message. It then sets flagTwo on the callback data and calls onFailure with -3, the
 * fetch result's error code and that message.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackReportTask extends Lambda implements Function0 {
    public final PgcExtraCallbackData $callbackData;

    public final PgcTemplateListState $listState;

    public final PackageParams $sessionInfo;

    public final IapProductFetchResult $this_notifyFallbackFailure;

    public FallbackReportTask(IapProductFetchResult iapProductFetchResult, PgcTemplateListState pgcTemplateListState, PgcExtraCallbackData pgcExtraCallbackData, PackageParams packageParams) {
        super(0);
        this.$this_notifyFallbackFailure = iapProductFetchResult;
        this.$listState = pgcTemplateListState;
        this.$callbackData = pgcExtraCallbackData;
        this.$sessionInfo = packageParams;
    }

    @Override
    public final Object invoke() {
        List<AbsPaymentExceptionHandler2> handlers = WalletErrorRouter.handlers;
        IapError iapError = this.$this_notifyFallbackFailure.error;
        if (iapError != null) {
            IapErrorCode iapErrorCode = iapError.code;
            if (iapErrorCode != null) {
                iapErrorCode.getValue();
            }
        }
        String message = WalletErrorRouter.getErrorMessage(-3, this.$listState.message);
        // flagTwo is set before onFailure runs, so the callback receives data that is already
        // marked.
        this.$callbackData.flagTwo = true;
        // Precondition: the session's callback must be set, because it is dereferenced here
        // without a null check.
        PgcTemplateListCallback pgcTemplateListCallback = this.$sessionInfo.callback;
        IapError error = this.$this_notifyFallbackFailure.error;
        IapErrorCode code;
        int value2;
        // Example: an error whose code reports 5 passes 5; a null error or a null code passes 0.
        if (error != null && (code = error.code) != null) {
            value2 = code.getValue();
        } else {
            value2 = 0;
        }
        pgcTemplateListCallback.onFailure(-3, value2, message, this.$callbackData);
        return Unit.INSTANCE;
    }
}
