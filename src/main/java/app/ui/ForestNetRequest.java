/*
 * Network resource request that classifies itself when built and can cancel its underlying call.
 * The scene sets isSpecialResource, true for any Lynx scene, and together with any WebView request
 * it sets isWebRequest; these two decide the security endpoint. call is assigned after
 * construction, and both cancel and isValid accept it being null. getProviderInfo asks the runtime
 * to load a session for this request.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ForestNetRequest extends ForestResponseBase implements ResourceSource4 {
    /**
     * Scenes counted as Lynx resources; membership in this list sets isSpecialResource.
     */
    public static final List<ResourceScene> lynxResourceTypes = ListUtils9.listOf(new ResourceScene[]{ResourceScene.LYNX_TEMPLATE, ResourceScene.LYNX_COMPONENT, ResourceScene.LYNX_I18N, ResourceScene.LYNX_CHILD_RESOURCE, ResourceScene.LYNX_EXTERNAL_JS, ResourceScene.LYNX_SSR_TEMPLATE, ResourceScene.LYNX_FONT});
    /**
     * Scenes that make a request count as a web request even when there is no WebResourceRequest.
     */
    public static final List<ResourceScene> webResourceTypes = ListUtils9.listOf(new ResourceScene[]{ResourceScene.WEB_MAIN_DOCUMENT, ResourceScene.WEB_CHILD_RESOURCE});
    /**
     * Set once a call is issued; while it is null there is nothing to cancel, and isValid treats
     * the request as valid.
     */
    public RequestOutcome<?> call;
    public final boolean isMainRequest;
    public final boolean isSpecialResource;
    public final boolean isWebRequest;

    public final SparkSecuritySolutionEndpoint endpoint;

    @Override
    public final ProviderInfo2 getProviderInfo() {
        return (ForestSessionLoader) ForestRuntime.instance.loadSession(this);
    }

    /**
     * Runs two guarded steps: cancel the call, then read back isCanceled. An exception in either
     * step is swallowed. A throwing isCanceled or a null call yields false, so true means the call
     * itself reports being canceled.
     */
    @Override
    public final boolean cancel() {
        Object fallback = null;
        try {
            RequestOutcome<?> requestOutcome = this.call;
            Unit unit;
            if (requestOutcome != null) {
                requestOutcome.cancel();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
        boolean defaultValue = false;
        Object result;
        try {
            RequestOutcome<?> requestOutcome = this.call;
            boolean isCanceled;
            if (requestOutcome != null) {
                isCanceled = requestOutcome.isCanceled();
            } else {
                isCanceled = false;
            }
            result = isCanceled;
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        // A failure falls back to null, which the next line turns into false.
        Boolean canceled = (Boolean) (!Result.isFailure_impl(result) ? result : fallback);
        return canceled != null ? canceled.booleanValue() : defaultValue;
    }

    /**
     * Stays valid until the call is canceled; a request with no call yet counts as valid.
     */
    @Override
    public final boolean isValid() {
        RequestOutcome<?> requestOutcome = this.call;
        return requestOutcome == null || !requestOutcome.isCanceled();
    }

    public ForestNetRequest(String str, Map<String, String> map, WebResourceRequest webResourceRequest, DownloadRequestParams downloadRequestParams) {
        // Takes the URI, params, length, scene and main-request flag from the download parameters
        // and passes str through unchanged as the first base-class argument.
        this(str, downloadRequestParams.urlInfo.uri, map, downloadRequestParams.infoHolder.info.params, downloadRequestParams.infoHolder.info.length, webResourceRequest, downloadRequestParams.infoHolder.info.scene, downloadRequestParams.mainRequest);
    }

    public ForestNetRequest(String str, Uri uri, Map<String, String> map, Map<String, ? extends Object> map2, long j, WebResourceRequest webResourceRequest, ResourceScene resourceScene, boolean z) {
        super(str, uri, map2, j, map);
        this.isMainRequest = z;
        this.isSpecialResource = lynxResourceTypes.contains(resourceScene);
        // A non-null WebResourceRequest marks a web request whatever the scene.
        boolean z3 = webResourceRequest != null || webResourceTypes.contains(resourceScene);
        this.isWebRequest = z3;
        // Web requests get the WebView endpoint; otherwise any scene except OTHER gets Lynx and
        // OTHER gets Native. For example, LYNX_FONT with no WebResourceRequest maps to Lynx, and
        // WEB_CHILD_RESOURCE maps to WebView.
        SparkSecuritySolutionEndpoint dVar = SparkSecuritySolutionEndpoint.SparkSecuritySolutionEndpointWebView;
        if (!z3) {
            if (resourceScene != ResourceScene.OTHER) {
                dVar = SparkSecuritySolutionEndpoint.SparkSecuritySolutionEndpointLynx;
            } else {
                dVar = SparkSecuritySolutionEndpoint.SparkSecuritySolutionEndpointNative;
            }
        }
        this.endpoint = dVar;
    }
}
