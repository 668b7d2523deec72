/*
 * Caches each product pack from a single product-info response under its own productId, tagged
 * with the PREFETCH_PART strategy, inside one trace section. A null response body or pack list
 * leaves only the trace calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductInfoPackData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

import java.util.ArrayList;
import java.util.List;

public final class PrefetchProductListConsumer<T> implements Consumer2 {
    public static final PrefetchProductListConsumer INSTANCE = new PrefetchProductListConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ECommerceService@4fed.prefetchSkuBatch$1$5");
        // Unlike the batch consumers, the body here is one ProductInfoPackData, not a map keyed by
        // sku id.
        ProductInfoPackData data = (ProductInfoPackData)((Response)obj).data;
        if (data != null) {
            List<ProductPackStruct> packs = data.productionInfoPack;
            if (packs != null) {
                ArrayList results = new ArrayList(CollectionUtils2.collectionSizeOrDefault(packs, 10));
                for (ProductPackStruct pack : packs) {
                    String productId = pack.productId;
                    Object data2;
                    // Packs without a productId are not cached, since there is no key to store
                    // them under.
                    if (productId != null) {
                        Object collector = ProductPackCacheHelper.cacheScope;
                        ProductPackCacheHelper.cachePack(productId, pack, CacheStrategy5.PREFETCH_PART, null);
                        data2 = productId;
                    } else {
                        data2 = null;
                    }
                    results.add(data2);
                }
            }
        }
        TraceLogger.end("ECommerceService@4fed.prefetchSkuBatch$1$5");
    }
}
