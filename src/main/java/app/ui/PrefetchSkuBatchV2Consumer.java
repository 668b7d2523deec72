/*
 * Runs the same caching pass as the legacy batch consumer, but parses each entry's godaV2Protocol
 * payload with processGodaV2Protocol, passing TRUE where the batch response mapper passes FALSE.
 * The first pack of each parsed result is cached under its sku id with PREFETCH_PART, inside one
 * trace section.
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

public final class PrefetchSkuBatchV2Consumer<T> implements Consumer2 {
    public static final PrefetchSkuBatchV2Consumer INSTANCE = new PrefetchSkuBatchV2Consumer<>();

    @Override
    public final void accept(Object obj) {
        String skuId;
        TraceLogger.begin("ECommerceService@4fed.prefetchSkuBatch$1$1");
        PDPBatchResponseData data = (PDPBatchResponseData)((Response)obj).data;
        if (data != null) {
            Map<String, PDPResponse> pdpResponses = data.pdpResponses;
            if (pdpResponses != null) {
                for (Map.Entry<String, PDPResponse> entry : pdpResponses.entrySet()) {
                    skuId = entry.getKey();
                    // Only godaV2Protocol is read; the godaProtocol field on the same entry is
                    // ignored here.
                    ProductInfoPackData packData = GodaDataParser.processGodaV2Protocol(entry.getValue().godaV2Protocol, null, Boolean.TRUE);
                    if (packData == null) continue;
                    List<ProductPackStruct> packs = packData.productionInfoPack;
                    if (packs == null) continue;
                    // Only index 0 is cached; any further packs in the list are dropped.
                    ProductPackStruct pack = ListProtector.get(packs, 0);
                    // A null first pack skips this entry without affecting the others.
                    if (pack == null) continue;
                    Object collector = ProductPackCacheHelper.cacheScope;
                    ProductPackCacheHelper.cachePack(skuId, pack, CacheStrategy5.PREFETCH_PART, null);

                }
            }
        }
        TraceLogger.end("ECommerceService@4fed.prefetchSkuBatch$1$1");
    }
}
