/*
 * Direct-link interception on the BaseWebViewClient base. URLs accepted by isAmazonUrl are
 * reported, opened through AmazonDomainHelper and consumed; every other URL falls through to the
 * base client.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public final class DirectLinkWebViewClient extends BaseWebViewClient {
    public final DirectLinkInfo directLinkInfo;

    public DirectLinkWebViewClient(DirectLinkInfo directLinkInfo) {
        this.directLinkInfo = directLinkInfo;
    }

    @Override // app.ui.BaseWebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri = null;
        if (webResourceRequest != null) {
            uri = webResourceRequest.getUrl();
        }
        String url = String.valueOf(uri);
        if (AmazonDomainHelper.isAmazonUrl(url)) {
            // directLinkInfo may be null: the click report is then skipped, but the URL is still
            // opened with a null info.
            if (this.directLinkInfo != null) {
                DirectLinkInfo directLinkInfo = this.directLinkInfo;
                String enterFrom = directLinkInfo.enterFrom;
                DirectLinkReporter.reportLinktreeClick(enterFrom, true);
            }
            AmazonDomainHelper.openAmazonUrl(url, this.directLinkInfo);
            return true;
        }
        // Non-matching URLs, including the string "null" from a null request, are left to the base
        // client.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override // app.ui.BaseWebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // A null url skips the domain check entirely and goes to the base client.
        if (url != null) {
            DirectLinkInfo directLinkInfo = this.directLinkInfo;
            if (AmazonDomainHelper.isAmazonUrl(url)) {
                if (directLinkInfo != null) {
                    String enterFrom = directLinkInfo.enterFrom;
                    DirectLinkReporter.reportLinktreeClick(enterFrom, true);
                }
                AmazonDomainHelper.openAmazonUrl(url, directLinkInfo);
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
