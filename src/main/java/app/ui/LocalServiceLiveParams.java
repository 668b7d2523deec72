/*
 * Builds tracking params for local-service live content on an aweme. buildLiveParams adds a live
 * flag when the live info reports 1. Then, only if shouldShowLiveProduct passes, it adds a
 * product-shown flag and the first live product's id. That check rules out ads, ad cards, awemes
 * with regular products and awemes without a non-empty live product list.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.ecom.data.Product;
import com.ss.android.ugc.aweme.search.model.LocalServiceLiveInfo;
import com.ss.android.ugc.aweme.search.model.LsLiveProductInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalServiceLiveParams {
    public static final int DEFAULT_FLAG = 0;

    public static Map buildLiveParams(Aweme aweme) {
        // LinkedHashMap keeps insertion order: live flag, then product flag, then product id.
        HashMap params = new LinkedHashMap();

        LocalServiceLiveInfo info = aweme.localServiceLiveInfo;
        Integer lsLive = info != null ? info.isLsLive() : null;
        // Missing live info or a null isLsLive falls back to DEFAULT_FLAG (0), so no live key is
        // added.
        int isLiveFlag = lsLive != null ? lsLive : DEFAULT_FLAG;
        if (isLiveFlag == 1) {
            params.put("is_local_service_live", "1");
        }

        if (shouldShowLiveProduct(aweme)) {
            params.put("is_local_service_live_product_show", "1");

            // Stays empty when no first product or id is found, yet the key is still written; a
            // first id of 42 gives "42".
            String productId = "";
            LocalServiceLiveInfo liveInfo = aweme.localServiceLiveInfo;
            if (liveInfo != null) {
                List<LsLiveProductInfo> products = liveInfo.getProductList();
                if (products != null) {
                    LsLiveProductInfo first = ListProtector.get(products, 0);
                    if (first != null) {
                        Long id = first.getProductId();
                        if (id != null) {
                            productId = id.toString();
                        }
                    }
                }
            }
            params.put("ttls_live_product_id", productId);
        }

        return MapUtilsKt.toMutableMap(params);
    }

    /**
     * Checks run in order and the first failing one returns false; for example, a non-ad aweme
     * with no regular products whose live info lists one product returns true.
     */
    public static boolean shouldShowLiveProduct(Aweme aweme) {
        if (aweme.isAd()) {
            return false;
        }
        if (AdUtils.isAdCard(aweme)) {
            return false;
        }
        List<Product> products = aweme.getProductsInfo();
        if (products != null && products.size() > 0) {
            return false;
        }
        LocalServiceLiveInfo liveInfo = aweme.localServiceLiveInfo;
        if (liveInfo == null) {
            return false;
        }
        List<LsLiveProductInfo> productList = liveInfo.getProductList();
        return productList != null && !productList.isEmpty();
    }
}
