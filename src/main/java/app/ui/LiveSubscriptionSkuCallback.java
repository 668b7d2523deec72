/*
 * Receives the outcome of a subscription template and SKU request and turns it into an
 * UpdowngradeProductInfoModel set on the NextLiveData given at construction. onStart and
 * onTemplates do nothing, and a template-list error is only logged. A key change goes into the
 * shared SessionState's text field. onProducts and onFailure each set one model, using setValue
 * rather than postValue. Products from all groups are merged into one list, and an empty merge is
 * reported as an error.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.widget.NextLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webcast.api.sub.TemplateListData;

public final class LiveSubscriptionSkuCallback implements TemplateListCallback2 {
    public final NextLiveData<UpdowngradeProductInfoModel> $liveData;
    public final SessionState $validator;

    public LiveSubscriptionSkuCallback(NextLiveData<UpdowngradeProductInfoModel> liveData, SessionState sessionState) {
        this.$liveData = liveData;
        this.$validator = sessionState;
    }

    @Override
    public void onTemplates(long headerId, TemplateListData templates) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int errorCode, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("tpl list api failed, error code: ");
        sb.append(errorCode);
        Logger.log("SubPackageNative", sb.toString());
    }

    @Override
    public void onKeyChanged(String key) {
        // The key is stored in SessionState.text, the field that the other subscription callbacks
        // read back as a fallback key.
        this.$validator.text = key;
    }

    @Override
    public void onProducts(Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> data, ExtraCallbackData callback) {
        StringBuilder sb = new StringBuilder();
        sb.append("fetch sku success, fromCache = ");
        sb.append(callback.fromCache);
        Logger.log("SubPackageNative", sb.toString());
        // Groups are concatenated in map order and their keys are lost; for example, groups of 1
        // and 4 products give a 5-item list.
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> entry : data.entrySet()) {
            for (SubscriptionProductDetailWithTemplateInfo product : entry.getValue()) {
                arrayList.add(product);
            }
        }
        List list = (List) arrayList;
        if (list.size() > 0) {
            this.$liveData.setValue(new UpdowngradeProductInfoModel(arrayList, null, callback, null, false, false, 56));
            return;
        }
        // With no products at all, the empty list goes out with a DetailedErrorInfo of -1, -2, -1
        // and an empty message.
        this.$liveData.setValue(new UpdowngradeProductInfoModel(arrayList, new DetailedErrorInfo(-1, -2, -1, ""), callback, null, false, false, 56));
    }

    @Override
    public void onFailure(int statusCode, int errorCode, int detailCode, String errorMsg, ExtraCallbackData callback) {
        StringBuilder sb = new StringBuilder();
        sb.append("Query sku failed, error code: ");
        // The log shows the error and detail codes; the status code appears only in the error info
        // set below.
        sb.append(errorCode);
        sb.append('-');
        sb.append(detailCode);
        sb.append("; error message: ");
        sb.append(errorMsg);
        Logger.log("SubPackageNative", sb.toString());
        // Failure sets an empty list, with all three codes and the message kept in the
        // DetailedErrorInfo.
        this.$liveData.setValue(new UpdowngradeProductInfoModel(new ArrayList(), new DetailedErrorInfo(statusCode, errorCode, detailCode, errorMsg), callback, null, false, false, 56));
    }
}
