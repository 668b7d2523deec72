/*
 * Receives the outcome of a PGC subscription product fetch and reports it to a bridge
 * CompletionBlock as a PayResultModel. onProducts wraps every product in a PgcProductResult,
 * grouped under its original key. It completes the callback with status 1 and stores the raw map
 * in the static IapSubscriptionMethod2.lastProducts. onFailure builds a model with no SKU data and
 * calls the callback's failure path. The remaining listener methods are no-ops.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcSubscriptionResultCallback implements PgcSource {
    public final CompletionBlock<PayResultModel> callback;
    public final IapSubscriptionMethod2 method;

    public PgcSubscriptionResultCallback(IapSubscriptionMethod2 iapMethod, CompletionBlock<PayResultModel> cb) {
        method = iapMethod;
        callback = cb;
    }

    /**
     * Ignored, so progress errors never reach the bridge callback; only onProducts and onFailure
     * do.
     */
    @Override
    public void onError(int progress, String e) {
    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onProducts(Map<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> products,
                           PgcExtraCallbackData data) {

        // LinkedHashMap keeps keys in the iteration order of the incoming map, so {"monthly": [a,
        // b]} becomes {"monthly": [PgcProductResult(a), PgcProductResult(b)]}.
        Map<String, Object> skuMap = new LinkedHashMap(MapsKt.mapCapacity(products.size()));
        for (Map.Entry<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> entry : products.entrySet()) {
            String key = entry.getKey();
            List<PGCSubscriptionProductDetailWithTemplateInfo> productList = entry.getValue();
            // Presized from the product list, with 10 passed as the fallback size.
            List<Object> wrapList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(productList, 10));
            for (PGCSubscriptionProductDetailWithTemplateInfo item : productList) {
                wrapList.add(new PgcProductResult(item));
            }
            skuMap.put(key, wrapList);
        }

        // The model instance is created through ModelFactory from the interface type, with null as
        // the second argument.
        PayResultModel result = (PayResultModel) ModelFactory.create(PayResultModel.class, null);
        // Status 1 is paired with the "success" message, and an empty packageId is set rather than
        // null.
        result.setPayStatus(1);
        result.setGetSkuResponse(skuMap);
        result.setPackageId("");
        result.setPayMessage("success");

        try {
            // An exception thrown while completing is reported and swallowed, so the assignment
            // below still runs.
            BridgeCallbacks.complete(callback, result);
        } catch (Exception exc) {
            ViewUtils5.reportError(exc);
        }

        // Shared static state: each successful fetch overwrites the previous product map, storing
        // the raw products rather than the wrapped skuMap.
        IapSubscriptionMethod2.lastProducts = products;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onTemplates(long timestamp, PGCTemplateListData updateFeed) {
    }

    @Override
    public void onFailure(int code, int errorCode, String msg,
                          PgcExtraCallbackData data) {

        PayResultModel result = (PayResultModel) ModelFactory.create(PayResultModel.class, null);
        // The status comes from the model's own detail code, which nothing in this method sets
        // beforehand.
        result.setPayStatus(result.getDetailCode());
        result.setGetSkuResponse(null);
        result.setPackageId("");
        // An empty failure message is replaced by the q00 string resource. A null msg throws
        // NullPointerException here.
        String finalMsg = msg.length() == 0
                ? ResourceUtils4.getStringResource(R.string.q00)
                : msg;
        result.setPayMessage(finalMsg);
        // The callback gets the original msg, even when it is empty, while the model carries the
        // resolved text. The code parameter is not passed on.
        callback.onFailure(errorCode, msg, result);
    }
}
