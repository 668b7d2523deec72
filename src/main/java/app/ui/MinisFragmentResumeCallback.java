package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;

/**
 * Callback run when the MinisFragment's page is up; on the first successful
 * load it records the WebView-load perf stage, then notifies the listener.
 */
public final class MinisFragmentResumeCallback implements FragmentResumeCallback {
    public final MinisFragment fragment;
    public final boolean isFirstLoad;

    public MinisFragmentResumeCallback(MinisFragment fragment, boolean isFirst) {
        this.fragment = fragment;
        this.isFirstLoad = isFirst;
    }

    @Override
    public void onFragmentResumed() {
        // Runs once per load. The flags set at the end make later resumes skip this block, and a
        // failed or not-yet-pending load never enters it.
        if (!this.fragment.isPageLoaded
                && this.fragment.isPageLoadPending
                && !this.fragment.isLoadFailed) {
            if (this.fragment.loadPerfData != null) {
                this.fragment.loadPerfData.setResult(false, 100);
            }
            // hand the WebView-load stage, if there is one, to the spark view and record it
            LaunchTrace launchTrace = this.fragment.loadPerfData;
            PerfStage stage = launchTrace != null ? launchTrace.getStage(PerfStageType.WEBVIEW_LOAD) : null;
            WebViewLoadStage webViewLoadStage = stage instanceof WebViewLoadStage
                    ? (WebViewLoadStage) stage
                    : null;
            // Called even when there is no WebView-load stage, so the spark view also gets null.
            MinisSparkCache.bindWebViewStage(this.fragment.sparkView, webViewLoadStage);
            if (webViewLoadStage != null) {
                if (this.fragment.loadPerfData != null) {
                    this.fragment.loadPerfData.recordStage(webViewLoadStage);
                }
            }
            // The load result is reported before the load perf.
            LaunchReporter.reportLoadResult(this.fragment.loadPerfData, this.fragment.schemaData, null);
            LaunchReporter.reportLoadPerf(this.fragment.loadPerfData, this.fragment.schemaData);
            this.fragment.isPageLoaded = true;
            this.fragment.isPageLoadPending = false;
        }
        // This part runs on every resume that has an activity, not only on the first load.
        Activity currentActivity = this.fragment.getCurrentActivity();
        if (currentActivity != null) {
            this.fragment.onPageShown();
            // StageMarker activities do not update the current fragment in the task stack.
            if (currentActivity instanceof StageMarker) {
                // marked activities only need the listener notified
                MinisFragmentListener fragmentListener = this.fragment.fragmentListener;
                if (fragmentListener != null) {
                    fragmentListener.onFragmentReady();
                    return;
                }
                return;
            }
            // mark this fragment as the current one for its client, then notify the listener
            String clientKey = this.fragment.getClientKey();
            // Records this fragment's client key with a null first argument.
            MinisTaskStack.setCurrentFragment(null, clientKey);
            MinisFragmentListener fragmentListener2 = this.fragment.fragmentListener;
            if (fragmentListener2 != null) {
                fragmentListener2.onFragmentReady();
            }
        }
    }
}
