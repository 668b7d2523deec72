/*
 * Coordinates the preparation of a forward media item. prepare shows the progress dialog when a
 * helper is set, records the video duration and entry source in the tracker, reports START and
 * cancels any earlier top-level and deferred jobs. handleError tears everything down, meaning
 * jobs, stage locks and both dialogs, and only then maps the exception to an error code and
 * message for the tracker. The tracker is built from the same job set passed to the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.concurrent.CancellationException;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

public final class ForwardPrepareController {
    public final ForwardTracker tracker;
    /**
     * Top-level prepare job; it stays null until assigned elsewhere.
     */
    public LaunchedJob prepareJob;
    public DeferredJob deferredJob;
    public final ForwardPrepareJobs prepareJobs;
    /**
     * Loading dialog for preparation; handleError dismisses it and then sets it back to null.
     */
    public LoadingDialog loadingDialog;
    /**
     * Only whether this is non-null matters here: when it is set, the static progress dialog
     * helpers are called.
     */
    public ForwardPrepareUtilsKt progressHelper;

    public ForwardPrepareController(ForwardPrepareJobs forwardPrepareJobs) {
        this.prepareJobs = forwardPrepareJobs;
        this.tracker = new ForwardTracker(forwardPrepareJobs);
    }

    /**
     * Cleanup runs before any reporting, so jobs are already cancelled and dialogs dismissed even
     * if building or reporting the error fails.
     */
    public final void handleError(final RuntimeException runtimeException) {
        ToolsLog.error("ForwardEnvironment", "exception happen in prepareDataFlow,directly cancel");
        JobSupport job = this.prepareJob;
        if (job != null) {
            job.cancel(null);
        }
        // Also cancels every stage lock, and locks that are not held are skipped.
        this.prepareJobs.cancelAllQuietly();
        JobSupport job2 = this.deferredJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        // The deferred job reference is dropped, while prepareJob is cancelled but kept.
        this.deferredJob = null;
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            DialogUtils.dismiss(dialog);
        }
        this.loadingDialog = null;
        if (this.progressHelper != null) {
            ForwardPrepareUtilsKt.dismissProgressDialog();
        }
        // CancellationException must be tested first, because it is a subclass of
        // IllegalStateException and would otherwise be reported as -4001. For cancellation, the
        // code and message come from an ApiServerException cause, or default to 0 and Operation
        // cancelled.
        if (runtimeException instanceof CancellationException) {
            Throwable cause = runtimeException.getCause();
            int i = 0;
            if (cause instanceof ApiServerException) {
                ErrorCodeProvider errorCodeProvider = (ErrorCodeProvider) cause;
                if (errorCodeProvider != null) {
                    i = errorCodeProvider.getErrorCode();
                }
            }
            Throwable cause2 = runtimeException.getCause();
            String str = cause2 instanceof ApiServerException ? ((ApiServerException) cause2).getErrorMsg() : null;
            if (str == null) {
                str = "Operation cancelled";
            }
            this.tracker.reportError(i, str);
        } else if (runtimeException instanceof MediaDownloadException) {
            // Download failures use code -1001, and the message joins the exception text with all
            // the source paths.
            String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Media download failed: ").append(runtimeException.getMessage()).append(". Source paths: ").append(ListUtils.joinToString(((MediaDownloadException) runtimeException).getSourcePaths(), null, null, null, null, 63)));
            this.tracker.reportError(-1001, build);
        } else if (runtimeException instanceof IllegalStateException) {
            String build2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Invalid state: ").append(runtimeException.getMessage()));
            this.tracker.reportError(-4001, build2);
        } else if (runtimeException instanceof IllegalArgumentException) {
            String build3 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Invalid argument: ").append(runtimeException.getMessage()));
            this.tracker.reportError(-4002, build3);
        } else {
            // For example, any other error reads Unknown error: NullPointerException - followed by
            // its message, with code -9999.
            String build4 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Unknown error: ").append(runtimeException.getClass().getSimpleName()).append(" - ").append(runtimeException.getMessage()));
            this.tracker.reportError(-9999, build4);
        }
    }

    /**
     * Starts no work of its own. It resets the tracker parameters, reports START and cancels stale
     * jobs.
     */
    public final void prepare(ForwardMedia forwardMedia) {
        ToolsLog.error("ForwardEnvironment", "prepareForwardData");
        if (this.progressHelper != null) {
            ForwardPrepareUtilsKt.showProgressDialog();
        }
        SimVideoUrlModel simVideoUrlModel = forwardMedia.getVideo().getSimVideoUrlModel();
        // Duration falls back to 0 when no URL model is attached, but getVideo() itself must be
        // non-null.
        long duration = simVideoUrlModel != null ? (long) simVideoUrlModel.getDuration() : 0;
        String eventType = forwardMedia.getEventType();
        // The tracker parameters are replaced on each call, not merged with earlier values.
        this.tracker.params = MapUtilsKt.mapOfPairs(new Pair<>("video_duration", duration), new Pair<>("enter_from", eventType));
        // mask 14: the three trailing arguments take their defaults
        ForwardTracker.report(this.tracker, TrackStatus.START, null, null, null, 14);
        // Earlier jobs are cancelled only after START is reported. Their references are kept, and
        // unlike handleError, deferredJob is not cleared.
        JobSupport job = this.prepareJob;
        if (job != null) {
            job.cancel(null);
        }
        JobSupport job2 = this.deferredJob;
        if (job2 != null) {
            job2.cancel(null);
        }
    }
}
