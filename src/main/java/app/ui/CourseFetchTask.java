/*
 * Queries course product details through a lazily created pay bridge. The query uses the app id
 * from the fetch data and the tags and message from the event log. FetchCallback5 receives the
 * outcome and reports it for this task.
 */
package app.ui;

import java.util.List;

public final class CourseFetchTask extends FetchDataTask<MerchantLogParams> {
    public final Lazy3 payBridge;

    public CourseFetchTask(PaymentStage paymentStage) {
        super(MerchantLogParams.class, paymentStage);
        this.payBridge = LazyFactory2.lazy(new IapServiceProvider());
    }

    @Override
    public void execute() {
        CourseEventLog courseEventLog = eventLog;
        BasePaymentParams merchantparams = fetchData;
        String str = "";
        String appId;
        // Missing fetch data or a missing app id falls back to an empty app id.
        if (merchantparams == null || (appId = merchantparams.appId) == null) {
            appId = "";
        }
        List<String> list;
        // A null log or null tags give an empty list, so the query never receives a null list.
        if (courseEventLog == null || (list = courseEventLog.tags) == null) {
            list = EmptyList2.INSTANCE;
        }

        if (courseEventLog != null && courseEventLog.message != null) {
            str = courseEventLog.message;
        }
        ProductQuery2 productQuery = new ProductQuery2(appId, list, str);

        FetchCallback5 fetchCallback = new FetchCallback5(this);

        PayBridge payBridge = (PayBridge) this.payBridge.getValue();
        payBridge.onAction(fetchCallback, productQuery);
    }
}
