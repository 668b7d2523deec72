/*
 * A WebView set up for a verification page. setup applies fixed settings, may attach a chrome
 * client, may append a user-agent suffix behind a feature flag, and then installs the view client.
 * Back navigation goes through WebBackHelper unless WebViewHookGate reports the view as hooked for
 * "seclink". Touch events are copied to an optional listener before normal handling. Both clients
 * are built in the constructor but are attached only in setup, so setup must be called before the
 * page is used.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.ss.android.ugc.tiktok.security.OptIABUAExp;
import com.tts.oecverify.BdTuring;

public class BdTuringWebView extends WebView {
    public final BdWebViewClient webViewClient;
    public WebPageListener callback;
    public boolean isConfigured = false;
    public boolean isSecured = false;
    public WebTouchListener touchListener;
    public final BdWebChromeClient chromeClient;
    public Activity parentActivity;

    public BdTuringWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.chromeClient = new BdWebChromeClient();
        this.webViewClient = new BdWebViewClient(this);
    }

    public final void setup(WebPageListener callback) {
        this.callback = callback;
        WebSettings settings = this.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so loads do not use the cache.
        settings.setCacheMode(2);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setTextZoom(100);
        // Mixed content is allowed only when the config reports the BOE region.
        if(BdTuring.getInstance().getConfig().isRegionBoe()) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Any throwable here is swallowed, so the rest of setup still runs.
        try {
            this.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        } catch (Throwable e) {
        }

        this.setScrollContainer(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        if(FeatureFlags135.isEnabled()) {
            this.setWebChromeClient(this.chromeClient);
        }

        BdWebViewClient client = this.webViewClient;
        // When the view is hooked for "csrf", the client is attached and the user-agent step is
        // skipped entirely.
        if(WebViewHookGate.shouldHookView(this, "csrf")) {
            this.setWebViewClient(client);
            return;
        } else if(FeatureFlags99.isEnabled() && client != null) {
            Integer contextId = null;
            // An id is found only for a WebKitView that has a hybrid context. Otherwise it stays
            // null, and null is what OptIABUAExp.isEnabled receives.
            if((Object) this instanceof WebKitView) {
                HybridContext hybridContext;
                if((hybridContext = ((WebKitView) (Object) this).getHybridContext()) != null) {
                    contextId = hybridContext.getId();
                }
            } else {
                contextId = null;
            }

            WebSettings uaSettings = this.getSettings();
            if(contextId != null) {
                // The context id is stored in UserAgentMap.CONTEXT_IDS, keyed by this settings
                // object.
                UserAgentMap.CONTEXT_IDS.put(uaSettings, contextId);
            }

            String userAgent = uaSettings.getUserAgentString();
            String suffix;
            // If the experiment is on but gives no suffix, the user agent is left unchanged.
            // Otherwise the experiment's suffix is used, or the fixed suffix when the experiment
            // is off.
            if(OptIABUAExp.isEnabled(contextId)) {
                suffix = OptIABUAExp.getUserAgentSuffix();
                if(suffix == null || suffix.isEmpty()) {
                    this.setWebViewClient(client);
                    return;
                }
            } else {
                suffix = " SampleWebview/d8a21c6";
            }

            // The contains check stops the suffix from being appended twice if setup runs again on
            // the same settings.
            if(!userAgent.contains(suffix)) {
                uaSettings.setUserAgentString(userAgent.concat(suffix));
            }
        }

        // Every path through setup ends by attaching this same client.
        this.setWebViewClient(client);
    }

    @Override
    public final boolean canGoBack() {
        if(WebViewHookGate.shouldHookView(this, "seclink")) {
            return super.canGoBack();
        } else {
            // A view that is not hooked reports that it can go back only when both the WebView
            // history and WebBackHelper allow it.
            return super.canGoBack() && WebBackHelper.canGoBackCustom(this);
        }
    }

    @Override
    public final void goBack() {
        if(WebViewHookGate.shouldHookView(this, "seclink")) {
            super.goBack();
        } else {
            // WebBackHelper gets the first chance, and the built-in history step runs only when it
            // returns false.
            if(!WebBackHelper.handleGoBack(this)) {
                super.goBack();
            }

        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The listener only observes the event: its result is ignored and the event still reaches
        // the WebView.
        if(this.touchListener != null) {
            this.touchListener.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    /**
     * This overloads rather than overrides View.setOnTouchListener, because the parameter is a
     * WebTouchListener. It only stores the listener that onTouchEvent calls.
     */
    public void setOnTouchListener(WebTouchListener listener) {
        this.touchListener = listener;
    }

    public void setParentActivity(Activity activity) {
        this.parentActivity = activity;
    }
}
