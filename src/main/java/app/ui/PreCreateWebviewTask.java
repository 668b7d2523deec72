/*
 * Task that builds a PreWarmWebView on a MutableContextWrapper around the app context and stores
 * it in PureWebviewPreWarmTask's shared fields. The first build is also handed to
 * SingletonWebView. Unless keep-webview is on, the shared reference is dropped right after
 * creation. checkState reports DONE while webViewCreated is set. It turns READY once an enabled
 * type-0 config with a positive interval sees a matching experiment id and the interval since the
 * last build has passed.
 */
package app.ui;

import android.content.MutableContextWrapper;

import com.ss.android.ugc.aweme.ad.preload.network.SingletonWebView;
import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmExperiment;
import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmV2Experiment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PreCreateWebviewTask implements PreWarmTask {
    @Override
    public final String prepare(PreWarmContext preWarmContext) {
        // The flag and time are set before construction, so a build that throws still counts as
        // created and waits out the interval.
        PureWebviewPreWarmTask.webViewCreated = true;
        PureWebviewPreWarmTask.lastPreCreateTime = System.currentTimeMillis();
        try {
            AppContextHolder7 appContextHolder7 = AppContextHolder7.INSTANCE;
            appContextHolder7.getClass();
            // MutableContextWrapper lets the view's base context be replaced later without
            // recreating the view.
            PreWarmWebView preWarmWebView = new PreWarmWebView(new MutableContextWrapper(AppContextHolder7.getContext()));
            PureWebviewPreWarmTask.webView = preWarmWebView;
            // isPreWarmed makes the SingletonWebView hand-off happen once; later builds only
            // replace the shared webView field.
            if (!PureWebviewPreWarmTask.isPreWarmed) {
                PureWebviewPreWarmTask.isPreWarmed = true;
                PreWarmWebView preWarmWebView2 = PureWebviewPreWarmTask.webView;
                if (preWarmWebView2 != null) {
                    SingletonWebView.INSTANCE.setWebView(preWarmWebView2);
                }
            }
        } catch (Throwable unused) {
        }
        // With keep-webview off, the field is cleared, so EvalJsTask sees no webview, while
        // SingletonWebView may still hold the first instance.
        if (!((Boolean) LandPageWarmV2Experiment.enableKeepWebView.getValue()).booleanValue()) {
            PureWebviewPreWarmTask.webView = null;
        }
        return "preCreateWebviewTask";
    }

    @Override
    public final TaskState4 checkState(PreWarmContext preWarmContext) {
        PureWebviewPreWarmTask.INSTANCE.getClass();
        List<AdAwemeInfo> awemeList = preWarmContext.awemeList;
        LandPageWarmExperiment.IABExtraCreateWebviewConfig iABExtraCreateWebviewConfig = LandPageWarmExperiment.getConfig().extraCreateWebviewConfig;
        // If any condition fails, webViewCreated stays as it is, so after one build the task stays
        // DONE.
        if (iABExtraCreateWebviewConfig != null && iABExtraCreateWebviewConfig.enable && iABExtraCreateWebviewConfig.interval > 0 && iABExtraCreateWebviewConfig.type == 0 && PureWebviewPreWarmTask.webViewCreated) {
            // When no experiment id matches, the ids are gathered but the flag stays set.
            if (!PureWebviewPreWarmTask.containsAnyExperimentId(iABExtraCreateWebviewConfig, awemeList)) {
                Objects.toString(iABExtraCreateWebviewConfig.ea);
                ArrayList experimentIds = new ArrayList(_01x5.LJIJJ(awemeList, 10));
                for (AdAwemeInfo adAwemeInfo : awemeList) {
                    experimentIds.add(adAwemeInfo.experimentId);
                }
            } else if (System.currentTimeMillis() - PureWebviewPreWarmTask.lastPreCreateTime > iABExtraCreateWebviewConfig.interval * 1000) {
                // The interval has passed, so the webview may be created again.
                PureWebviewPreWarmTask.webViewCreated = false;
            }
        }
        // Example: with interval 60 and the last build at t, a check after t+60000 with a matching
        // id clears the flag and gives READY; exactly at t+60000 it stays DONE.
        if (PureWebviewPreWarmTask.webViewCreated) {
            return TaskState4.DONE;
        }
        return TaskState4.READY;
    }

    @Override
    public final String getTag() {
        return "preCreateWebviewTask";
    }

    @Override
    public final PreWarmType getType() {
        return PreWarmType.COMMON;
    }
}
