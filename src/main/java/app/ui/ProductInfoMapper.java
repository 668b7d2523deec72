/*
 * Turns a raw PDP API response into a PdpProductPackResponse: it parses the goda protocol into
 * product info, caches the first product pack under cacheKey, copies rawJson across, and, when
 * traceId has a registered tracker, marks request-end and decode-start before decoding and
 * decode-end after.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductInfoPackData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

import java.util.List;

public final class ProductInfoMapper<T, R> implements ResultMapper4 {
    public final String cacheKey;
    public final String traceId;

    @Override // app.ui.ResultMapper4
    public final Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        PdpResponse pdpResponse = (PdpResponse) apiResponse.data;
        // Tracing is optional: a null traceId or no registered tracker skips the stage marks and
        // response recording.
        String traceId = this.traceId;
        if (traceId != null) {
            PdpPerfTracker2 tracker = PerfTrackerRegistry.getTracker(traceId);
            if (tracker != null) {
                tracker.markStage("t_request_end", false);
                tracker.markStage("t_decode_data_start", false);
                tracker.recordResponse(apiResponse);
                tracker.recordServerTiming(apiResponse);
            }
        }
        PDPResponseData pDPResponseData = pdpResponse.data;
        // When the response has no data, null is handed to the parser as the protocol.
        ProductInfoPackData productInfoPackData = GodaDataParser.parseProductInfo(pDPResponseData != null ? pDPResponseData.godaProtocol : null);
        PdpProductPackResponse pdpProductPackResponse = new PdpProductPackResponse(pdpResponse.code, pdpResponse.message, productInfoPackData, 24);
        String cacheKey = this.cacheKey;
        PdpDataLoader.INSTANCE.getClass();
        // Cache the first product pack of the response
        ProductInfoPackData packData = pdpProductPackResponse.data;
        if (packData != null) {
            List<ProductPackStruct> list = packData.productionInfoPack;
            if (list != null) {
                // Only the first pack is cached, with the last-used strategy; missing data or a
                // missing list caches nothing.
                ProductPackStruct productPackStruct = ListUtils.firstOrNull(list);
                if (productPackStruct != null) {
                    ProductPackCacheHelper.cachePack(cacheKey, productPackStruct, CacheStrategy5.LAST_USED_CACHE, null);
                }
            }
        }
        // rawJson from the source response is carried onto the new response so callers keep the
        // unparsed JSON.
        pdpProductPackResponse.rawJson = pdpResponse.rawJson;
        String endTraceId = this.traceId;
        if (endTraceId != null) {
            PdpPerfTracker2 tracker = PerfTrackerRegistry.getTracker(endTraceId);
            if (tracker != null) {
                tracker.markStage("t_decode_data_end", false);
            }
        }
        return pdpProductPackResponse;
    }

    /**
     * The first argument is the trace id and the second the cache key, the reverse of the field
     * order.
     */
    public ProductInfoMapper(String str, String str2) {
        this.traceId = str;
        this.cacheKey = str2;
    }
}
