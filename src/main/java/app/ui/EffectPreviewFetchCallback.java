/*
 * Handles the outcome of fetching preview effects for a countdown effect preview dialog. Each
 * outcome logs, posts a dialog action through the task launcher, and reports an event. The
 * report's parameters are the dialog's report parameters plus cost_time, the milliseconds elapsed
 * since startTime.
 */
package app.ui;

import app.runnable.DialogActionRunnable;
import app.runnable.ListDialogActionRunnable;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2EffectPreviewDialog;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

public final class EffectPreviewFetchCallback implements EffectFetchCallback3<LiveEffect> {
    public final CountDownForAllV2EffectPreviewDialog dialog;
    /**
     * Must be a System.currentTimeMillis reading for cost_time to be an elapsed time.
     */
    public final long startTime;

    public EffectPreviewFetchCallback(CountDownForAllV2EffectPreviewDialog countDownForAllV2EffectPreviewDialog, long j) {
        this.dialog = countDownForAllV2EffectPreviewDialog;
        this.startTime = j;
    }

    @Override // app.ui.EffectFetchCallback3
    public final void onFailure(String str) {
        Logger20.error("CountDownForAllV2EffectPreviewDialog", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetch fail: ").append(str)));
        TaskLauncher.post(new DialogActionRunnable(this.dialog, 118));
        StringBuilder append = StringBuilderUtils.newBuilder().append(this.dialog.buildReportParams()).append("&cost_time=");
        // For example, startTime 1000 and a callback at 1450 append "&cost_time=450".
        append.append(System.currentTimeMillis() - this.startTime);
        // Failure is reported with code -1 and a data_error type, and the fetch error message is
        // passed along.
        CountdownTimerController.reportFunctionCall(-1, "preview_effect", "data_error", StringBuilderUtils.build(append), str);
    }

    @Override // app.ui.EffectFetchCallback3
    public final void onSuccess(List<? extends LiveEffect> list) {
        // The list must be non-null for size(); an empty list is still handled as success.
        Logger20.debug("CountDownForAllV2EffectPreviewDialog", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetch success: effect size=").append(list.size())));
        TaskLauncher.post(new ListDialogActionRunnable(list, this.dialog, 30));
        StringBuilder append = StringBuilderUtils.newBuilder().append(this.dialog.buildReportParams()).append("&cost_time=");
        append.append(System.currentTimeMillis() - this.startTime);
        CountdownTimerController.reportEvent("data_loaded", StringBuilderUtils.build(append));
    }
}
