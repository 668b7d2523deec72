/*
 * Relays web-container load events to a MiniDramaFragment, logging each one and then updating the
 * fragment's load state. Most handlers return early when the fragment has no current activity.
 * Load start clears the entry-page flag and stamps the start time. Load finish closes the perf
 * stage, posts one delayed action for the first clean finish, and triggers the main page when a
 * URL load is pending. Failures become an error report, and progress drives the fragment only when
 * it reaches 100.
 */
package app.ui;

import app.lambda.FragmentRunnable;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniDramaFragment;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class DramaSparkViewCallback implements SparkViewCallback {
    public final MiniDramaFragment fragment;

    public DramaSparkViewCallback(MiniDramaFragment miniDramaFragment) {
        this.fragment = miniDramaFragment;
    }

    @Override
    public final void onPageFinished(String str) {
        int level = LogSettings.level;
        // Each event is logged through a pooled builder, and release returns that builder to
        // StringBuilderCache.
        StringBuilderCache.release(StringBuilderCache.acquire().append("sparkViewCallback, onPageFinished, url:").append(str));
        this.fragment.getCurrentActivity();
    }

    @Override
    public final void onPageStarted(String str) {
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("sparkViewCallback, onPageStarted, url:").append(str));
    }

    @Override
    public final void onLoadStart(KitView kitView, String str) {
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("sparkViewCallback, onLoadStart, url:").append(str));
        // Without a current activity, neither the flag nor the start time changes, so the previous
        // load's values remain.
        if (this.fragment.getCurrentActivity() == null) {
            return;
        }
        // Clearing the flag lets the next onLoadFinish count as the entry page's first finish
        // again.
        this.fragment.isWebEntryPageLoadFinished = false;
        // The value is wall-clock milliseconds since the epoch.
        this.fragment.loadStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onLoadFinish(KitView kitView) {
        String str;
        StringBuilder builder = StringBuilderCache.acquire();
        builder.append("sparkViewCallback, onLoadFinish, isWebEntryPageLoadFinished:");
        builder.append(this.fragment.isWebEntryPageLoadFinished);
        builder.append(", spark url:");
        // Both URLs are read null-safely: with no SparkView or no hybrid context, the log shows
        // "null" for that part.
        SparkView sparkView = this.fragment.sparkView;
        String str2 = null;
        if (sparkView != null) {
            str = sparkView.getUrl();
        } else {
            str = null;
        }
        builder.append(str);
        builder.append(", httpurl:");
        SparkView sparkView2 = this.fragment.sparkView;
        if (sparkView2 != null) {
            HybridContext hybridContext = sparkView2.hybridContext;
            if (hybridContext != null) {
                str2 = hybridContext.getHttpUrl();
            }
        }
        builder.append(str2);
        StringBuilderCache.release(builder);
        // The load is still logged without an activity, but none of the state changes below
        // happen.
        if (this.fragment.getCurrentActivity() == null) {
            int level = LogSettings.level;
            return;
        }
        // This closes either the main-frame or the webview stage, depending on the current stream
        // type.
        PerfStageRecorder.recordEnd(this.fragment.loadPerfData);
        boolean z = kitView instanceof WebKitView;
        this.fragment.postOnVisibleChanged(false);
        // This guard allows one delayed action per load: after the first error-free finish the
        // flag is true, so later finishes skip it until onLoadStart clears the flag. The action
        // code 58 runs on the main looper after 200 ms.
        if (!this.fragment.isWebEntryPageLoadFinished && this.fragment.loadErrorType == null) {
            ViewUtils.postDelayed(200L, new BPEAHandler(Looper.getMainLooper()), new FragmentRunnable(this.fragment, 58));
            this.fragment.isWebEntryPageLoadFinished = true;
        }
        MiniDramaFragment miniDramaFragment = this.fragment;
        // A pending URL load becomes the main-page load only when no error has been recorded, and
        // clearing isUrlLoading keeps a later finish from loading it twice.
        if (miniDramaFragment.isUrlLoading && miniDramaFragment.loadErrorType == null) {
            miniDramaFragment.loadMainPage();
            this.fragment.isUrlLoading = false;
        }
        // Hide the system navigation bar background.
        if ((this.fragment.getCurrentActivity() instanceof StageMarker) || this.fragment.isFullscreen) {
            // Every link from activity to window to decor view to background view is null-checked,
            // so a missing view skips the step silently.
            Activity currentActivity = this.fragment.getCurrentActivity();
            if (currentActivity != null) {
                Window window = currentActivity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        View findViewById = decorView.findViewById(android.R.id.navigationBarBackground);
                        if (findViewById != null) {
                            // 8 is the value of View.GONE, so the background is removed from
                            // layout, not just made transparent.
                            ViewUtils.setVisibility(8, findViewById);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onTitleReceived(String str) {
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("onReceivedTitle, title:").append(str));
        // The title is logged in every case but is passed to the fragment only while an activity
        // exists.
        if (this.fragment.getCurrentActivity() == null) {
            return;
        }
        this.fragment.updateTitle(str);
    }

    @Override
    public final void onLoadFailed(String url, LoadError loadError) {
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("sparkViewCallback, onLoadFailed, url:").append(url));
        // Every failure is reported with ERROR_CANNOT_OPEN_MINIS and code 301. The load error's
        // own codes travel in the parameters.
        if (this.fragment.getCurrentActivity() == null) {
            return;
        }
        MiniDramaFragment miniDramaFragment = this.fragment;
        MinisErrorCode errorCode = MinisErrorCode.ERROR_CANNOT_OPEN_MINIS;
        // A LinkedHashMap keeps the report keys in insertion order: client_key, log_id, then the
        // four error fields.
        HashMap<String, String> params = new LinkedHashMap<>();
        SchemaParserData schemaParserData = this.fragment.schemaData;
        String logId = "";
        String clientKey;
        // A missing schema or client key becomes an empty string, so the key is always present in
        // the report.
        if (schemaParserData == null || (clientKey = schemaParserData.clientKey) == null) {
            clientKey = "";
        }
        params.put("client_key", clientKey);
        // The log id comes from the latest meta response held by the view model. It stays empty if
        // the view model, live data, response, meta or id is missing at any step.
        MinisViewModel minisViewModel = this.fragment.viewModel;
        if (minisViewModel != null) {
            LiveData liveData = minisViewModel.resultLiveData;
            if (liveData != null) {
                NetworkResponse networkResponse = (NetworkResponse) liveData.getValue();
                if (networkResponse != null) {
                    MinisMetaResp meta = (MinisMetaResp) networkResponse.data;
                    if (meta != null) {
                        String metaLogId = meta.getLogId();
                        if (metaLogId != null) {
                            logId = metaLogId;
                        }
                    }
                }
            }
        }
        params.put("log_id", logId);
        // String.valueOf writes a null reason as the text "null" rather than failing.
        params.put("error_code", String.valueOf(loadError.errorCode));
        params.put("error_reason", String.valueOf(loadError.errorReason));
        params.put("origin_code", String.valueOf(loadError.originCode));
        params.put("origin_reason", String.valueOf(loadError.originReason));
        miniDramaFragment.reportError(errorCode, 301, params);
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("sparkViewCallback, onProgressChanged, newProgress:").append(i));
        if (this.fragment.getCurrentActivity() == null) {
            return;
        }
        // Intermediate progress values are only logged. At 100 the fragment gets the WebView to
        // finish its page handling.
        if (i == 100) {
            this.fragment.onWebPageProgressFinished(webView);
        }
    }
}
