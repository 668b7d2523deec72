/*
 * Implements the MinisHost callbacks on top of a single MiniGameFragment, whose fields it reads
 * and writes directly. The getters pull the page url from the fragment's view-model meta, and the
 * headers and ttoclid from its schema data, returning null whenever a link in that chain is
 * missing. loadPage makes sure the fragment has a GameWebViewClient, publishes it through
 * MinisSparkCache, and then hands the rest of the work to a runnable on the UI thread.
 */
package app.ui;

import Y.ARunnableS25S0210000_29;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Thin bridge that lets the SDK talk to the host MiniGameFragment.
 */
public final class MiniGameHostAdapter implements MinisHost {
    public final MiniGameFragment fragment;

    public MiniGameHostAdapter(MiniGameFragment host) {
        this.fragment = host;
    }

    @Override
    public void loadPage() {
        if (this.fragment.webViewListener == null) {
            // created lazily and reused afterwards
            this.fragment.webViewListener = new GameWebViewClient(this.fragment);
        }
        // Refreshed on every call, even when the client already existed; held weakly, so the cache
        // does not keep the client alive.
        MinisSparkCache.webViewClientRef = new WeakReference<>(this.fragment.webViewListener);
        Activity currentActivity = this.fragment.getCurrentActivity();
        // Without an activity the client is still created and cached, but the UI-thread step is
        // skipped. The activity must be a HostActivity, or the cast throws.
        if (currentActivity != null) {
            // continue on the UI thread
            currentActivity.runOnUiThread(new ARunnableS25S0210000_29(this.fragment, (HostActivity) currentActivity, false, 1));
        }
    }

    @Override
    public void onPageFinished() {
        this.fragment.isPageFinished = true;
    }

    @Override
    public String getChannel() {
        this.fragment.logDebug("provideMinisUrl");
        MinisMetaResp minisMetaResp = null;
        // Any null along viewModel, metaLiveData, its current value or its data makes this return
        // null rather than throw.
        if (this.fragment.viewModel != null && this.fragment.viewModel.metaLiveData != null) {
            NetworkResponse value = (NetworkResponse) this.fragment.viewModel.metaLiveData.getValue();
            minisMetaResp = value != null
                    ? (MinisMetaResp) value.data
                    : null;
        }
        return minisMetaResp != null
                ? minisMetaResp.minisUrl
                : null;
    }

    @Override
    public String getUserAgentName() {
        this.fragment.logDebug("provideAppendUserAgentIdentifier");
        // Always the same fixed string, independent of fragment state.
        return "TikTok-MiniGames";
    }

    @Override
    public Map<String, String> getExtraHeaders() {
        // Callers get null, not an empty map, when the fragment has no schema data.
        if (this.fragment.schemaData != null) {
            return this.fragment.schemaData.getHeaders();
        }
        return null;
    }

    @Override
    public String getTtoclid() {
        if (this.fragment.schemaData != null) {
            return this.fragment.schemaData.getTtoclid();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        this.fragment.isPageStarted = true;
    }

    @Override
    public void onPause() {
        // Emits only while a game runtime exists; otherwise the call does nothing.
        if (this.fragment.gameRuntime != null) {
            this.fragment.gameRuntime.emitJSAPIEvent("onVConsoleReady", new JSONObject());
        }
    }

    /**
     * onShow and onReload leave the fragment untouched.
     */
    @Override
    public void onShow() {
    }

    @Override
    public void onReload() {
    }
}
