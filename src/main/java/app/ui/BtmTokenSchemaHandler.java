/*
 * Before a schema is opened, adds a "source_btm_token" query parameter when the caller's ext map
 * carries a btm string under extra.btm_params.btm. The nested maps are read step by step. A
 * missing or non-map level, or a btm that is empty or not a string, hands the untouched url to the
 * base openSchema. Otherwise a BtmTokenRequest gets the btm string, a PageFinder and BCM params
 * built from the optional "bcm" map. BtmSDK turns that request into a token, and a non-empty token
 * is appended to the url.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

public final class BtmTokenSchemaHandler extends BaseSchemaHandler {
    @Override
    public final boolean openSchema(HybridPageService hybridPageService, String url, Map<String, ? extends Object> extMap, BridgeScope scope, Context context) {
        Object extraObj = extMap.get("extra");
        Map<String, ?> extra = extraObj instanceof Map ? (Map) extraObj : null;
        if (extra == null) return super.openSchema(hybridPageService, url, extMap, scope, context);
        Object btmParamsObj = extra.get("btm_params");
        Map<String, ?> btmParams = btmParamsObj instanceof Map ? (Map) btmParamsObj : null;
        if (btmParams == null) return super.openSchema(hybridPageService, url, extMap, scope, context);
        Object btmObj = btmParams.get("btm");
        String btm = "";
        if (btmObj instanceof String) {
            btm = (String) btmObj;
        }
        if (btm == null) {
            btm = "";
        }
        if (btm.length() == 0) {
            return super.openSchema(hybridPageService, url, extMap, scope, context);
        }
        Object bcmObj = btmParams.get("bcm");
        Map<String, ?> bcm = bcmObj instanceof Map ? (Map) bcmObj : null;

        BtmSDK btmSDK = BtmSDK.INSTANCE;

        BtmTokenRequest btmTokenRequest = new BtmTokenRequest();
        btmTokenRequest.btm = btm;
        PageFinder pageFinder;
        // The PageFinder comes from the page service when one is registered; with no service, or
        // none registered, it is built from the webview that WebViewFinder locates.
        if (hybridPageService == null || (pageFinder = hybridPageService.getService(PageFinder.class)) == null) {
            View view = WebViewFinder.findWebView(hybridPageService);
            pageFinder = PageFinder.via(view);
        }
        btmTokenRequest.finder = pageFinder;
        btmTokenRequest.bcm = BcmParamsFactory.fromMap(bcm);

        String btmToken = btmSDK.createJumpSourceBtmTokenForJSB(btmTokenRequest);
        String finalUrl = url;
        // A null or empty token leaves finalUrl equal to url, so the base handler still opens the
        // page.
        if (!(btmToken == null || btmToken.length() == 0)) {
            Uri uri = UriProtector.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("source_btm_token", btmToken);
            finalUrl = builder.build().toString();
        }
        return super.openSchema(hybridPageService, finalUrl, extMap, scope, context);
    }
}
