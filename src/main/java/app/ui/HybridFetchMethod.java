/*
 * Implements the fetch bridge method. handle reads the caller's parameters, builds the final URL
 * and headers, and starts a request chain: FetchRequestFunction2 performs the network call and
 * FetchResponseObserver completes the bridge callback. This class owns the FetchPerfTracker all
 * three share, filling the first timing stamps and metrics before the request starts. It also
 * holds the disposable that the observer stores, so release can cancel the request. The container
 * type decides the response shape: Lynx gets PiperData, and shouldUseOriginalData is true only for
 * web containers.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridFetchThreadDispatchOptimizationSetting;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.u;

import org.json.JSONException;

import X._03s5;
import X._0sik;
import X._0spi;
import X._0srB;

public final class HybridFetchMethod extends FetchMethodAltBase {
    /**
     * FetchResponseObserver.onSubscribe sets this; it stays null until the request is subscribed.
     */
    public _03s5 disposable;
    /**
     * The request function and observer add the later stages' timings to this tracker.
     */
    public final FetchPerfTracker timing = new FetchPerfTracker();

    /**
     * True only when the sdk context, kit context and kit info are all present and the container
     * type is LYNX; any null link yields false.
     */
    public final boolean isLynxBridge() {
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        KitContext kitContext;
        KitInfo kitInfo;
        BridgeContext2 lynxKitContext;
        if (iBridgeSdkContext != null && (kitContext = iBridgeSdkContext.getKitContext()) != null && (kitInfo = kitContext.kit.info) != null) {
            lynxKitContext = kitInfo.containerType;
        } else {
            lynxKitContext = null;
        }
        return lynxKitContext == BridgeContext2.LYNX;
    }

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) throws JSONException {
        boolean outerTraced = MethodIDManager.LJI(202492);
        FetchParamsModel fetchParamsModel = (FetchParamsModel) xBaseParamModel;
        boolean innerTraced = MethodIDManager.LJI(202492);
        String url = fetchParamsModel.getUrl();
        FetchPerfTracker fetchPerfTracker = this.timing;
        fetchPerfTracker.url = url;
        fetchPerfTracker.getMetrics().put("url", url);
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        String str = "";
        KitContext kitContext;
        KitInfo kitInfo;
        BridgeContext2 lynxKitContext;
        String containerName;
        // A null anywhere along the chain records an empty container name.
        if (iBridgeSdkContext == null || (kitContext = iBridgeSdkContext.getKitContext()) == null || (kitInfo = kitContext.kit.info) == null
                || (lynxKitContext = kitInfo.containerType) == null || (containerName = lynxKitContext.name()) == null) {
            containerName = "";
        }
        fetchPerfTracker.containerType = containerName;
        boolean usePiperData = fetchPerfTracker.usePiperData = isLynxBridge();
        fetchPerfTracker.getMetrics().put("usePiperData", usePiperData);
        // The setting is read again when the observe step is chosen below, so the metric and the
        // behaviour come from two separate reads.
        boolean optimizationEnable = fetchPerfTracker.threadDispatchOptimizationEnable = LiveHybridFetchThreadDispatchOptimizationSetting.INSTANCE.getValue();
        fetchPerfTracker.getMetrics().put("threadDispatchOptimizationEnable", optimizationEnable);
        fetchPerfTracker.startTime = System.currentTimeMillis();
        // Lowercasing with Locale.US lets post match in FetchRequestFunction2 regardless of the
        // caller's case or the device locale.
        String lowerCase2 = fetchParamsModel.getMethod().toLowerCase(Locale.US);
        Map headers = fetchParamsModel.getHeaders();
        Map<String, Object> params = fetchParamsModel.getParams();
        String strBuildParams = url;
        // Query params go through UrlBuilder only when non-empty; toStringValue turns map and list
        // values into JSON text.
        if (params != null && !params.isEmpty()) {
            UrlBuilder urlBuilder = new UrlBuilder(url);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                urlBuilder.addParam(entry.getKey(), FetchUtils.toStringValue(entry.getValue()));
            }
            strBuildParams = urlBuilder.build();
        }
        Map data = fetchParamsModel.getData();
        // Missing data becomes an empty map, so the POST encoder always has a map to iterate.
        if (data == null) {
            data = MapDefaults.empty();
        }
        // Protobuf settings apply only when preferredContentType matches Protobuf; otherwise
        // extraPBConfig stays null and the response is parsed as JSON or PiperData.
        OptionalPbConfigModel extraPBConfig = u.LJIJ(fetchParamsModel.getPreferredContentType(), "Protobuf", true) ? fetchParamsModel.getExtraPBConfig() : null;
        boolean z = false;
        if (extraPBConfig != null) {
            String str2 = extraPBConfig.getChannel();
            String channel = str2 == null ? str : str2;
            // A registered channel makes a copy of the headers, leaving the caller's map
            // unchanged, adds response-format protobuf to the copy, and sets z to enable decoding.
            // An unregistered channel leaves the headers and z unchanged.
            boolean zContainsKey = PbMessageRegistry.channels.containsKey(channel);
            if (zContainsKey) {
                LinkedHashMap emptyMap;
                if (headers == null) {
                    emptyMap = new LinkedHashMap();
                    emptyMap.put("response-format", "protobuf");
                } else {
                    LinkedHashMap linkedHashMap = new LinkedHashMap(headers);
                    linkedHashMap.put("response-format", "protobuf");
                    emptyMap = linkedHashMap;
                }
                headers = emptyMap;
                z = zContainsKey;
            }
        }
        // Null headers become an empty map, because the request function reads Content-Type from
        // it.
        Map map = headers == null ? new LinkedHashMap() : headers;
        // paramsParseDuration covers everything from startTime to here.
        long parseDuration = (fetchPerfTracker.paramsParseEndTime = System.currentTimeMillis()) - fetchPerfTracker.startTime;
        fetchPerfTracker.getMetrics().put("paramsParseDuration", parseDuration);
        // The chain starts from the lowercased method, which FetchRequestFunction2.apply receives
        // as its argument.
        _0sik request = _0sik.LJIJJ(lowerCase2).LJJIJ(_0spi.LIZ()).LJIJJLI(new FetchRequestFunction2<>(this, strBuildParams, map, data, z, extraPBConfig));
        // Results are moved back to the main thread unless the dispatch optimization is on
        (!LiveHybridFetchThreadDispatchOptimizationSetting.INSTANCE.getValue() ? request.LJIL(_0srB.LIZIZ()) : request)
                .LIZ(new FetchResponseObserver(this, completionBlock, bridgeContext, lowerCase2, strBuildParams));
        // The two trace exits run in reverse order of the two LJI checks.
        if (innerTraced) {
            MethodIDManager.LJ();
        }
        if (outerTraced) {
            MethodIDManager.LJ();
        }
    }

    @Override
    public final void release() {
        // Disposes any running request after the base release; if onSubscribe has not run yet,
        // there is nothing to dispose.
        super.release();
        _03s5 disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext bridgeContext) {
        KitContext kitContext;
        KitInfo kitInfo;
        BridgeContext2 lynxKitContext;
        if (bridgeContext != null && (kitContext = bridgeContext.getKitContext()) != null && (kitInfo = kitContext.kit.info) != null) {
            lynxKitContext = kitInfo.containerType;
        } else {
            lynxKitContext = null;
        }
        // Only WEB containers use original data; Lynx, any other type and any null link in the
        // chain return false.
        return lynxKitContext == BridgeContext2.WEB;
    }
}
