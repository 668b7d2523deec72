/*
 * Default MixMallTrackReporter, whose exposure, play and dispatcher lists are empty and whose
 * extra params are an empty map. reportAdEvent resolves each field from the custom track params'
 * customMap and falls back to the event's adParams. It requires tag and label to be strings,
 * builds an AdLogEvent4 with the passed map as JSON params, and sends it through the host log
 * dependency when one is registered. Any error from sending is swallowed except cancellation.
 */
package app.ui;

import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackDataDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackEventGroup;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackEventParams;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

public final class DefaultTrackReporter implements MixMallTrackReporter {
    /**
     * Empty map shared by every call to getExtraParams.
     */
    public final Map<String, Object> extraParams = MapUtilsKt.emptyMap();
    /**
     * The exposure, play and dispatcher fields all refer to the same EmptyList2 instance, so each
     * getter returns that one empty list.
     */
    public final EmptyList2 exposureList = EmptyList2.INSTANCE;
    public final EmptyList2 playList = exposureList;
    public final EmptyList2 dispatcher = playList;

    @Override
    public final EmptyList2 getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final List<String> getExposureList() {
        return this.exposureList;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return this.extraParams;
    }

    @Override
    public final List<String> getPlayList() {
        return this.playList;
    }

    /**
     * Returns the custom params' ad map as is; it expects non-null custom params.
     */
    @Override
    public final Map<String, Object> getAdParams(ECMMKCustomTrackParams eCMMKCustomTrackParams) {
        return eCMMKCustomTrackParams.adParams;
    }

    /**
     * Returns the ad event groups of the state's track data, or null when the state has no track
     * data.
     */
    @Override
    public final Map<String, ECMixMallTrackEventGroup> getEventGroups(TrackState2 trackState2) {
        ECMixMallTrackDataDTO eCMixMallTrackDataDTO = trackState2.trackData;
        if (eCMixMallTrackDataDTO != null) {
            return eCMixMallTrackDataDTO.ad;
        }
        return null;
    }

    @Override
    public final void reportAdEvent(MixMallContext eCMixMallV5Context, String str, Map<String, ? extends Object> map, ECMixMallTrackEventParams eCMixMallTrackEventParams, ECMMKCustomTrackParams eCMMKCustomTrackParams) {
        // each value comes from the custom track params first, then from the event's ad params
        Map<String, Object> map8;
        Object obj;
        // The fallback applies only when customMap's value is null or absent; a non-string value
        // found there is kept and then fails the check below. Example: a customMap tag of 5 with
        // an adParams tag of "x" stops the report.
        if (eCMMKCustomTrackParams == null || (map8 = eCMMKCustomTrackParams.customMap) == null || (obj = map8.get("tag")) == null) {
            Map<String, Object> map9 = eCMixMallTrackEventParams.adParams;
            obj = map9 == null ? null : map9.get("tag");
        }
        // If tag or label is not a string, the event is dropped silently.
        if (!(obj instanceof String)) {
            return;
        }
        String str2 = (String) obj;
        Map<String, Object> map7;
        Object obj2;
        if (eCMMKCustomTrackParams == null || (map7 = eCMMKCustomTrackParams.customMap) == null || (obj2 = map7.get("label")) == null) {
            Map<String, Object> map10 = eCMixMallTrackEventParams.adParams;
            obj2 = map10 == null ? null : map10.get("label");
        }
        if (!(obj2 instanceof String)) {
            return;
        }
        String str3 = (String) obj2;
        Map<String, Object> map6;
        Object obj3;
        if (eCMMKCustomTrackParams == null || (map6 = eCMMKCustomTrackParams.customMap) == null || (obj3 = map6.get("refer")) == null) {
            Map<String, Object> map11 = eCMixMallTrackEventParams.adParams;
            obj3 = map11 == null ? null : map11.get("refer");
        }
        // Optional fields: refer, group id, log extra and creative id become null unless they are
        // strings, and they never abort the report.
        String str4 = obj3 instanceof String ? (String) obj3 : null;
        Map<String, Object> map5;
        Object obj4;
        if (eCMMKCustomTrackParams == null || (map5 = eCMMKCustomTrackParams.customMap) == null || (obj4 = map5.get("group_id")) == null) {
            Map<String, Object> map12 = eCMixMallTrackEventParams.adParams;
            obj4 = map12 == null ? null : map12.get("group_id");
        }
        String str5 = obj4 instanceof String ? (String) obj4 : null;
        Map<String, Object> map4;
        Object obj5;
        if (eCMMKCustomTrackParams == null || (map4 = eCMMKCustomTrackParams.customMap) == null || (obj5 = map4.get("log_extra")) == null) {
            Map<String, Object> map13 = eCMixMallTrackEventParams.adParams;
            obj5 = map13 == null ? null : map13.get("log_extra");
        }
        String str6 = obj5 instanceof String ? (String) obj5 : null;
        Map<String, Object> map3;
        Object obj6;
        if (eCMMKCustomTrackParams == null || (map3 = eCMMKCustomTrackParams.customMap) == null || (obj6 = map3.get("creative_id")) == null) {
            Map<String, Object> map14 = eCMixMallTrackEventParams.adParams;
            obj6 = map14 == null ? null : map14.get("creative_id");
        }
        String str7 = obj6 instanceof String ? (String) obj6 : null;
        // The extra map is copied in insertion order and turned into JSON as the event's params,
        // so it must not be null.
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        JsonParams3 jsonParams3 = new JsonParams3(new JSONObject(MapUtilsKt.toMutableMap(linkedHashMap)));
        // Constructor order is label, tag, refer, group id, creative id, log extra.
        AdLogEvent4 adLogEvent4 = new AdLogEvent4(str3, str2, str4, str5, str7, str6, jsonParams3);
        try {
            BaseHostDependencies baseHostDependencies = BaseHostDependencies.instance;
            // No report is sent when the host dependencies or their log dependency are not set.
            if (baseHostDependencies != null) {
                IHostLogDepend hostLogDepend = baseHostDependencies.logDepend;
                if (hostLogDepend != null) {
                    hostLogDepend.handleReportADLog(null, "", adLogEvent4, new ReportResultCallback2(), BridgeScope.LYNX);
                }
            }
        } catch (CancellationException e) {
            // Cancellation is rethrown rather than dropped along with other failures.
            throw e;
        } catch (Throwable th) {
            // reporting failures are ignored
        }
    }
}
