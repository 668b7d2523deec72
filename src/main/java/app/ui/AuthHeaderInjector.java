/*
 * Callback run with a token result that either loads a URL in a WebView with authentication
 * headers or reports a token failure. With a non-null token it copies the request's headers, adds
 * a JSON authentication header and optionally a color-scheme hint, then loads targetUrl with them.
 * With a null token it reports a TOKEN_REQUEST_FAILED custom error through AdWebUrlChecker, using
 * the client's extension state. The result is always Unit.
 */
package app.ui;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.shopify.checkout.models.Authentication;
import com.shopify.checkout.models.AuthenticationVersion;
import com.ss.android.ugc.aweme.web.webcallback.AdWebViewClient;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.TokenResult;

public final class AuthHeaderInjector extends LambdaBase implements Function1 {

    public final WebView webView;
    public final boolean prefersDark;
    public final WebResourceRequest request;
    public final String targetUrl;
    public final AdWebViewClient client;
    public final AdWebModel webModel;

    public AuthHeaderInjector(WebView webView, boolean prefersDark, WebResourceRequest request, String finalTargetUrl, AdWebViewClient client, AdWebModel webModel) {
        super(1);
        this.webView = webView;
        this.prefersDark = prefersDark;
        this.request = request;
        this.targetUrl = finalTargetUrl;
        this.client = client;
        this.webModel = webModel;
    }

    @Override
    public Object invoke(Object obj) {
        TokenResult tokenResult = (TokenResult) obj;
        String token = tokenResult.token;
        if (token != null) {
            AdWebUrlChecker checker = AdWebUrlChecker.INSTANCE;
            Context context = this.webView.getContext();
            checker.getClass();
            // Copies the request headers into a new ordered map so additions leave the request's
            // own map untouched; with no request or no headers it starts from an empty map.
            Map map = (this.request == null || this.request.getRequestHeaders() == null) ? new HashMap() : new LinkedHashMap(this.request.getRequestHeaders());
            GsonHelper2 gsonHelper = GsonHelper2.INSTANCE;
            Authentication authentication = new Authentication(AuthenticationVersion.V2, token);
            gsonHelper.getClass();
            String jsonString = GsonHelper2.toJson(authentication);
            // If serialization yields null the authentication header is left out and the load
            // still happens.
            if (jsonString != null) {
                map.put("Shopify-Checkout-Sheet-Protocol-Consumer", jsonString);
            }
            if (this.prefersDark) {
                // Sends lowercase dark or light according to the context's theme; Locale.ROOT
                // keeps the lowercasing independent of the device locale.
                map.put("Sec-CH-Prefers-Color-Scheme", ThemeUtils.isDarkMode(context) ? "DARK".toLowerCase(Locale.ROOT) : "LIGHT".toLowerCase(Locale.ROOT));
            }
            ViewUtils5.loadUrl(this.webView, this.targetUrl, map);
        } else {
            // The message is empty; the category and code identify the failure.
            WebErrorInfo webErrorInfo = new WebErrorInfo(ErrorCategory2.CUSTOM_ERROR.getType(), ErrorCode4.TOKEN_REQUEST_FAILED.getCode(), "");
            AdWebUrlChecker errorChecker = AdWebUrlChecker.INSTANCE;
            WebView webView = this.webView;
            ShopifyCheckoutStatus navArgs = this.client.adWebViewExtension.getCheckoutStatus();
            AdWebModel webModel = this.webModel;
            AdWebTracker adWebTracker = this.client.adWebViewExtension.webTracker;
            errorChecker.getClass();
            AdWebUrlChecker.reportError(webView, navArgs, webModel, adWebTracker, webErrorInfo);
        }

        return Unit.INSTANCE;
    }
}
