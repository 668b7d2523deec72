/*
 * Receives the product query result for a CourseFetchTask and turns it into a logged event. On
 * success it wraps the product details in ContractSuccess and posts that on the task's event bus.
 * On failure it wraps the purchase info in GpProductFetchError and dispatches it. In both cases
 * the event's log map first gets the task's request params keyed by the task context, and nothing
 * is sent if the task has no event sender.
 */
package app.ui;

import java.util.Map;

public final class FetchCallback5 implements IapRequest {
    public final CourseFetchTask task;

    public FetchCallback5(CourseFetchTask courseFetchTask) {
        this.task = courseFetchTask;
    }

    @Override
    public void onResult(ProductDetailInfo productDetailInfo) {
        ContractSuccess contractSuccess = new ContractSuccess(productDetailInfo);
        CourseFetchTask courseFetchTask = this.task;
        Map<String, String> logMap = contractSuccess.logMap;
        MerchantLogParams merchantParams = courseFetchTask.fetchData;
        if (merchantParams != null) {
            // getRequestParams merges the payment report fields, the store and id params,
            // merchant_id and relation_type.
            logMap.putAll(merchantParams.getRequestParams(courseFetchTask.context));
        } else {
            // Without fetch data, the log map keeps only the event's own entries.
            logMap.putAll(MapUtilsKt.emptyMap());
        }
        EventSender7 eventSender = this.task.eventSender;
        if (eventSender != null) {
            // Success is posted on the bus, whereas the failure path below uses dispatch.
            eventSender.bus.post(contractSuccess, false);
        }
    }

    @Override
    public void onFailure(BasePurchaseInfo basePurchaseInfo) {
        GpProductFetchError gpProductFetchError = new GpProductFetchError(basePurchaseInfo, null, null);
        CourseFetchTask courseFetchTask = this.task;
        Map<String, String> logMap = gpProductFetchError.getLogMap();

        MerchantLogParams merchantParams = courseFetchTask.fetchData;
        if (merchantParams != null) {
            logMap.putAll(merchantParams.getRequestParams(courseFetchTask.context));
        } else {
            logMap.putAll(MapUtilsKt.emptyMap());
        }
        EventSender7 eventSender = this.task.eventSender;
        if (eventSender != null) {
            eventSender.dispatch(gpProductFetchError);
        }
    }
}
