/*
 * Action that turns a failed order step into a finish-order-failed report and then rethrows the
 * original error, so it never returns normally. The input pairs an (error, order) pair with
 * billing failure info. The order state and the error type are each mapped to a string code, and a
 * lazy builder assembles the event map from these, the order's own map and the channel's common
 * event info.
 */
package app.ui;

import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ReportOrderFailAction implements Action {
    public final IapConfig config;
    public final IapChannel productProvider;

    public ReportOrderFailAction(IapChannel iapChannel, IapConfig iapConfig) {
        this.productProvider = iapChannel;
        this.config = iapConfig;
    }

    @Override
    public String getName() {
        return "report_order_fail";
    }

    @Override
    public Object perform(Object obj, CoroutineContinuation continuation) {
        // Expected shape: Pair(Pair(error, order), failInfo); any other shape fails the casts with
        // ClassCastException.
        Pair pair = (Pair) obj;
        final Exception error = (Exception) ((Pair) pair.getFirst()).getFirst();
        final BillingException failInfo = (BillingException) pair.getSecond();
        final IapOrder order = (IapOrder) ((Pair) pair.getFirst()).getSecond();
        final String status_code;
        // Only CREATED, PURCHASED and UPLOADED get a status code; the later states report null
        // under the state key.
        switch (order.state) {
            case CREATED:
                status_code = "203";
                break;
            case PURCHASED:
                status_code = "205";
                break;
            case UPLOADED:
                status_code = "204";
                break;
            case CANCELLED:
            case PENDING:
            case VERIFIED:
            case CONSUMED:
                status_code = null;
                break;
            default:
                throw new NoBranchMatchedException();
        }
        // Checked in this order, and the first match wins: API and wallet errors give their own
        // code, timeouts 2035, network errors 2030, and anything else an empty string.
        final String str = error instanceof ApiException7 ? String.valueOf(((ApiException7) error).getErrorCode()) : error instanceof WalletServiceException ? String.valueOf(((WalletServiceException) error).getErrorCode()) : error instanceof PaymentTimeoutException ? "2035" : error instanceof PaymentNetworkException ? "2030" : "";
        this.config.getResultCallback().onResult(new EventEntry(FinishOrderFailedEvent.INSTANCE, new Function1<FailEventKeys, Map<String, String>>() {
            @Override
            public Map<String, String> invoke(FailEventKeys failEventKeys) {
                // Runs when the callback invokes it, so the times are read then; the duration is
                // now minus the order's start time, e.g. 5000 - 3200 = 1800. A null error message
                // is replaced by text naming the error class.
                return MapUtilsKt.plus(MapUtilsKt.plus(MapUtilsKt.mapOfPairs(new Pair(failEventKeys.timeKey, String.valueOf(ReportOrderFailAction.this.config.currentTimeMillis())), new Pair(failEventKeys.durationKey, String.valueOf(ReportOrderFailAction.this.config.currentTimeMillis() - order.timeTracking.startTime)), new Pair(failEventKeys.messageKey, error.getMessage() == null ? StringBuilderPool.release(StringBuilderPool.obtain().append("error but no message ").append(error.getClass().getName())) : error.getMessage()), new Pair(failEventKeys.errorCodeKey, String.valueOf(failInfo.getCode())), new Pair(failEventKeys.errorMessageKey, failInfo.getMessage()), new Pair(failEventKeys.stateKey, status_code), new Pair(failEventKeys.detailCodeKey, str)), order.toEventMap()), ReportOrderFailAction.this.productProvider.getCommonEventInfo());
            }
        }));
        // Reporting does not swallow the failure, so the caller still sees the original exception.
        throw rethrow(error);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
