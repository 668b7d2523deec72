/*
 * Builds the parameter map for a failed product query event from the key set passed to invoke. It
 * records the SKU list, the milliseconds since startTime, the fixed result code 211, an error
 * detail code and a message, then merges in the billing client's common event info.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FailureEventBuilder extends LambdaBase implements Function1 {

    public final ProductQuery action;

    public final long startTime;

    public final Throwable error;

    public final QueryProductDetailsTask query;

    public FailureEventBuilder(ProductQuery action, long start, Throwable throwable, QueryProductDetailsTask query) {
        super(1);
        this.action = action;
        this.startTime = start;
        this.error = throwable;
        this.query = query;
    }

    @Override
    public final Object invoke(Object resultModel) {
        QueryProductResultKeys model = (QueryProductResultKeys) resultModel;
        Pair[] params = new Pair[5];
        params[0] = new Pair(model.skuListKey, this.action.skus.toString());
        // Elapsed time is measured when invoke runs: a start of 1000 and a call at 1350 give 350.
        String timeCheck = String.valueOf(System.currentTimeMillis() - this.startTime);
        params[1] = new Pair(model.timeConsumingKey, timeCheck);
        params[2] = new Pair(model.resultCodeKey, "211");
        Throwable exception = this.error;
        // An ApiException supplies its own error code; any other throwable is reported with detail
        // code -1.
        Object errorCode = exception instanceof ApiException ? ((ApiException) exception).getErrorCode() : "-1";
        params[3] = new Pair(model.resultDetailCodeKey, errorCode.toString());
        Throwable exception2 = this.error;
        String message;
        // The ApiException message is preferred; otherwise, or when it is null, the throwable's
        // own message is used, which can still be null.
        if (!(exception2 instanceof ApiException) || (message = ((ApiException) exception2).getErrorMessage()) == null) {
            message = this.error.getMessage();
        }
        params[4] = new Pair(model.resultMessageKey, message);
        Map resultMap = MapUtilsKt.plus(MapUtilsKt.mapOfPairs(params), this.query.billingClient.getCommonEventInfo());

        return resultMap;
    }
}
