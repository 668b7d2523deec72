/*
 * Task that evaluates a script in the shared webview held by PureWebviewPreWarmTask. prepare marks
 * an evaluation as pending and stamps the time, and checkState reports DONE while it is pending
 * and READY otherwise. The pending flag clears only when four conditions hold: the extra-webview
 * config exists, the webview is present, an experiment id of the current ads matches, and the
 * configured interval in seconds has elapsed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmExperiment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EvalJsTask implements PreWarmTask {
    /**
     * Set by prepare; while true the task reports DONE.
     */
    public boolean evalPending;
    /**
     * Wall-clock milliseconds of the last prepare, compared against the interval in checkState.
     */
    public long evalStartTime;
    public final String evalTag;

    /**
     * The tag joins two literals into IABPreWarm_pure_webview_eval_js, which both prepare and
     * getTag return.
     */
    public EvalJsTask() {
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        PureWebviewPreWarmTask.INSTANCE.getClass();
        builder.append("IABPreWarm_pure_webview");
        builder.append("_eval_js");
        this.evalTag = StringBuilderUtils.toStringAndRelease(builder);
    }

    @Override
    public final String prepare(PreWarmContext preWarmContext) {
        this.evalPending = true;
        this.evalStartTime = System.currentTimeMillis();
        PureWebviewPreWarmTask.INSTANCE.getClass();
        PreWarmWebView preWarmWebView = PureWebviewPreWarmTask.webView;
        // A missing webview is only reported. evalPending stays set, so the task reads DONE and
        // cannot clear while the webview is absent.
        if (preWarmWebView == null) {
            ExceptionReporter.report(new RuntimeException("eval js but webview is null!!"));
        } else {
            JsEvaluator.evaluate(preWarmWebView, new EvalJsCallback());
        }
        return this.evalTag;
    }

    @Override
    public final TaskState4 checkState(PreWarmContext preWarmContext) {
        List<AdAwemeInfo> awemeList = preWarmContext.awemeList;
        LandPageWarmExperiment.IABExtraCreateWebviewConfig iABExtraCreateWebviewConfig = LandPageWarmExperiment.getConfig().extraCreateWebviewConfig;
        if (iABExtraCreateWebviewConfig != null) {
            PureWebviewPreWarmTask.INSTANCE.getClass();
            if (PureWebviewPreWarmTask.webView != null) {
                if (this.evalPending) {
                    // When no experiment id matches, the ids are gathered but evalPending is left
                    // as it is.
                    if (!PureWebviewPreWarmTask.containsAnyExperimentId(iABExtraCreateWebviewConfig, awemeList)) {
                        Objects.toString(iABExtraCreateWebviewConfig.ea);
                        ArrayList experimentIds = new ArrayList(_01x5.LJIJJ(awemeList, 10));
                        for (AdAwemeInfo adAwemeInfo : awemeList) {
                            experimentIds.add(adAwemeInfo.experimentId);
                        }
                    } else if (System.currentTimeMillis() - this.evalStartTime >= iABExtraCreateWebviewConfig.interval * 1000) {
                        // The interval has passed, so the script may be evaluated again.
                        this.evalPending = false;
                    }
                }
            }
        }
        // Example: with interval 30 and prepare at time t, a check at t+30000 or later with a
        // matching id clears the flag above, so READY is returned here.
        if (this.evalPending) {
            return TaskState4.DONE;
        }
        return TaskState4.READY;
    }

    @Override
    public final String getTag() {
        return this.evalTag;
    }

    @Override
    public final PreWarmType getType() {
        return PreWarmType.COMMON;
    }
}
