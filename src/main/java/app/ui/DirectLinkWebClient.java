/*
 * Intercepts URLs accepted by AmazonDomainHelper.isAmazonUrl in a direct-link WebView. Each such
 * URL is reported through reportLinktreeClick with the influencer flag true and handed to
 * openAmazonUrl; empty or other URLs return false, so the WebView loads them itself.
 */
package app.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public final class DirectLinkWebClient extends BaseWebClient {
    public final DirectLinkInfo linkInfo;

    public DirectLinkWebClient(DirectLinkInfo directLinkInfo) {
        this.linkInfo = directLinkInfo;
    }

    @Override // app.ui.BaseWebClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request yields the string "null", which then goes through the same emptiness and
        // domain checks.
        String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        if (!StringParser.isNotEmpty(url)) {
            return false;
        }
        if (!AmazonDomainHelper.isAmazonUrl(url)) {
            return false;
        }
        DirectLinkInfo directLinkInfo = this.linkInfo;
        // linkInfo is read without a null check, so this client needs a non-null DirectLinkInfo
        // for matching URLs.
        String enterFrom = directLinkInfo.enterFrom;
        DirectLinkReporter.reportLinktreeClick(enterFrom, true);
        AmazonDomainHelper.openAmazonUrl(url, this.linkInfo);
        return true;
    }

    @Override // app.ui.BaseWebClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!StringParser.isNotEmpty(url)) {
            return false;
        }
        if (!AmazonDomainHelper.isAmazonUrl(url)) {
            return false;
        }
        DirectLinkInfo directLinkInfo = this.linkInfo;
        String enterFrom = directLinkInfo.enterFrom;
        DirectLinkReporter.reportLinktreeClick(enterFrom, true);
        AmazonDomainHelper.openAmazonUrl(url, this.linkInfo);
        return true;
    }
}
