/*
 * Declares the ad operations a bridge exposes. It decides whether to intercept a page, skip an ad
 * or support a URL. It reads SSP data and pre-connect entries for a URL and scene, and resolves
 * results from a web model or creative info. It also fills JSON parameters, reports ad outcomes,
 * handles a feed item and opens web pages.
 */
package app.ui;

import android.webkit.WebView;

import com.bytedance.lynx.hybrid.ssp.base.SSPResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告 Bridge API。
 */
public interface AdBridgeService extends BaseBridge {
    boolean shouldIntercept(AdWebModel model);

    SSPResponse.Data getSspData(String url, String scene);

    public abstract AdResult resolveResult(CreativeInfo2 creativeInfo);

    /**
     * Adds creative info to the given params object; it may throw JSONException while writing
     * entries.
     */
    public abstract JSONObject buildJsonParams(JSONObject params, CreativeInfo2 creativeInfo) throws JSONException;

    public abstract List<SSPResponse.PreConnect> getPreConnects(String url, String scene);

    public abstract boolean shouldSkipAd(AwemeRawAd ad, String url);

    public abstract boolean isSupportedUrl(String url);

    /**
     * The success flag tells the implementation whether the reported ad action succeeded.
     */
    public abstract void reportAd(AwemeRawAd ad, boolean success);

    public abstract void handleAweme(Aweme aweme);

    public abstract AdResult getResult(AdWebModel model);

    public abstract void openWebPage(String url, String source, WebView webView, String scene, AdWebModel model, String extra, boolean enabled);
}
