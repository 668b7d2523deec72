/*
 * Starts point-of-interest network requests when subscribed and sends their results to the
 * emitter, chosen by classId. Cases 0 and 1 read fields from a SlashRequestParam and call the
 * slash API on the same endpoint path. Case 0 calls the first-fresh request. Case 1 calls the
 * chunked request, resets the repository's timing counters, and, behind a feature gate, stores the
 * request description in PoiPreloadManager's cache. Both record the start time and pass it, with
 * shared ValueBox holders and the emitter, to their callbacks. Case 2 hands an order-submit
 * routine to _0nC6.LIZLLL instead.
 */
package app.ui;

import Y.ActionConsumer6;
import Y.SlashRequestCallback;

import com.ss.android.ugc.aweme.poi.detail.container.slash.api.PoiDetailSlashApi;
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

import java.util.ArrayList;
import java.util.List;

public class PoiSlashRequestSource implements _03aq {
    public final int classId;
    /**
     * A SlashRequestRepository for cases 0 and 1, and a SlashRequestParam for case 2.
     */
    public Object first;
    /**
     * A SlashRequestParam for cases 0 and 1, and an OrderSubmitCallback5 for case 2.
     */
    public Object second;

    public static final void requestSlashByChunk(PoiSlashRequestSource obj, _03sK emitter) {
        TraceLogger.begin("PoiDetailSlashApiRequest@17b.requestSlashByChunk$1");
        // Holder shared with SlashChunkCallback, so the callback can keep a value across the
        // chunks it receives.
        ValueBox ref = new ValueBox();
        long currentTimeMillis = System.currentTimeMillis();
        SlashRequestRepository slashRequestRepository = (SlashRequestRepository) obj.first;
        // The counters are reset at each subscription, so a repeated subscribe starts from the
        // same values.
        slashRequestRepository.startTime = -1L;
        slashRequestRepository.elapsedTime = 0L;
        slashRequestRepository.retryCount = 0;
        // The chunked request sends four headers: the two preload checks plus page and scene tags,
        // where requestSlash sends only the two preload checks.
        ArrayList<HttpHeader2> arrayList = new ArrayList<>();
        arrayList.add(new HttpHeader2("check_preload", "true"));
        arrayList.add(new HttpHeader2("check_preload_cache", "true"));
        arrayList.add(new HttpHeader2("page_tag", "poi_detail"));
        arrayList.add(new HttpHeader2("scene_tag", "main"));
        // The request description is built and cached only while the gate is on; the network call
        // below runs either way.
        if (FeatureGate48.isEnabled()) {
            String scene = ((SlashRequestParam) obj.second).getScene();
            String str = null;
            Object slashParam = ((SlashRequestParam) obj.second).getSlashParam();
            if (slashParam != null) {
                str = slashParam.toString();
            }
            String serviceType = ((SlashRequestParam) obj.second).getServiceType();
            List list = null;
            PoiDetailCustomQueryParam extractCustomParam = SlashRequestParamExtractor.extractCustomParam((SlashRequestParam) obj.second);
            // When the param has no custom query part, the merchant id list and related id list
            // both stay null.
            List list2 = extractCustomParam != null ? extractCustomParam.sourceMerchantIds : list;
            PoiDetailCustomQueryParam extractCustomParam2 = SlashRequestParamExtractor.extractCustomParam((SlashRequestParam) obj.second);
            if (extractCustomParam2 != null) {
                list = extractCustomParam2.relatedIds;
            }
            SlashRequest slashRequest = new SlashRequest("/tiktok/poi/slash/v1", scene, str, serviceType, list2, list, ((SlashRequestParam) obj.second).getBusinessQueryParam());
            Object obj2 = ((SlashRequestParam) obj.second).getBusinessQueryParam().get("poi_id");
            Object obj3 = obj2;
            // A missing poi_id becomes an empty key, so the entry is still stored and another
            // request without an id replaces it.
            if (obj2 == null) {
                obj3 = "";
            }
            PoiPreloadManager.INSTANCE.getClass();
            PoiPreloadManager.detailInfoCache.put(obj3, slashRequest);
        }
        // The API comes from the repository's lazy requestScheduler value, so it is created on
        // first use.
        PoiDetailSlashApi poiDetailSlashApi = (PoiDetailSlashApi) slashRequestRepository.requestScheduler.getValue();
        String scene2 = ((SlashRequestParam) obj.second).getScene();
        Object slashParam2 = ((SlashRequestParam) obj.second).getSlashParam();
        String slashParamText = slashParam2 != null ? slashParam2.toString() : null;
        String serviceType2 = ((SlashRequestParam) obj.second).getServiceType();
        List list3 = null;
        PoiDetailCustomQueryParam extractCustomParam3 = SlashRequestParamExtractor.extractCustomParam((SlashRequestParam) obj.second);
        List list4 = extractCustomParam3 != null ? extractCustomParam3.sourceMerchantIds : list3;
        PoiDetailCustomQueryParam extractCustomParam4 = SlashRequestParamExtractor.extractCustomParam((SlashRequestParam) obj.second);
        if (extractCustomParam4 != null) {
            list3 = extractCustomParam4.relatedIds;
        }
        // Success goes to SlashChunkCallback with the start time, and errors go to ActionConsumer6
        // with tag 35.
        poiDetailSlashApi.requestSlashByChunk("/tiktok/poi/slash/v1", scene2, slashParamText, serviceType2, list4, list3, ((SlashRequestParam) obj.second).getBusinessQueryParam(), arrayList, null).LJJLJ(new SlashChunkCallback(ref, (_0sgm) emitter, slashRequestRepository, currentTimeMillis), new ActionConsumer6((_0sgm) emitter, 35));
        TraceLogger.end("PoiDetailSlashApiRequest@17b.requestSlashByChunk$1");
    }

