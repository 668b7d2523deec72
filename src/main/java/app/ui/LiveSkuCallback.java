/*
 * Receives the outcome of a PGC template and SKU request and turns it into a
 * PgcUpdowngradeProductInfoModel posted on the NextLiveData given at construction. onStart and
 * onTemplates do nothing, and a template-list error is only logged. A key change is written into
 * the shared PackageValidator. onSuccess and onFailure each post one model, so observers get
 * exactly one update per finished request. onSuccess flattens every product group into one list,
 * and a result with no products is reported as an error, not as an empty success.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.widget.NextLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class LiveSkuCallback implements TemplateListCallback {
    public final NextLiveData<PgcUpdowngradeProductInfoModel> $liveData;
    public final PackageValidator $validator;

    public LiveSkuCallback(NextLiveData<PgcUpdowngradeProductInfoModel> liveData, PackageValidator validator) {
        this.$liveData = liveData;
        this.$validator = validator;
    }

    @Override
    public void onTemplates(long headerId, PGCTemplateListData templates) {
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
        // Writes into the validator instance the caller passed in, so anyone holding that same
        // object reads the new key.
        this.$validator.key = key;
    }

    @Override
    public void onSuccess(Map<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> data, PgcCallback pgcCallback) {
        StringBuilder sb = new StringBuilder();
        sb.append("fetch sku success, fromCache = ");
        sb.append(pgcCallback.fromCache);
        Logger.log("SubPackageNative", sb.toString());
        // Groups are joined in the map's iteration order and their keys are dropped; for example,
        // groups of 2 and 3 products give one list of 5.
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> entry : data.entrySet()) {
            for (PGCSubscriptionProductDetailWithTemplateInfo product : entry.getValue()) {
                arrayList.add(product);
            }
        }
        List list = (List) arrayList;
        if (list.size() > 0) {
            this.$liveData.postValue(new PgcUpdowngradeProductInfoModel(arrayList, null, pgcCallback, null, false, false, 56));
            return;
        }
        // An empty map, or groups that are all empty, reaches here and sends the empty list with
        // error codes -1 and -2 and an empty message.
        this.$liveData.postValue(new PgcUpdowngradeProductInfoModel(arrayList, new ErrorInfo10(-1, -2, ""), pgcCallback, null, false, false, 56));
    }

    @Override
    public void onFailure(int statusCode, int errorCode, String errorMsg, PgcCallback pgcCallback) {
        StringBuilder sb = new StringBuilder();
        sb.append("Query sku failed, error code: ");
        sb.append(statusCode);
        sb.append('-');
        sb.append(errorCode);
        sb.append("; error message: ");
        sb.append(errorMsg);
        Logger.log("SubPackageNative", sb.toString());
        // A failed query posts a fresh empty list, and the status code, error code and message go
        // into the error info.
        this.$liveData.postValue(new PgcUpdowngradeProductInfoModel(new ArrayList(), new ErrorInfo10(statusCode, errorCode, errorMsg), pgcCallback, null, false, false, 56));
    }
}
