/*
 * Resolves the raw URL behind a SparkView. It returns null when the view has no URL. Otherwise it
 * uses the raw URL of a WebKitView kit view if there is one, then that of a LynxKitView. Failing
 * both, it falls back to the url query parameter of the view's own URL.
 */
package app.ui;

import android.view.View;

import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.bytedance.mt.protector.impl.UriProtector;

public final class RawUrlResolver {
    public static final String resolveRawUrl(SparkView sparkView) {
        String url = sparkView.getUrl();
        if (url == null) {
            return null;
        }

        KitView kitView = sparkView.getKitView();
        View kitViewAsView;
        if (kitView != null) {
            kitViewAsView = kitView.asView();
        } else {
            kitViewAsView = null;
        }

        WebKitView webKitView;
        // instanceof is false for null, so a missing kit view leads to the Lynx check instead of a
        // cast failure.
        if (kitViewAsView != null && kitViewAsView instanceof WebKitView) {
            webKitView = (WebKitView) kitViewAsView;
        } else {
            webKitView = null;
        }

        if (webKitView != null) {
            return webKitView.getRawUrl();
        }

        // The kit view is fetched again for the Lynx check instead of reusing the earlier lookup.
        kitView = sparkView.getKitView();
        if (kitView != null) {
            kitViewAsView = kitView.asView();
        } else {
            kitViewAsView = null;
        }

        LynxKitView lynxKitView;
        if (kitViewAsView != null && kitViewAsView instanceof LynxKitView) {
            lynxKitView = (LynxKitView) kitViewAsView;
        } else {
            lynxKitView = null;
        }

        if (lynxKitView != null) {
            return lynxKitView.getRawUrl();
        }

        return UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(url), "url");
    }
}
