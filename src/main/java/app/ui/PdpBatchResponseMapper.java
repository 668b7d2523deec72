/*
 * Turns a batch product-detail response into a list of parsed product info packs, tells an
 * optional listener the outcome, and logs a batch result through the preview service. Every map
 * entry is parsed before the response code is checked, so packs parsed from a non-OK response are
 * still returned. An OK code reports the count of packs with a usable first product. Any other
 * code reports zero counts.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.PdpPreviewServiceImpl;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBatchResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPResponse;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductInfoPackData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PdpBatchResponseMapper<T, R> implements ResultMapper4 {
    /**
     * Optional; when null, both callbacks are skipped but the batch report still runs.
     */
    public final PreviewResultListener listener;
    public final PdpPreviewServiceImpl previewService;
    public final String requestId;
    public final List<String> skuIds;
    public final long startTime;

    @Override
    public final Object apply(Object obj) {
        Response response = (Response)obj;
        ArrayList<ProductInfoPackData> packs = new ArrayList<>();
        PDPBatchResponseData data = (PDPBatchResponseData)response.data;
        if (data != null) {
            Map<String, PDPResponse> pdpResponses = data.pdpResponses;
            if (pdpResponses != null) {
                for (Iterator iterator = pdpResponses.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String skuid = (String)entry.getKey();
                    PDPResponse pdpResponse = (PDPResponse)entry.getValue();
                    // The legacy godaProtocol parser is used only when both switches are off; if
                    // either is on, the godaV2Protocol payload is parsed instead, with FALSE as
                    // the third argument.
                    if (!FeatureFlags50.isEnabled() && !EcPdpGodaSwitch.isEnabled()) {
                        ProductInfoPackData pack = GodaDataParser.parseProductInfo(pdpResponse.godaProtocol);

                        // Entries whose payload does not parse are dropped, so packs can be
                        // shorter than the map.
                        if (pack != null) {
                            packs.add(pack);
                        }
                    } else {
                        ProductInfoPackData pack = GodaDataParser.processGodaV2Protocol(pdpResponse.godaV2Protocol, null, Boolean.FALSE);
                        if (pack != null) {
                            packs.add(pack);
                        }
                    }
                }
            }
        }

        if (response.isCodeOK()) {
            PreviewResultListener cb = listener;
            if (cb != null) {
                cb.onSuccess();
            }
            PdpPreviewServiceImpl pdpService = previewService;
            String reqId = requestId;
            List<String> ids = skuIds;
            long start = startTime;
            boolean isEmpty = packs.isEmpty();
            int validCount = 0;
            if (!isEmpty) {
                // A pack counts only when its first ProductPackStruct has a non-empty productId
                // and a non-null baseInfo; e.g. three parsed packs where one lacks baseInfo give
                // validCount 2.
                for (Object object : packs) {
                    List<ProductPackStruct> packList = ((ProductInfoPackData)object).productionInfoPack;

                    ProductPackStruct pack = null;
                    if (packList != null) {
                        pack = (ProductPackStruct)ListProtector.get(packList, 0);
                    }
                    String productId = pack != null ? pack.productId : null;
                    if (StringParser.isNotEmpty(productId)) {
                        List<ProductPackStruct> packList2 = ((ProductInfoPackData)object).productionInfoPack;
                        if (packList2 != null && (pack = (ProductPackStruct)ListProtector.get(packList2, 0)) != null && pack.baseInfo != null) {
                            // Guards the int counter: wrapping past Integer.MAX_VALUE would turn
                            // it negative.
                            if (++validCount < 0) {
                                ListUtils16.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
            }
            // getClass() throws NullPointerException when previewService is null, before the
            // static report runs.
            pdpService.getClass();
            // The second argument is 1 on this OK path; both failure paths pass 0 for both counts.
            PdpPreviewServiceImpl.reportBatchResult(validCount, 1, reqId, start, ids);
        } else {
            PreviewResultListener cb = listener;
            if (cb != null) {
                String msg = response.message;
                // A null server message falls back to a fixed text, so onError is not handed null
                // here.
                if (msg == null) {
                    msg = "response fail";
                }

                cb.onError(msg);
            }

            PdpPreviewServiceImpl pdpService = previewService;
            String reqId = requestId;
            List<String> ids = skuIds;
            long start = startTime;
            pdpService.getClass();
            PdpPreviewServiceImpl.reportBatchResult(0, 0, reqId, start, ids);
        }

        // Returned from both branches, so callers receive whatever parsed even on a non-OK code.
        return packs;
    }

    public PdpBatchResponseMapper(PdpPreviewCallback listener, PdpPreviewServiceImpl previewService, String requestId, List skuIds, long startTime) {
        this.listener = listener;
        this.previewService = previewService;
        this.requestId = requestId;
        this.skuIds = skuIds;
        this.startTime = startTime;
    }
}
