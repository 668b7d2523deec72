/*
 * Runs one of two file-download bridge handlers from a shared Runnable, chosen by lambdaId: 0
 * takes a DownloadFileParams path and 1 a BridgeDownloadParams path. Both follow the same steps:
 * build the request URL from the params and a context object, convert the headers, create a
 * handler bound to the method or host, the string, an Android Context and a completion callback,
 * choose a network dependency, perform a DOWNLOAD request, and pass its result to the handler's
 * execute. They differ in where the network dependency comes from. Id 0 looks only at the global
 * HostDependencies, while id 1 first asks the bridge host for its own dependencies and then falls
 * back to the global ones. Each job runs inside a trace section.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.BridgeScope;
import app.ui.BridgeContext;
import app.ui.HostDependencies;
import app.ui.BaseHostDependencies;
import app.ui.DefaultNetworkDepend;
import app.ui.LegacyDefaultNetworkDepend;
import app.ui.BridgeParamMap;
import app.ui.DownloadFileParams;
import app.ui.DownloadFileMethod;
import app.ui.RequestUtils;
import app.ui.DownloadRequest;
import app.ui.RequestType;
import app.ui.NetworkRequestHelper;
import app.ui.BridgeNetworkRequestHelper;
import app.ui.BridgeDownloadRequest;
import app.ui.DownloadRequestHandler;
import app.ui.BridgeRequestType;
import app.ui.BridgeRequestUtils;
import app.ui.BridgeDownloadHandler;
import app.ui.BridgeHost;
import app.ui.BridgeDownloadParams;
import app.ui.BridgeCompletionCallback;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.runtime.depend.IHostNetworkDepend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared runnable for several deferred callbacks; {@code lambdaId} selects which one runs.
 */
public class ARunnableS3S1500000_33 implements Runnable {
    /**
     * Selects the path in run: 0 for handleDownloadFile, 1 for handleLegacyDownloadFile, anything
     * else does nothing.
     */
    public final int lambdaId;
    /**
     * The download parameters: DownloadFileParams for id 0, BridgeDownloadParams for id 1.
     */
    public Object captured1;
    /**
     * Context used only for URL building: BridgeContext for id 0, BridgeScope for id 1.
     */
    public Object captured2;
    /**
     * DownloadFileMethod for id 0; for id 1 the BridgeHost, which also supplies per-host
     * dependencies.
     */
    public Object captured3;
    /**
     * Passed unchanged as the second constructor argument of the response handler on both paths.
     */
    public String capturedString;
    /**
     * Android Context handed to the response handler.
     */
    public Object captured4;
    /**
     * Completion callback handed to the handler: a CompletionBlock for id 0, a
     * BridgeCompletionCallback for id 1.
     */
    public Object captured5;

    /**
     * Arguments arrive in field order, with the id last.
     */
    public ARunnableS3S1500000_33(Object captured1, Object captured2, Object captured3, String capturedString, Object captured4, Object captured5, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.capturedString = capturedString;
        this.captured4 = captured4;
        this.captured5 = captured5;
    }

