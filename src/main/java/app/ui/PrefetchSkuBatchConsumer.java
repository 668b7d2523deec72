/*
 * Walks a batch response keyed by sku id, parses each entry's godaProtocol payload with the legacy
 * parser, and caches the first product pack of each result under that sku id with the
 * PREFETCH_PART strategy. The whole pass is wrapped in one trace section.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBatchResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPResponse;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductInfoPackData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

import java.util.List;
import java.util.Map;

public final class PrefetchSkuBatchConsumer<T> implements Consumer2 {
    public static final PrefetchSkuBatchConsumer INSTANCE = new PrefetchSkuBatchConsumer<>();

    @Override
    public final void accept(Object obj) {
        String skuId;
        TraceLogger.begin("ECommerceService@4fed.prefetchSkuBatch$1$3");
        PDPBatchResponseData data = (PDPBatchResponseData)((Response)obj).data;
        if (data != null) {
            Map<String, PDPResponse> pdpResponses = data.pdpResponses;
            if (pdpResponses != null) {
                for (Map.Entry<String, PDPResponse> entry : pdpResponses.entrySet()) {
                    // The cache key is the map key, not the pack's productId as in the
                    // single-response consumer.
                    skuId = entry.getKey();
                    ProductInfoPackData packData = GodaDataParser.parseProductInfo(entry.getValue().godaProtocol);
                    // Each missing level (no parse result, no pack list, no first pack) skips just
                    // that entry, so one bad payload does not stop the rest.
                    if (packData == null) continue;
                    List<ProductPackStruct> packs = packData.productionInfoPack;
                    if (packs == null) continue;
                    ProductPackStruct pack = ListProtector.get(packs, 0);
                    if (pack == null) continue;
                    Object collector = ProductPackCacheHelper.cacheScope;
                    ProductPackCacheHelper.cachePack(skuId, pack, CacheStrategy5.PREFETCH_PART, null);

                }
            }
        }
        TraceLogger.end("ECommerceService@4fed.prefetchSkuBatch$1$3");
    }
}
