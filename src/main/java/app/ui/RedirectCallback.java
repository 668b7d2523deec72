/*
 * Callback for a redirect request made by RedirectHandler: it reads the long URL from a 3xx
 * response's headers and, when one is found, reports success, lets the handler resolve and open
 * it, and reports the redirect. Transport failures and responses with no redirect URL are reported
 * as unsuccessful, each with its own reason string.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.retrofit2.mime.TypedInput;

public final class RedirectCallback implements NetworkCallback<TypedInput> {
    public final RedirectHandler handler;
    public final Uri uri;
    public final DeepLinkRequest2 actionContext;

    public RedirectCallback(RedirectHandler handler, Uri uri, DeepLinkRequest2 actionContext) {
        this.handler = handler;
        this.uri = uri;
        this.actionContext = actionContext;
    }

    @Override
    public void onFailure(ApiCall<TypedInput> call, Throwable e) {
        handler.reportResult(uri, "", "ttNet redirectUrl trans fail", false);
    }

    @Override
    public void onResponse(ApiCall<TypedInput> apiCall, ApiResponse<TypedInput> data) {
        ErrorResponse com_bytedance_retrofit2_SsResponse = data.response;
        boolean isSuccess = false;
        String redirectUrl = "";
        // A status outside 300 to 399 leaves redirectUrl empty, which the check below reports as
        // an empty redirect.
        if (300 <= com_bytedance_retrofit2_SsResponse.statusCode && com_bytedance_retrofit2_SsResponse.statusCode < 400) {
            isSuccess = true;
        }
        if (isSuccess) {
            redirectUrl = LinkRedirectHelper.INSTANCE.extractRedirect(com_bytedance_retrofit2_SsResponse.headers);
            apiCall.cancel();
        }

        if (!TextUtils.isEmpty(redirectUrl)) {
            handler.reportResult(uri, redirectUrl, "ttNet redirectUrl", true);
            handler.handleRedirect(uri, actionContext, redirectUrl);
            // The flag passed to reportRedirect is read from the uri itself, not from handler
            // state.
            LinkRedirectHelper.INSTANCE.reportRedirect(uri, redirectUrl, LinkFlagChecker.hasFlag(uri));
            handler.openLink(uri, redirectUrl);
        } else {
            handler.reportResult(uri, "", "ttNet redirectUrl is empty", false);
        }
    }
}