    public static final void handleDownloadFileTraced(ARunnableS3S1500000_33 runnable) {
        TraceLogger.begin("XDownloadFileMethod@208.handleDownloadFile$2");
        try {
            runnable.handleDownloadFile();
        } catch (Throwable th) {
            // An ignorable throwable is swallowed and the end marker recorded; any other
            // propagates without it.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("XDownloadFileMethod@208.handleDownloadFile$2");
    }

    public static final void handleLegacyDownloadFileTraced(ARunnableS3S1500000_33 runnable) {
        TraceLogger.begin("XDownloadFileMethod@53bf.handleDownloadFile$2");
        try {
            runnable.handleLegacyDownloadFile();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("XDownloadFileMethod@53bf.handleDownloadFile$2");
    }

    public final void handleDownloadFile() {
        String url = ((DownloadFileParams) this.captured1).getUrl();
        Map<String, Object> params = ((DownloadFileParams) this.captured1).getParams();
        BridgeContext bridgeContext = (BridgeContext) this.captured2;
        // The params map and bridge context both feed URL construction, so any query additions
        // come from RequestUtils rather than from this method.
        String requestUrl = RequestUtils.buildUrl(url, params, bridgeContext);
        LinkedHashMap headers = RequestUtils.toHeaderMap(((DownloadFileParams) this.captured1).getHeader());
        DownloadFileParams downloadFileParams = (DownloadFileParams) this.captured1;
        // The handler is built before the request so that performRequest's result can be passed
        // straight to it.
        DownloadRequestHandler downloadRequestHandler = new DownloadRequestHandler((DownloadFileMethod) captured3, capturedString,
                downloadFileParams, (Context) captured4, (CompletionBlock) captured5);
        boolean needCommonParams = downloadFileParams.getNeedCommonParams();
        HostDependencies hostDependencies = HostDependencies.instance;
        IHostNetworkDepend iHostNetworkDepend;
        // Falls back in order: the global instance, then its networkDepend, and if either is null
        // a new DefaultNetworkDepend created for this call only.
        if (hostDependencies == null || (iHostNetworkDepend = hostDependencies.networkDepend) == null) {
            iHostNetworkDepend = new DefaultNetworkDepend();
        }
        DownloadRequest downloadRequest = new DownloadRequest(requestUrl);
        downloadRequest.headers = headers;
        downloadRequest.needCommonParams = needCommonParams;
        // Request type, URL, headers and the common-params flag all travel in downloadRequest; the
        // handler alone interprets the response.
        downloadRequestHandler.execute(NetworkRequestHelper.performRequest(RequestType.DOWNLOAD, downloadRequest, iHostNetworkDepend));
    }

    public final void handleLegacyDownloadFile() {
        BridgeDownloadParams bridgeDownloadParams = (BridgeDownloadParams) this.captured1;
        String url = bridgeDownloadParams.url;
        String urlOrNull = url == null ? null : url;
        BridgeParamMap params = bridgeDownloadParams.params;
        BridgeScope bridgeScope = (BridgeScope) this.captured2;
        String requestUrl = BridgeRequestUtils.buildUrl(urlOrNull, params, bridgeScope);
        LinkedHashMap headers = BridgeRequestUtils.toHeaderMap(((BridgeDownloadParams) this.captured1).headers);
        BridgeHost bridgeHost = (BridgeHost) this.captured3;
        BridgeDownloadParams downloadParams = (BridgeDownloadParams) this.captured1;
        BridgeDownloadHandler bridgeDownloadHandler = new BridgeDownloadHandler(bridgeHost, capturedString, downloadParams,
                (Context) captured4, (BridgeCompletionCallback) captured5);
        boolean needCommonParams = downloadParams.needCommonParams;
        // Dependencies registered on this bridge host take priority over the global ones.
        BaseHostDependencies hostDependencies = bridgeHost.provideInstance(BaseHostDependencies.class);
        com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend iHostNetworkDepend;
        // Three levels: host-scoped dependencies, then the global BaseHostDependencies, then a new
        // LegacyDefaultNetworkDepend if neither has a network dependency.
        if (hostDependencies == null || (iHostNetworkDepend = hostDependencies.networkDepend) == null) {
            BaseHostDependencies globalDependencies = BaseHostDependencies.instance;
            if (globalDependencies == null || (iHostNetworkDepend = globalDependencies.networkDepend) == null) {
                iHostNetworkDepend = new LegacyDefaultNetworkDepend();
            }
        }
        BridgeDownloadRequest downloadRequest = new BridgeDownloadRequest(requestUrl);
        downloadRequest.headers = headers;
        downloadRequest.needCommonParams = needCommonParams;
        // No request-id listener is attached on this path.
        downloadRequest.requestIdListener = null;
        // Same hand-off as the id 0 path, but through the legacy request helper and request type.
        bridgeDownloadHandler.execute(BridgeNetworkRequestHelper.performRequest(BridgeRequestType.DOWNLOAD, downloadRequest, iHostNetworkDepend));
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                handleDownloadFileTraced(this);
                return;
            case 1:
                handleLegacyDownloadFileTraced(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.lambdaId + "_" + super.toString();
    }
}
