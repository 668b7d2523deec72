/*
 * Scheme filter for WebViews that show structural bio links, driven by a
 * BioStructuralLinkProtocol. A request or URL goes to the base client only when u.LJJIII accepts
 * it with "http" or "https"; anything else is consumed with the protocol's throttled toast. Before
 * that check, the string overload reports a URL accepted by isAmazonUrl as a click and a result of
 * 0, tagged with the protocol's homepageTag, provided a user id can be read from the protocol's
 * common info.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ss.android.ugc.profile.business.profile.biolink.BioStructuralLinkProtocol;
import com.ss.android.ugc.profile.platform.base.data.ProfileCommonInfo;
import com.ss.android.ugc.profile.platform.base.data.UserProfileInfo;
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol;

import kotlin.text.u;

public final class BioStructuralLinkWebClient extends BaseWebViewClient {
    public final BioStructuralLinkProtocol protocol;

    public BioStructuralLinkWebClient(BioStructuralLinkProtocol bioStructuralLinkProtocol) {
        this.protocol = bioStructuralLinkProtocol;
    }

    @Override // app.ui.BaseWebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        Uri uri2 = null;
        // String.valueOf turns a null request into "null", which then goes through the same two
        // checks.
        if (!u.LJJIII(String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl()), "http", false)) {
            if (webResourceRequest == null || (uri2 = webResourceRequest.getUrl()) == null) {
                uri = null;
            } else {
                uri = uri2;
            }
            if (!u.LJJIII(String.valueOf(uri), "https", false)) {
                this.protocol.showThrottledToast(webView == null ? null : webView.getContext());
                // Returning true means the WebView will not load the URL itself.
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override // app.ui.BaseWebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String uid = null;
        ProfileCommonInfo commonInfo = this.protocol.getCommonInfo();
        if (commonInfo != null) {
            UserProfileInfo userProfileInfo = commonInfo.getUserProfileInfo();
            if (userProfileInfo != null) {
                uid = userProfileInfo.getUid();
            }
        }
        // The protocol is also a ProfilePlatformProtocol, which supplies homepageTag; that tag
        // takes the place of enter_from in both reports.
        ProfilePlatformProtocol profilePlatformProtocol = this.protocol;
        if (!(url == null || uid == null)) {
            if (AmazonDomainHelper.isAmazonUrl(url)) {
                String tag = profilePlatformProtocol.homepageTag;
                DirectLinkReporter.reportLinktreeClick(tag, false);
                String tag2 = profilePlatformProtocol.homepageTag;
                DirectLinkReporter.reportLinktreeResult(0, tag2, false);
            }
        }
        if (url != null) {
            if (u.LJJIII(url, "http", false)) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
        if (url != null) {
            if (u.LJJIII(url, "https", false)) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
        // A null url also lands here and is blocked with the toast.
        this.protocol.showThrottledToast(webView == null ? null : webView.getContext());
        return true;
    }
}
