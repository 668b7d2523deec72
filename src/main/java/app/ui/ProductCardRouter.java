/*
 * Turns product card data into router navigation and card show reports. openProductCard builds a
 * product page URL with tracking params and opens it, openSchema opens a raw schema, and
 * reportCardShow gathers the card model into a string map and notifies the offline e-commerce
 * service. Both open methods rethrow CancellationException and drop any other failure silently.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.CardViewInfo;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.EcFypContentCardConfigData;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ProductSelectInfo;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.settings.EcFypProductSelectCardFreqConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.ecommerce.debug.IEComOfflineService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ProductCardRouter {

    public static final ProductCardRouter INSTANCE = new ProductCardRouter();

    /**
     * Does nothing when the info is null or its schema is null or empty. A null aweme throws
     * inside the try and is swallowed, so no page opens.
     */
    public static void openProductCard(Context context, ProductSelectInfo productSelectinfo, Aweme aweme, int orderIndex) {
        String str;
        if (productSelectinfo != null) {
            try {
                String cardSchema = productSelectinfo.getCardSchema();
                if (cardSchema == null || cardSchema.length() == 0) {
                    return;
                }
                String url = ProductViewUtils.appendProductEnterContext(productSelectinfo.getProductId(), cardSchema, aweme.getAid());
                HashMap trackParamsMap = new LinkedHashMap();
                trackParamsMap.put("channel", "fyp_add_product");
                trackParamsMap.put("request_id", aweme.getRequestId());
                trackParamsMap.put("previous_page", "fyp_add_product_card");
                trackParamsMap.put("enter_from", "homepage_hot");
                trackParamsMap.put("source_page_type", "fyp_add_product_card");
                trackParamsMap.put("entrance_form", "detail_goods_card");
                trackParamsMap.put("product_source", "5");
                // item_order is one-based: orderIndex 0 becomes "1".
                trackParamsMap.put("item_order", String.valueOf(orderIndex + 1));
                Long productId = productSelectinfo.getProductId();
                // A null product id is recorded as an empty string.
                if (productId == null || (str = productId.toString()) == null) {
                    str = "";
                }
                trackParamsMap.put("product_id", str);
                trackParamsMap.put("entrance_info", ProductCardTracker.buildEntranceInfo(orderIndex, aweme, productSelectinfo.getProductId()));
                trackParamsMap.put("is_ad", "0");
                // E.g. request id "r1", product id 42 and orderIndex 0 give "r1_42_1". A null
                // product id appears as "null" here through string concatenation, unlike
                // product_id above.
                trackParamsMap.put("track_id", aweme.getRequestId() + '_' + productSelectinfo.getProductId() + '_' + (orderIndex + 1));
                // The track params are attached to the URL under the key trackParams before
                // routing.
                SmartRouter.buildRoute(context, ProductViewUtils.appendQueryParams(url, "trackParams", trackParamsMap)).open();
            } catch (CancellationException e) {
                // Cancellation is rethrown so it still reaches the caller; any other Throwable
                // ends the attempt silently.
                throw e;
            } catch (Throwable e) {
                // failures while opening the route are ignored
            }
        }
    }

    /**
     * A null or empty schema opens nothing.
     */
    public static void openSchema(Context context, String schema) {
        try {
            if (schema != null) {
                if (schema.length() != 0) {
                    SmartRouter.buildRoute(context, schema).open();
                }
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            // failures while opening the route are ignored
        }
    }

    /**
     * Collects the model into a map. card_type goes through String.valueOf, so a null type becomes
     * "null". Config, view info and AB params become JSON or null, and the frequency setting falls
     * back to DefaultFreqConfig.VALUE when the setting is null.
     */
    public static void reportCardShow(View view, ProductCardModel2 model) {
        ProductViewUtils productViewUtils = ProductViewUtils.INSTANCE;
        HashMap hashMap = new HashMap();
        hashMap.put("card_type", String.valueOf(model.cardType));
        EcFypContentCardConfigData cardConfigData = model.cardConfigData;
        hashMap.put("card_config_data", cardConfigData != null ? JsonUtils.toJson(cardConfigData) : null);
        CardViewInfo cardViewInfo = model.cardViewInfo;
        hashMap.put("card_view_info", cardViewInfo != null ? JsonUtils.toJson(cardViewInfo) : null);
        Map<String, ? extends Object> abParams = model.abParams;
        hashMap.put("ab_params", abParams != null ? JsonUtils.toJson(abParams) : null);
        hashMap.put("video_id", model.aweme.getAid());
        Object freqConfig = SettingsManager.getInstance().getValue("fyp_product_selection_config", EcFypProductSelectCardFreqConfig.class, DefaultFreqConfig.VALUE);
        hashMap.put("freq_setting", JsonUtils.toJson(freqConfig == null ? DefaultFreqConfig.VALUE : freqConfig));
        List<ProductSelectInfo> productSelectList = model.productSelectList;
        if (productSelectList != null) {
            int i = 0;
            // Each product is stored as JSON under "product_" plus its zero-based index, e.g.
            // product_0, product_1. The index check raises an overflow error if the counter wraps
            // negative.
            for (Object obj : productSelectList) {
                int i2 = i + 1;
                if (i < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                hashMap.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("product_").append(i)), JsonUtils.toJson(obj));
                i = i2;
            }
        }
        Map<String, ? extends Object> extraParams = model.extraParams;
        if (extraParams != null) {
            // Extra params are copied as toString values and merged last, so an extra key such as
            // card_type replaces the earlier entry of that name.
            HashMap linkedHashMap2 = new LinkedHashMap(MapCapacityUtils.mapCapacity(extraParams.size()));
            for (Map.Entry<String, ? extends Object> entry : extraParams.entrySet()) {
                linkedHashMap2.put(entry.getKey(), entry.getValue().toString());
            }
            hashMap.putAll(linkedHashMap2);
        }
        productViewUtils.getClass();
        // Notifies the offline e-commerce service that a card was shown.
        ServiceManager.get().getService(IEComOfflineService.class).onCardShow();
    }
}
