/*
 * Blocks main-frame navigations in WebViews that pass this rule's checks, and reopens the URL
 * through RouteLauncher. getModel supplies the shutdown settings from ShutdownConfigCache, and
 * execute takes the WebNavigationEvent from the operand. executeInner applies the switches and the
 * view and URL allow lists, then reports and, when blocking is on, relaunches. A null result lets
 * the navigation through.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;
import com.bytedance.pumbaa.hybrid.governance.navigation.settings.PnsRawWebViewShutdown;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;
import kotlin.text.u;

import org.json.JSONException;
import org.json.JSONObject;

public final class RawWebViewShutdownRule implements GovernedAction {

    @Override
    public final ActionDescriptor getAction() {
        return new ActionDescriptor("RawWebViewShutdownAction", Scene5.NAVIGATION, Level2.L3, 0, 24);
    }

    @Override
    public final BaseGovernanceModel getModel() {
        // 配置缓存超过两小时后重新读取
        if (ShutdownConfigCache.config == null || System.currentTimeMillis() - ShutdownConfigCache.loadedAt > 7200000L) {
            // The default handed to SettingsCache is the previously loaded settings, or a new
            // default object before the first load.
            PnsRawWebViewShutdown defaultValue = ShutdownConfigCache.config;
            if (defaultValue == null) {
                defaultValue = new PnsRawWebViewShutdown(null, null, 3, null);
            }
            ShutdownConfigCache.config = (PnsRawWebViewShutdown) SettingsCache.getValue(PnsRawWebViewShutdown.class, "pns_raw_webview_shutdown", defaultValue);
            ShutdownConfigCache.loadedAt = System.currentTimeMillis();
        }
        return ShutdownConfigCache.config;
    }

    @Override
    public final BlockResult execute(Operand operand) {
        try {
            PnsRawWebViewShutdown model = (PnsRawWebViewShutdown) getModel();
            Object ctx = operand.getOperandId();
            // Only navigation events are handled; any other operand passes.
            if (!(ctx instanceof WebNavigationEvent)) {
                return null;
            }
            return executeInner(model, (WebNavigationEvent) ctx);
        } catch (Throwable throwable) {
            // JSON errors from executeInner propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    private final BlockResult executeInner(PnsRawWebViewShutdown model, WebNavigationEvent event) throws JSONException {
        // Each guard returns null to allow the navigation: shutdown disabled, no view, a
        // sub-frame, a recognized view, an empty or rejected URL, or a URL that
        // HybridConfigManager does not allow.
        if (!model.enable) return null;
        if (event.webView == null) return null;
        if (!event.isMainFrame) return null;
        if (event.isSpark || WebViewChecker.isSparkView(event.webView)) return null;
        if (event.originalUrl == null || event.originalUrl.length() == 0 || !u.LJJIII(event.originalUrl, "http", false)) return null;
        if (!HybridConfigManager.get().isAllowed(event.originalUrl)) return null;

        ControlServiceProvider.get().checkEnable();

        String containerType;
        containerType = ContainerNameResolver.resolve(event.webView);
        String viewName = event.webView.getClass().getName();
        // 命中 View 白名单：允许跳转
        for (String bySubstring : model.allowViewList) {
            if (a0.LJJIIJZLJL(viewName, bySubstring, false) || (containerType != null && a0.LJJIIJZLJL(containerType, bySubstring, false))) return null;
        }
        // 命中 URL 白名单：允许跳转
        for (String bySubstring : model.allowlist) {
            if (a0.LJJIIJZLJL(event.originalUrl, bySubstring, false)) return null;
        }

        JSONObject reportParams = new JSONObject();
        reportParams.put("scene", "raw_webview");
        reportParams.put("blocked", model.blockEnable ? 1 : 0);
        reportParams.put("dataflowId", event.dataflowId);
        reportParams.put("viewName", event.webView.getClass().getName());
        reportParams.put("containerName", containerType);
        String url = event.originalUrl;
        // host holds the URL up to the index a0.LJJIJLIJ returns for '?', or the whole URL when it
        // returns -1.
        int queryIndex = a0.LJJIJLIJ(url, '?', 0, false, 6);
        reportParams.put("host", queryIndex != -1 ? url.substring(0, queryIndex) : url);

        JSONObject stateParams = new JSONObject();
        stateParams.put("url", event.originalUrl);
        stateParams.put("viewName", event.webView.getClass().getName());

        // report returns model.blockEnable unchanged, after pushing it to the control strategy
        // when the tool plugin is enabled.
        boolean enable = ControlReporter.report(this, model.blockEnable);
        // Blocking off: return a report-only result without a router result, so the chain
        // continues and the original navigation is not replaced.
        if (!enable) {
            return new BlockResult(false, reportParams, stateParams, null);
        }

        // Reopens the original URL through RouteLauncher before reporting the block; the non-null
        // router result makes ActionChain2 stop here.
        RouteLauncher.launchWithCert(event.webView.getContext(), event.dataflowId, event.originalUrl, false);
        Map details = MapUtilsKt.mutableMapOf(
                new Pair<>("error", new SparkSecurityError(102, "Raw WebView Blocked"))
        );
        WebRouterResult result = new WebRouterResult(true, null);
        result.action = new ResultDetail(ErrorCategory5.WEB_NAVIGATION_RAW_WEBVIEW_BLOCKED, details);
        return new BlockResult(true, reportParams, stateParams, result);
    }

    // 不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
