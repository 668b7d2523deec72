/*
 * Packs two unrelated jobs into one Runnable whose run() picks a body by $t and wraps it in
 * begin/end trace markers, passing any throwable to ExceptionFilter and rethrowing it unless the
 * filter reports it handled. Body 0 (addDocumentJs) injects a provider's JS into a WebView. It
 * runs a fixed chain of gates: attached view, URL parse, manual allow-list, URL block list, JS
 * config, provider interceptor, code load, global interceptor, then the security service. It
 * injects only when every gate passes. Body 1 (loadImageWithUrl) reuses the same untyped slots to
 * prefetch an image at a fixed size.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.FrameScope;
import app.ui.GlobalInterceptor;
import app.ui.HybridContext;
import app.ui.ImageLoadCallback17;
import app.ui.ImageLoadListener19;
import app.ui.ImagePriority;
import app.ui.ImageRequestFactory4;
import app.ui.InjectMode;
import app.ui.InjectSettingsHolder;
import app.ui.InjectStage;
import app.ui.InjectTrace;
import app.ui.JsCodeLoader;
import app.ui.JsInjectProvider2;
import app.ui.JsInjectRegistry;
import app.ui.JsInjector2;
import app.ui.JsLogger;
import app.ui.LightenImageRequestBuilder;
import app.ui.ListUtils17;
import app.ui.MapUtilsKt;
import app.ui.MapsKt;
import app.ui.NativeCardImageComponent;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.SecurityChannel;
import app.ui.SecurityEndpoint;
import app.ui.SparkSecurityEvent;
import app.ui.SparkSecurityResult;
import app.ui.TraceInfo2;
import app.ui.TraceLogger;
import app.ui.UriUtils10;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter;
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityJSInjectionService;
import com.bytedance.hybrid.spark.security.web_js.api.IJSInjectCallback;
import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectConfig;
import com.bytedance.hybrid.spark.security.web_js.setting.JSInjectGlobalConfig;
import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public class ARunnableS1S1500000_16 implements Runnable {
    // Selects which captured lambda body run() executes.
    public final int $t;
    /**
     * URL string in both bodies: the page URL that addDocumentJs parses and checks, or the image
     * URL for loadImageWithUrl.
     */
    public String s0;
    /**
     * WebView in body 0; a boxed Integer override width in body 1.
     */
    public Object l1;
    /**
     * Injection provider in body 0; a boxed Integer override height in body 1.
     */
    public Object l2;
    /**
     * InjectStage in body 0, which decides whether the script waits for page load; Android Context
     * in body 1.
     */
    public Object l3;
    /**
     * FrameScope in body 0; image load callback in body 1.
     */
    public Object l4;
    /**
     * Set handed through to JsInjector2.inject in body 0; card image component in body 1.
     */
    public Object l5;

    /**
     * Slots are filled out of parameter order: obj goes to l3, obj2 to l5, obj3 to l4, obj4 to l1
     * and obj5 to l2, so callers must follow this mapping, not the field order.
     */
    public ARunnableS1S1500000_16(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, String str, int i) {
        this.$t = i;
        this.s0 = str;
        this.l1 = obj4;
        this.l2 = obj5;
        this.l3 = obj;
        this.l4 = obj3;
        this.l5 = obj2;
    }

    public static final void run$0(ARunnableS1S1500000_16 runnable) {
        TraceLogger.begin("WebViewJSInjectSDK@d5d4.addDocumentJS$1");
        try {
            runnable.addDocumentJs();
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("WebViewJSInjectSDK@d5d4.addDocumentJS$1");
    }

    /**
     * Same trace-and-filter wrapping as run$0, around the image prefetch.
     */
    public static final void run$1(ARunnableS1S1500000_16 runnable) {
        TraceLogger.begin("AnoleNativeDisplayCardExtKt@66db.loadImageWithUrl$5");
        try {
            runnable.loadImageWithUrl();
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("AnoleNativeDisplayCardExtKt@66db.loadImageWithUrl$5");
    }

    // Manually injects the provider's JS into the WebView, reporting every rejection reason.
    public final void addDocumentJs() {
        // A view with no parent is dropped silently: there is no trace report and no provider
        // callback.
        if (((WebView) this.l1).getParent() == null) {
            return;
        }
        // Start time for the durationMs values that the exit paths store as elapsed milliseconds.
        final long currentTimeMillis = System.currentTimeMillis();
        final InjectTrace injectTrace = new InjectTrace(currentTimeMillis);
        final String name = ((JsInjectProvider2) this.l2).getName();
        final TraceInfo2 traceInfo = injectTrace.traceInfo;
        // Mode, JS name and URL go on the trace before any gate runs, so every failure report
        // below carries them.
        traceInfo.mode = InjectMode.MANUAL;
        traceInfo.jsName = name;
        traceInfo.url = ((WebView) this.l1).getUrl();
        ((InjectStage) this.l3).getType();
        injectTrace.scopeInfo.scope = ((FrameScope) this.l4).getScope();
        // Scope level and depth are fixed at 1 on this manual path.
        injectTrace.scopeInfo.scopeLevel = 1;
        injectTrace.scopeInfo.scopeDepth = 1;
        Object parsed;
        try {
            // Any throwable from parsing is caught as a ResultFailure instead of escaping, so a
            // malformed s0 ends in the empty-URL error below rather than an exception.
            parsed = UriProtector.parse(this.s0);
            Result2.constructor_impl(parsed);
        } catch (Throwable t) {
            parsed = new ResultFailure(t);
            Result2.constructor_impl(parsed);
        }
        // A failed parse maps to null, and so does a parse that returns null; both take the
        // ERROR_MANUAL_EMPTY_URL branch.
        final Uri uri = (Uri) (Result2.isFailure_impl(parsed) ? null : parsed);
        if (uri == null) {
            // Each rejection branch uses the same sequence: set durationMs, report a failed trace
            // with the error code, call onError, and, if shouldReport(name) allows, send
            // onErrorDetails with the view URL (empty string when null) and a map naming the
            // function.
            final WebView webView = (WebView) this.l1;
            final JsInjectProvider2 provider = (JsInjectProvider2) this.l2;
            injectTrace.durationMs = System.currentTimeMillis() - currentTimeMillis;
            final IJSInjectCallback.ErrorCode code = IJSInjectCallback.ErrorCode.ERROR_MANUAL_EMPTY_URL;
            InjectTrace.report(injectTrace, webView, false, "js_inject_manage_client", null, code, null, 40);
            provider.onError(code);
            if (JsInjectRegistry.shouldReport(name)) {
                final String url = webView.getUrl();
                provider.onErrorDetails(code.getCode(), url == null ? "" : url, MapsKt.mapOf(new Pair<>("func", "addDocumentJS")));
            }
            return;
        }
        // Only providers whose name appears in the global config's manualInjectors may use this
        // path; the failure details also carry that list joined into one string.
        final JSInjectGlobalConfig config = InjectSettingsHolder.getConfig();
        if (!config.manualInjectors.contains(((JsInjectProvider2) this.l2).getName())) {
            injectTrace.durationMs = System.currentTimeMillis() - currentTimeMillis;
            final IJSInjectCallback.ErrorCode code = IJSInjectCallback.ErrorCode.ERROR_MANUAL_PROVIDER_NAME_NOT_FOUND;
            InjectTrace.report(injectTrace, (WebView) this.l1, false, "js_inject_manage_client", null, code, null, 40);
            ((JsInjectProvider2) this.l2).onError(code);
            if (JsInjectRegistry.shouldReport(name)) {
                final JsInjectProvider2 provider = (JsInjectProvider2) this.l2;
                final String url = ((WebView) this.l1).getUrl();
                final Pair[] array = new Pair[2];
                array[0] = new Pair<>("func", "addDocumentJS");
                array[1] = new Pair<>("manual_injectors", ListUtils17.joinToString(config.manualInjectors, null, null, null, null, 63));
                provider.onErrorDetails(code.getCode(), url == null ? "" : url, MapUtilsKt.mapOfPairs(array));
            }
            return;
        }
        // The block check works on the parsed Uri. The details add the path, whether the path
        // alone is blocked (null when the Uri has no path), and the joined block list.
        if (InjectSettingsHolder.isUrlBlocked(uri, config)) {
            JsLogger.info("Url is block by global inline JS inject. url: " + ((WebView) this.l1).getUrl());
            injectTrace.durationMs = System.currentTimeMillis() - currentTimeMillis;
            final IJSInjectCallback.ErrorCode code = IJSInjectCallback.ErrorCode.ERROR_MANUAL_GLOBAL_CONFIG_INTERCEPT_URL;
            InjectTrace.report(injectTrace, (WebView) this.l1, false, "js_inject_manage_client", null, code, null, 40);
            ((JsInjectProvider2) this.l2).onError(code);
            if (JsInjectRegistry.shouldReport(name)) {
                final String path = UriUtils10.getPath(uri);
                final Boolean value = path != null ? Boolean.valueOf(config.isPathBlocked(path)) : null;
                final String blockList = ListUtils17.joinToString(config.blockList, null, null, null, null, 63);
                final String url = ((WebView) this.l1).getUrl();
                ((JsInjectProvider2) this.l2).onErrorDetails(code.getCode(), url == null ? "" : url,
                        MapUtilsKt.mapOfPairs(new Pair<>("func", "addDocumentJS"), new Pair<>("path", path),
                                new Pair<>("is_block", value), new Pair<>("block_list", blockList)));
            }
            return;
        }
        // A null config stops the injection with ERROR_MANUAL_JS_CONFIG_NOT_FOUND before any
        // interceptor or code load runs.
        final JSInjectConfig jsConfig = InjectSettingsHolder.getJsConfig(name, (JsInjectProvider2) this.l2, injectTrace, true, true);
        if (jsConfig == null) {
            JsLogger.warn("[Manual] Fail for empty JSConfig. JSName: " + name + ", url: " + this.s0);
            injectTrace.durationMs = System.currentTimeMillis() - currentTimeMillis;
            final IJSInjectCallback.ErrorCode code = IJSInjectCallback.ErrorCode.ERROR_MANUAL_JS_CONFIG_NOT_FOUND;
            InjectTrace.report(injectTrace, (WebView) this.l1, false, "js_inject_manage_client", null, code, null, 40);
            ((JsInjectProvider2) this.l2).onError(code);
            if (JsInjectRegistry.shouldReport(name)) {
                final String url = ((WebView) this.l1).getUrl();
                ((JsInjectProvider2) this.l2).onErrorDetails(code.getCode(), url == null ? "" : url, MapsKt.mapOf(new Pair<>("func", "addDocumentJS")));
            }
            return;
        }
        // The business line is set on the trace only once a config exists, so the earlier failure
        // reports go out without it.
        injectTrace.traceInfo.businessLine = jsConfig.businessLine;
        // The provider's own interceptor sees the raw s0 string, not the parsed Uri.
        if (((JsInjectProvider2) this.l2).isIntercepted(this.s0)) {
            JsLogger.info("reject by business interceptor. URL: " + this.s0 + ", JSName: " + jsConfig.name);
            injectTrace.durationMs = System.currentTimeMillis() - currentTimeMillis;
            final IJSInjectCallback.ErrorCode code = IJSInjectCallback.ErrorCode.ERROR_MANUAL_JS_PROVIDER_INTERCEPT;
            InjectTrace.report(injectTrace, (WebView) this.l1, false, "js_inject_manage_client", null, code, null, 40);
            ((JsInjectProvider2) this.l2).onError(code);
            if (JsInjectRegistry.shouldReport(name)) {
                final String url = ((WebView) this.l1).getUrl();
                ((JsInjectProvider2) this.l2).onErrorDetails(code.getCode(), url == null ? "" : url, MapsKt.mapOf(new Pair<>("func", "addDocumentJS")));
            }
            return;
        }
        // Code is loaded only after the provider interceptor passes, so an intercepted URL never
        // causes a load.
        final String loadJsCode = JsCodeLoader.loadJsCode((WebView) this.l1, jsConfig, (JsInjectProvider2) this.l2, injectTrace);
        if (loadJsCode == null) {
            JsLogger.warn("[Manual] Load JSCode fail. JSName: " + name + ", url: " + this.s0);
            injectTrace.durationMs = System.currentTimeMillis() - currentTimeMillis;
            final IJSInjectCallback.ErrorCode code = IJSInjectCallback.ErrorCode.ERROR_MANUAL_JS_CODE_NOT_FOUND;
            InjectTrace.report(injectTrace, (WebView) this.l1, false, "js_inject_manage_client", null, code, null, 40);
            ((JsInjectProvider2) this.l2).onError(code);
            if (JsInjectRegistry.shouldReport(name)) {
                final String url = ((WebView) this.l1).getUrl();
                ((JsInjectProvider2) this.l2).onErrorDetails(code.getCode(), url == null ? "" : url, MapsKt.mapOf(new Pair<>("func", "addDocumentJS")));
            }
            return;
        }
        // The global interceptor is optional; when it is unset this gate passes.
        final GlobalInterceptor globalInterceptor = JsInjectRegistry.globalInterceptor;
        if (globalInterceptor != null && globalInterceptor.isIntercepted(this.s0)) {
            JsLogger.info("reject by global interceptor. URL: " + this.s0 + ", JSName: " + jsConfig.name);
            final IJSInjectCallback.ErrorCode code = IJSInjectCallback.ErrorCode.ERROR_MANUAL_GLOBAL_INTERCEPT;
            InjectTrace.report(injectTrace, (WebView) this.l1, false, "js_inject_manage_client", null, code, null, 40);
            ((JsInjectProvider2) this.l2).onError(code);
            if (JsInjectRegistry.shouldReport(name)) {
                final String url = ((WebView) this.l1).getUrl();
                ((JsInjectProvider2) this.l2).onErrorDetails(code.getCode(), url == null ? "" : url, MapsKt.mapOf(new Pair<>("func", "addDocumentJS")));
            }
            return;
        }
        // prepareInjection returns a pair. The first value goes to the security event as
        // inject_params; the second is the script actually injected, while the event's
        // inject_script holds the raw loaded code.
        final Pair prepareInjection = JsCodeLoader.prepareInjection((WebView) this.l1, uri, loadJsCode, jsConfig, (JsInjectProvider2) this.l2, injectTrace);
        final Object first = prepareInjection.getFirst();
        final String script = (String) prepareInjection.getSecond();
        final WebView d0 = (WebView) this.l1;
        // A dataflow id exists only when the view is a WebKitView with a hybrid context; in every
        // other case the event carries 0.
        Integer dataflowId = null;
        if (d0 instanceof WebKitView) {
            final HybridContext hybridContext = ((WebKitView) d0).getHybridContext();
            if (hybridContext != null) {
                dataflowId = hybridContext.getDataflowId();
            }
        }
        final String extras = this.s0;
        final WebView engineView = (WebView) this.l1;
        // The security service gets the final say, using the URL, raw code, view, config and
        // injection params; a null result counts as allowed.
        final SparkSecurityJSInjectionService sparkSecurityJSInjectionService = (SparkSecurityJSInjectionService) SparkSecurityServiceCenter.INSTANCE.protocol();
        final SparkSecurityEvent injectInstance = new SparkSecurityEvent(SecurityEndpoint.SparkSecuritySolutionEndpointNative, SecurityEndpoint.SparkSecuritySolutionEndpointWebView, SecurityChannel.SparkSecuritySolutionChannelJSExecution);
        injectInstance.extras.put("dataflowId", dataflowId != null ? dataflowId.intValue() : 0);
        injectInstance.extras.put("URL", extras);
        injectInstance.extras.put("inject_script", loadJsCode);
        injectInstance.extras.put("engine_view", engineView);
        injectInstance.extras.put("inject_config", jsConfig);
        injectInstance.extras.put("is_iframe_scene", Boolean.TRUE);
        injectInstance.extras.put("is_iframe", Boolean.FALSE);
        injectInstance.extras.put("main_frame_url", extras == null ? "" : extras);
        injectInstance.extras.put("inject_params", first);
        final SparkSecurityResult sparkSecurityResult = sparkSecurityJSInjectionService.handleInitScriptByJSInjectSDKWithEvent(injectInstance);
        // On interception, the trace message is details["error"] as text, or null when it is
        // absent. onErrorDetails instead uses String.valueOf, so a missing error arrives as the
        // string "null".
        if (sparkSecurityResult != null && sparkSecurityResult.shouldIntercept) {
            JsLogger.error("reject by spark security solution. URL: " + this.s0 + ", JSName: " + jsConfig.name, null);
            injectTrace.durationMs = System.currentTimeMillis() - currentTimeMillis;
            final WebView d2 = (WebView) this.l1;
            final IJSInjectCallback.ErrorCode code = IJSInjectCallback.ErrorCode.ERROR_MANUAL_SECURITY_INTERCEPT;
            final Map details = sparkSecurityResult.details;
            final Object error;
            final String errorMessage;
            if (details != null && (error = details.get("error")) != null) {
                errorMessage = error.toString();
            } else {
                errorMessage = null;
            }
            InjectTrace.report(injectTrace, d2, false, "js_inject_manage_client", null, code, errorMessage, 8);
            ((JsInjectProvider2) this.l2).onError(code);
            if (JsInjectRegistry.shouldReport(name)) {
                final JsInjectProvider2 provider = (JsInjectProvider2) this.l2;
                final String url = ((WebView) this.l1).getUrl();
                final Pair[] array = new Pair[2];
                array[0] = new Pair<>("func", "addDocumentJS");
                final Map details2 = sparkSecurityResult.details;
                array[1] = new Pair<>("error_message", String.valueOf(details2 != null ? details2.get("error") : null));
                provider.onErrorDetails(code.getCode(), url == null ? "" : url, MapUtilsKt.mapOfPairs(array));
            }
            return;
        }
        ((WebView) this.l1).setTag(R.id.v66, jsConfig.name);
        // Defers the script until the page has finished loading.
        final String injectScript = (InjectStage) this.l3 == InjectStage.ADD_DOCUMENT_JS_LOADED
                ? "\n                        (function(){ \n                            function runAfterOnLoad(){\n                              " + script + "\n                            } \n                            if (document.readyState === 'complete') { \n                              runAfterOnLoad(); \n                            } else {\n                              window.addEventListener('load', runAfterOnLoad); \n                            } \n                         })();\n                    "
                : script;
        // Injection uses the parsed Uri, the Set from l5 and the frame scope from l4. For any
        // stage other than ADD_DOCUMENT_JS_LOADED, the prepared script goes in unwrapped.
        JsInjector2.inject((WebView) this.l1, injectScript, uri, (Set) this.l5, jsConfig.name, (FrameScope) this.l4);
        ((WebView) this.l1).setTag(R.id.v66, "");
        injectTrace.durationMs = System.currentTimeMillis() - currentTimeMillis;
        // The success trace is reported only after inject returns, with durationMs covering every
        // gate plus the injection itself.
        InjectTrace.report(injectTrace, (WebView) this.l1, true, "js_inject_manage_client", null, null, null, 56);
        JsLogger.info("[Manual] Success inject js using " + this.l3 + ", frame_scope:" + this.l4 + ". JSName: " + name + ", Url: " + this.s0);
    }

    public final void loadImageWithUrl() {
        final LightenImageRequestBuilder loadImage = ImageRequestFactory4.createRequest(this.s0);
        // Both casts unbox, so a null or non-Integer in l1 or l2 throws here, and run$1 hands that
        // throwable to ExceptionFilter.
        final int intValue = (Integer) this.l1;
        final int intValue2 = (Integer) this.l2;
        loadImage.overrideWidth = intValue;
        loadImage.overrideHeight = intValue2;
        // High priority and a fixed business tag are set before the prefetch; the context comes
        // from l3.
        loadImage.priority = ImagePriority.HIGH;
        loadImage.setBizTag("commerce_native_display_card");
        loadImage.context = (Context) this.l3;
        // Starts a prefetch rather than a display, using a listener built from the callback in l4
        // and the component in l5.
        loadImage.prefetchWithListener(new ImageLoadListener19((ImageLoadCallback17) this.l4, (NativeCardImageComponent) this.l5, 2));
    }

    @Override
    public final void run() {
        // Any $t other than 0 or 1 makes run a no-op.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the mode number; for example $t = 1 gives "1_" followed by the default Object
        // string.
        return this.$t + "_" + super.toString();
    }
}
