/*
 * Relays web-container load events for a MiniGameFragment, sending every message through the
 * fragment's own logDebug. Most handlers only log. onLoadStart and onTitleReceived add a second
 * message when there is no current activity but change no state. onLoadFinish logs the entry-page
 * flag and both URLs without closing any perf stage. onLoadFailed builds the same error report as
 * the drama callback: client key, log id and the four load-error fields, sent with
 * ERROR_CANNOT_OPEN_MINIS and code 301.
 */
package app.ui;

import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class GameSparkViewCallback implements SparkViewCallback {
    public final MiniGameFragment fragment;

    public GameSparkViewCallback(MiniGameFragment miniGameFragment) {
        this.fragment = miniGameFragment;
    }

    @Override
    public final void onPageFinished(String str) {
        MiniGameFragment miniGameFragment = this.fragment;
        StringBuilder builder = StringBuilderCache.acquire();
        builder.append("sparkViewCallback, onPageFinished, url:");
        builder.append(str);
        // release returns the built text, which becomes the debug message.
        miniGameFragment.logDebug(StringBuilderCache.release(builder));
    }

    @Override
    public final void onPageStarted(String str) {
        MiniGameFragment miniGameFragment = this.fragment;
        StringBuilder builder = StringBuilderCache.acquire();
        builder.append("sparkViewCallback, onPageStarted, url:");
        builder.append(str);
        miniGameFragment.logDebug(StringBuilderCache.release(builder));
    }

    @Override
    public final void onLoadStart(KitView kitView, String str) {
        MiniGameFragment miniGameFragment = this.fragment;
        StringBuilder builder = StringBuilderCache.acquire();
        builder.append("sparkViewCallback, onLoadStart, url:");
        builder.append(str);
        miniGameFragment.logDebug(StringBuilderCache.release(builder));
        // This only logs. There is no return, but nothing follows it in the method anyway.
        if (this.fragment.getCurrentActivity() == null) {
            this.fragment.logDebug("onLoadStart, activity invalid");
        }
    }

    @Override
    public final void onLoadFinish(KitView kitView) {
        String str;
        MiniGameFragment miniGameFragment = this.fragment;
        StringBuilder builder = StringBuilderCache.acquire();
        builder.append("sparkViewCallback, onLoadFinish, isWebEntryPageLoadFinished:");
        builder.append(this.fragment.isWebEntryPageLoadFinished);
        builder.append(", spark url:");
        // Either URL is logged as "null" when the SparkView or its hybrid context is absent.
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
        // No perf stage is closed and no page action runs here; game readiness comes through the
        // H5 event handler instead.
        miniGameFragment.logDebug(StringBuilderCache.release(builder));
    }

    @Override
    public final void onTitleReceived(String str) {
        MiniGameFragment miniGameFragment = this.fragment;
        StringBuilder builder = StringBuilderCache.acquire();
        builder.append("onReceivedTitle, title:");
        builder.append(str);
        miniGameFragment.logDebug(StringBuilderCache.release(builder));
        // As in onLoadStart, a missing activity is only reported; the title is never applied.
        if (this.fragment.getCurrentActivity() == null) {
            this.fragment.logDebug("onReceivedTitle, activity invalid");
        }
    }

    @Override
    public final void onLoadFailed(String url, LoadError loadError) {
        MiniGameFragment miniGameFragment = this.fragment;
        StringBuilder builder = StringBuilderCache.acquire();
        builder.append("sparkViewCallback, onLoadFailed, url:");
        builder.append(url);
        miniGameFragment.logDebug(StringBuilderCache.release(builder));
        // Without an activity, the failure is logged but no error report is sent.
        if (this.fragment.getCurrentActivity() == null) {
            this.fragment.logDebug("onLoadFailed, activity invalid");
            return;
        }
        MiniGameFragment gameFragment = this.fragment;
        MinisErrorCode errorCode = MinisErrorCode.ERROR_CANNOT_OPEN_MINIS;
        // Insertion order fixes the parameter order in the report.
        HashMap<String, String> params = new LinkedHashMap<>();
        SchemaParserData schemaParserData = this.fragment.schemaData;
        String logId = "";
        String clientKey;
        // A null schema or client key falls back to an empty string.
        if (schemaParserData == null || (clientKey = schemaParserData.clientKey) == null) {
            clientKey = "";
        }
        params.put("client_key", clientKey);
        // The log id is empty unless the view model holds a response whose meta carries one.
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
        // Null reasons are written as the text "null" by String.valueOf.
        params.put("error_code", String.valueOf(loadError.errorCode));
        params.put("error_reason", String.valueOf(loadError.errorReason));
        params.put("origin_code", String.valueOf(loadError.originCode));
        params.put("origin_reason", String.valueOf(loadError.originReason));
        // The code 301 and the error code match those the drama callback sends for the same
        // failure.
        gameFragment.reportError(errorCode, 301, params);
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        MiniGameFragment miniGameFragment = this.fragment;
        StringBuilder builder = StringBuilderCache.acquire();
        builder.append("sparkViewCallback, onProgressChanged, newProgress:");
        // Progress is only logged for games; 100 triggers nothing extra here.
        builder.append(i);
        miniGameFragment.logDebug(StringBuilderCache.release(builder));
    }
}
