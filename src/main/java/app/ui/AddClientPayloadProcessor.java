/*
 * Builds, for each product detail in a list, a copy whose client payload is an encoded request
 * string, keeping the list's size and order. The payload is the Base64 of UTF-8 JSON holding a
 * client_param JSON string, the app's short version and a fixed client version, followed by ".1".
 * A JSON failure while building either string leaves that string empty instead of dropping the
 * product.
 */
package app.ui;

import android.os.Build;

import com.bytedance.iap.core.model.IAPProductDetail;
import com.bytedance.iap.core.model.IAPProductPrice;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddClientPayloadProcessor implements Action10 {
    public final ClientInfoProvider2 clientInfoProvider;
    public final ChannelIdProvider channelIdProvider;

    public AddClientPayloadProcessor(ClientInfoProvider2 clientInfoProvider2, ChannelIdProvider channelIdProvider2) {
        this.clientInfoProvider = clientInfoProvider2;
        this.channelIdProvider = channelIdProvider2;
    }

    @Override
    public final Object perform(Object obj, Continuation continuation) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList<>(CollectionUtils2.capacityFor(list, 10));
        for (IAPProductDetail iAPProductDetail : (List<IAPProductDetail>) list) {
            String clientParam = "";
            try {
                JSONObject paramObject = new JSONObject();
                ProductType productType = iAPProductDetail.productType;
                // Only INAPP and SUBSCRIPTION are handled; other types throw
                // NoWhenBranchException, and a null type throws NullPointerException, which
                // escapes the catch and ends the whole call.
                switch (productType) {
                    case INAPP:
                        paramObject.put("product_id", iAPProductDetail.productId);
                        break;
                    case SUBSCRIPTION:
                        paramObject.put("product_id", iAPProductDetail.productId);
                        // org.json removes a key that is put with null, so offer fields that are
                        // null are left out of client_param.
                        paramObject.put("offer_id_token", iAPProductDetail.offerIdToken);
                        paramObject.put("base_plan_id", iAPProductDetail.basePlanId);
                        paramObject.put("offer_id", iAPProductDetail.offerId);
                        // When the channel map has the product id, its single value is wrapped in
                        // a one-element array; for example, p1 mapped to c9 adds
                        // channel_purchase_ids [c9].
                        if (channelIdProvider.getChannelPurchaseIds().containsKey(iAPProductDetail.productId)) {
                            JSONArray purchaseIds = new JSONArray();
                            purchaseIds.put(channelIdProvider.getChannelPurchaseIds().get(iAPProductDetail.productId));
                            paramObject.put("channel_purchase_ids", purchaseIds);
                        }
                        break;
                    default:
                        throw new NoWhenBranchException();
                }
                // Example: an INAPP product p1 gives {"product_id":"p1"}. On a JSONException,
                // clientParam stays empty and is still wrapped below.
                clientParam = ViewUtils5.toJsonString(paramObject);
            } catch (JSONException e) {
                // the client param stays empty
            }
            JSONObject payloadObject = new JSONObject();
            String clientPayload = "";
            try {
                payloadObject.put("client_param", clientParam);
                payloadObject.put("app_version", clientInfoProvider.getShortVersionCode());
                payloadObject.put("client_version", "iapOpaqueV1");
                byte[] bytes = ViewUtils5.toJsonString(payloadObject).getBytes(StandardCharsets.UTF_8);
                // Flag 2 is NO_WRAP, so devices below API 26 get the same single-line standard
                // Base64 as java.util.Base64.
                String encoded = Build.VERSION.SDK_INT >= 26 ? Base64.getEncoder().encodeToString(bytes)
                        : android.util.Base64.encodeToString(bytes, 2);
                // The result looks like <base64>.1. Any exception here, including one from the
                // provider, leaves the payload empty.
                clientPayload = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(encoded).append(".1"));
            } catch (Exception e) {
                // the client payload stays empty
            }
            // Every other field is copied unchanged into a new object, so only the client payload
            // differs from the input.
            String productId = iAPProductDetail.productId;
            String requestProductId = iAPProductDetail.requestProductId;
            ProductType productType = iAPProductDetail.productType;
            String title = iAPProductDetail.title;
            String description = iAPProductDetail.description;
            String displayName = iAPProductDetail.name;
            List<IAPProductPrice> prices = iAPProductDetail.prices;
            String offerId = iAPProductDetail.offerId;
            String offerIdToken = iAPProductDetail.offerIdToken;
            String basePlanId = iAPProductDetail.basePlanId;
            arrayList.add(new IAPProductDetail(productId, requestProductId, productType, title, description, displayName, clientPayload, prices, offerId, offerIdToken, basePlanId));
        }
        return arrayList;
    }

    @Override
    public final String getName() {
        return "add_client_payload";
    }
}
