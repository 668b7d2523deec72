/*
 * Wraps another BannerDisplayCallback. On success it first hands the captured timestamp,
 * billboards and params to the widget's onBillboardsReceived, then passes success on; failures go
 * straight to the delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;

import java.util.List;
import java.util.Map;

public final class BillboardStatsCallback implements BannerDisplayCallback {

    public final BaseBillboardWidget reporter;
    public final List<ECBillboard> billboards;
    public final Map<String, Object> params;
    public final long timestamp;
    public final BannerDisplayCallback delegate;

    public BillboardStatsCallback(long timestamp, BaseBillboardWidget widget, BannerDisplayCallback callback, List billboards, Map params) {
        this.reporter = widget;
        this.billboards = billboards;
        this.params = params;
        this.timestamp = timestamp;
        this.delegate = callback;
    }

    @Override
    public void onFailure(String errorMsg) {
        this.delegate.onFailure(errorMsg);
    }

    @Override
    public void onSuccess() {
        // The widget call returns before the delegate runs, so an exception thrown there keeps
        // onSuccess from reaching the delegate.
        this.reporter.onBillboardsReceived(this.timestamp, this.billboards, this.params, false);
        this.delegate.onSuccess();
    }
}
