/*
 * Times how long a Spark activity shows a web page and reports it, along with background and
 * foreground transitions. onCreate stamps startTime and captures the page URL, context and view
 * model. onPause and onResume push startTime forward by each paused span. onDestroy reports
 * poi_webview_stay_time with the duration, URL, session id, preload flag and any error fields,
 * then resets the shared PageTracker3.pageLoaded flag and drops the context. onStop and onStart
 * time the gap spent in the background through backgroundStartTime. bindSparkContext and onCreate
 * must run before onDestroy, or the report uses defaults.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.hybrid.spark.page.SparkFragment;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.poi.thirdparty.provider.viewmodel.PoiThirdPartyViewModel;

import java.util.Map;

import kotlin.text.a0;

public final class PoiWebViewLifecycleObserver implements SparkActivityCallback2, SparkContextProvider2 {

    /** Hybrid session ID */
    public final String hybridSessionId;
    /** Whether the web view was preloaded */
    public boolean isPreloadWebView;
    /**
     * True between the first onPause and the next onResume, so repeated pauses keep the earliest
     * pause time.
     */
    public boolean paused;
    /**
     * Set at onCreate and advanced by each paused span, so now minus startTime gives the time the
     * page was visible.
     */
    public long startTime;
    public long pauseTime;
    /**
     * The schema's url query parameter, or "" when it is absent.
     */
    public String currentUrl;
    public SparkContext sparkContext;
    /**
     * Set only in onStop when the whole app is in the background, and zeroed in onStart.
     */
    public long backgroundStartTime;
    /**
     * Present only when the host activity is a HostActivity; it supplies the error fields for the
     * stay report.
     */
    public PoiThirdPartyViewModel viewModel;

    public PoiWebViewLifecycleObserver(String hybridSessionId) {
        this.hybridSessionId = hybridSessionId;
        // Starting at "" means interceptBackPress and the reports never see a null URL before
        // onCreate.
        this.currentUrl = "";
    }

    @Override
    public final void bindSparkContext(SparkActivity activity) {
        // With the setting off, isPreloadWebView is not touched and keeps its previous value.
        if (WebViewPreloadSettings.isEnabled()) {
            SparkFragment sparkFragment = activity.sparkFragment;
            SparkView sparkView = sparkFragment == null ? null : sparkFragment.sparkView;
            Integer optimization = sparkView == null ? null : sparkView.getOptimization();
            this.isPreloadWebView = PreloadFlags2.isPreLoad(optimization) || PreloadFlags2.isPreRender(optimization);
        }
        // Preloaded or prerendered pages in mode 3 have their web view navigated to about:blank.
        if (this.isPreloadWebView && WebViewPreloadSettings.getMode() == 3) {
            SparkFragment sparkFragment = activity.sparkFragment;
            KitView kitView = sparkFragment == null ? null : sparkFragment.getKitView();
            if (kitView instanceof WebView) {
                WebView webView = (WebView) kitView;
                if (webView != null) {
                    ViewUtils5.loadUrl(webView, "about:blank");
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow(SparkActivity activity) {}

    @Override
    public final void onActivityResult(int i, int resultCode, Intent data) {}

    @Override
    public final void onCreate(SparkActivity activity, Bundle savedInstanceState) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot distort the measured stay.
        this.startTime = SystemClock.elapsedRealtime();
        SparkContext context = activity.sparkContext;
        this.sparkContext = context;
        String currentUrl = null;
        String encodedUrl = context == null ? null : context.getSchema();
        if (encodedUrl == null) encodedUrl = "";
        // A null context, a null schema or a missing url parameter all end with currentUrl set to
        // "".
        currentUrl = UriProtector.getQueryParameter(UriProtector.parse(encodedUrl), "url");
        if (currentUrl == null) currentUrl = "";
        this.currentUrl = currentUrl;
        SparkActivity sparkActivity;
        if (this.sparkContext != null) {
            sparkActivity = SparkContextUtils3.getSparkActivity(sparkContext);
        } else {
            sparkActivity = null;
        }
        // ViewModelProviders returns the activity-scoped instance, so error fields set elsewhere
        // in the same activity are seen here.
        this.viewModel = sparkActivity instanceof HostActivity && sparkActivity != null ? (PoiThirdPartyViewModel) ViewModelProviders.of(sparkActivity).get(PoiThirdPartyViewModel.class) : null;
    }

    @Override
    public final void onConfigurationChanged(SparkActivity activity, Configuration newConfig) {}

    @Override
    public final void onPreCreate(SparkActivity activity, Bundle outState) {
    }

    @Override
    public final void onPause(SparkActivity activity) {
        // A second onPause without an onResume in between leaves pauseTime unchanged.
        if (!this.paused) {
            this.paused = true;
            this.pauseTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void onHiddenChanged(boolean z) {}

    @Override
    public final void onUserLeaveHint(SparkActivity activity) {
    }

    @Override
    public final void onSaveInstanceState(SparkActivity activity, Bundle outState) {
    }

    @Override
    public final boolean interceptBackPress(SparkActivity activity) {
        // When this check is true, returns false so the back press is not intercepted.
        if (a0.LJJIIJZLJL(this.currentUrl, "google", false)) {
            return false;
        }
        RetainPopupHelper.INSTANCE.getClass();
        // Otherwise, whether the retain popup is shown decides whether the press is consumed.
        return RetainPopupHelper.tryShow(activity, true);
    }

    @Override
    public final SparkContext getSparkContext() {
        return this.sparkContext;
    }

    @Override
    public final void onWindowFocusChanged(SparkActivity activity, boolean z) {}

    @Override
    public final void onResume(SparkActivity activity) {
        if (this.paused) {
            this.paused = false;
            // Exclude the paused time from the stay duration
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.pauseTime;
            this.startTime += elapsedRealtime;
        }
    }

    @Override
    public final void onPostResume(SparkActivity activity) {}

    @Override
    public final void onDestroy(SparkActivity activity) {
        // A pause with no following onResume is still counted in this duration.
        long now = SystemClock.elapsedRealtime() - this.startTime;
        
        PageTracker3 tracker = PageTracker3.INSTANCE;
        String curUrl = this.currentUrl;
        String sessionId = this.hybridSessionId;
        SparkContext ctx = this.sparkContext;
        // Without a context, the page is looked up from a null view.
        PageFinder finder = PageFinder.via(ctx != null ? WebKitViewFinder.findWebKitView(ctx) : null);
        boolean isPreload = this.isPreloadWebView;
        PoiThirdPartyViewModel vm = this.viewModel;
        String errorReason = null;
        Integer errorCode = null;
        Integer originCode = null;
        String originReason = null;
        // Error fields are copied only when a view model exists. Any that stay null are left out
        // of the report below.
        if (vm != null) {
            errorReason = vm.errorReason;
            errorCode = vm.errorCode;
            originReason = vm.originReason;
            originCode = vm.originCode;
        }

        tracker.getClass();
        Map<String, String> commonParams = CommonParams.build((Map) null);
        ParamsBuilder builder = new ParamsBuilder();
        builder.putLong(now, "duration");
        builder.appendParam("page_loaded",PageTracker3.pageLoaded ? "1" : "0");
        builder.putAll(commonParams);
        PageTracker3.appendUrlParams(builder, curUrl);
        PageTracker3.appendExtraParams(builder, PageTracker3.extraParams);
        builder.appendParam("hybrid_session_id", sessionId);
        builder.putValue(MapUtils6.toInt(isPreload), "is_preload_webview");
        
        if (errorReason != null) builder.putString("error_reason", errorReason);
        if (errorCode != null) builder.putValue(errorCode, "error_code");
        if (originCode != null) builder.putValue(originCode, "origin_code");
        if (originReason != null) builder.putString("origin_reason", originReason);

        EventReporter38 reporter = EventReporter38.INSTANCE;
        Map<String, String> params = builder.params;
        PageFinderExtData extData = new PageFinderExtData(finder);
        reporter.getClass();
        EventReporter38.report("poi_webview_stay_time", params, extData);
        
        // pageLoaded is static on PageTracker3, so it is reset here for the next page. Clearing
        // sparkContext makes getSparkContext return null afterwards.
        PageTracker3.pageLoaded = false;
        this.sparkContext = null;
    }

    @Override
    public final void onStop(SparkActivity activity) {
        // A stop while the app stays in the foreground records nothing and sends no event.
        if (ActivityStack2.isAppInBackground()) {
            this.backgroundStartTime = SystemClock.elapsedRealtime();
            PageTracker3 tracker = PageTracker3.INSTANCE;
            String curUrl = this.currentUrl;
            String sessionId = this.hybridSessionId;
            tracker.getClass();
            Map<String, String> commonParams = CommonParams.build((Map) null);
            ParamsBuilder builder = new ParamsBuilder();
            builder.appendParam("page_loaded", PageTracker3.pageLoaded ? "1" : "0");
            builder.putAll(commonParams);
            PageTracker3.appendUrlParams(builder, curUrl);
            PageTracker3.appendExtraParams(builder, PageTracker3.extraParams);
            builder.appendParam("hybrid_session_id", sessionId);
            EventTracker43.trackEventAll("hybrid_webview_enter_background", builder.params);
        }
    }

    @Override
    public final void onRequestPermissionsResult(SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final Context wrapContext(Context base) {
        return base;
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void onStart(SparkActivity activity) {
        // The background check is made again at start time. Only then is the gap measured and
        // reported.
        if (ActivityStack2.isAppInBackground()) {
            long now = SystemClock.elapsedRealtime();
            // If onStop recorded nothing, backgroundStartTime is 0, so the duration equals the
            // full elapsedRealtime.
            long duration = now - this.backgroundStartTime;
            // Zeroing here means the next measured gap needs a fresh onStop stamp.
            this.backgroundStartTime = 0L;

            PageTracker3 tracker = PageTracker3.INSTANCE;
            String curUrl = this.currentUrl;
            String sessionId = this.hybridSessionId;
            tracker.getClass();
            Map<String, String> commonParams = CommonParams.build((Map) null);
            ParamsBuilder builder = new ParamsBuilder();
            builder.putLong(duration, "duration");
            builder.appendParam("page_loaded", PageTracker3.pageLoaded ? "1" : "0");
            builder.putAll(commonParams);
            PageTracker3.appendUrlParams(builder, curUrl);
            PageTracker3.appendExtraParams(builder, PageTracker3.extraParams);
            builder.appendParam("hybrid_session_id", sessionId);
            EventTracker43.trackEventAll("hybrid_webview_enter_foreground", builder.params);
        }
    }

    @Override
    public final void onRestart(SparkActivity activity) {
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public final void onAttachContext(Activity activity, Context context) {}

    @Override
    public final void onAttachedToWindow(SparkActivity activity) {}

    @Override
    public final void onPostCreate(SparkActivity activity, Bundle savedInstanceState) {}
}