    @Override // X._03aq
    public final void subscribe(_03sK<SlashApiResponse> emitter) {
        switch (this.classId) {
            case 0:
                requestSlash((PoiSlashRequestSource) this, emitter);
                return;
            case 1:
                requestSlashByChunk((PoiSlashRequestSource) this, emitter);
                return;
            case 2:
                requestOrderSubmit((PoiSlashRequestSource) this, emitter);
                return;
            default:
                return;
        }
    }

    public PoiSlashRequestSource(Object first, Object second, int i) {
        this.classId = i;
        this.first = first;
        this.second = second;
    }

    public static final void requestSlash(PoiSlashRequestSource obj, _03sK emitter) {
        TraceLogger.begin("PoiDetailSlashApiRequest@17b.requestSlash$1");
        // ref and ref2 are two separate holders, each shared by the success callback and the
        // PoiDetailRequestTask below.
        ValueBox ref = new ValueBox();
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<HttpHeader2> arrayList = new ArrayList<>();
        arrayList.add(new HttpHeader2("check_preload", "true"));
        arrayList.add(new HttpHeader2("check_preload_cache", "true"));
        ValueBox ref2 = new ValueBox();
        // Unlike the chunked path, this one leaves the repository's timing counters as they are.
        PoiDetailSlashApi poiDetailSlashApi = (PoiDetailSlashApi) ((SlashRequestRepository) obj.first).requestScheduler.getValue();
        String scene = ((SlashRequestParam) obj.second).getScene();
        String str = null;
        Object slashParam = ((SlashRequestParam) obj.second).getSlashParam();
        if (slashParam != null) {
            str = slashParam.toString();
        }
        String serviceType = ((SlashRequestParam) obj.second).getServiceType();
        List list = null;
        PoiDetailCustomQueryParam extractCustomParam = SlashRequestParamExtractor.extractCustomParam((SlashRequestParam) obj.second);
        List list2 = extractCustomParam != null ? extractCustomParam.sourceMerchantIds : list;
        PoiDetailCustomQueryParam extractCustomParam2 = SlashRequestParamExtractor.extractCustomParam((SlashRequestParam) obj.second);
        if (extractCustomParam2 != null) {
            list = extractCustomParam2.relatedIds;
        }
        // Three handlers are passed: success to SlashRequestCallback, error to ActionConsumer6
        // with tag 34, and a third to PoiDetailRequestTask with the start time.
        poiDetailSlashApi.requestSlashFirstFresh("/tiktok/poi/slash/v1", scene, str, serviceType, list2, list, ((SlashRequestParam) obj.second).getBusinessQueryParam(), arrayList, null).LJJLJLI(new SlashRequestCallback((_0sgm) emitter, ref2, ref, 0), new ActionConsumer6((_0sgm) emitter, 34), new PoiDetailRequestTask(ref2, (_0sgm) emitter, currentTimeMillis, ref));
        TraceLogger.end("PoiDetailSlashApiRequest@17b.requestSlash$1");
    }

    public static final void requestOrderSubmit(PoiSlashRequestSource obj, _03sK emitter) {
        TraceLogger.begin("PoiOrderSubmitSlashApiRequest@da68.request$1");
        // Here first holds the request param and second the callback, the reverse of the slash
        // cases' types; the routine gets the emitter to report back.
        _0nC6.LIZLLL(_03Ki.LIZ(_0RIO.LIZJ), null, null, new OrderSubmitRoutine((SlashRequestParam) obj.first, (OrderSubmitCallback5) obj.second, emitter, null), 3);
        TraceLogger.end("PoiOrderSubmitSlashApiRequest@da68.request$1");
    }
}
