/*
 * Runs one of four jobs on a single message string, chosen by the task type fixed at construction.
 * Type 0 shows the message as a toast. Type 1 sends a preview-entry analytics event that uses the
 * message as the live mode. Type 2 shows a long toast prefixed with "statusString ". Type 3 moves
 * the log file named by the message to its archive path. Each static task wrapper puts its job
 * inside a TraceLogger begin/end pair and drops any throwable that ExceptionFilter reports as
 * ignorable.
 */
package app.tasks;

import app.ui.AdminEventFactory;
import app.ui.AppContextHolder20;
import app.ui.BeautyPreferences;
import app.ui.DraftLogService;
import app.ui.DraftState2;
import app.ui.EventBuilder2;
import app.ui.ExceptionFilter;
import app.ui.LiveSettings3;
import app.ui.StringBuilderUtils;
import app.ui.ToastUtils;
import app.ui.ToolsLog;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.widget.Toast;

import java.io.File;

public class MultiTaskRunnable implements Runnable {
    public final int taskType;
    public String message;
    public MultiTaskRunnable(String message, int taskType) {
        this.taskType = taskType;
        this.message = message;
    }
    @Override
    public final void run() {
        // A task type outside 0 to 3 matches no case, so run does nothing.
        switch (taskType) {
            case 0: {
                showToastTask(this);
                break;
            }
            case 1: {
                reportEnterPreviewTask(this);
                break;
            }
            case 2: {
                showStatusToastTask(this);
                break;
            }
            case 3: {
                archiveLogTask(this);
                break;
            }
        }
    }
    @Override
    public String toString() {
        // Puts the task type in front of Object's default identity string, so type 2 gives a
        // string like "2_app.tasks.MultiTaskRunnable@1b6d3586".
        return taskType + "_" + super.toString();
    }
    public static final void showToastTask(MultiTaskRunnable task) {
        TraceLogger.begin("EffectSchemaDispatchCenter@53fc.showToast$1");
        try {
            ToastUtils.showToast(task.message);
        } catch (Throwable e) {
            // An ignorable throwable is swallowed, so control reaches the trace end call. Any
            // other throwable is rethrown out of run.
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("EffectSchemaDispatchCenter@53fc.showToast$1");
    }
    public static final void reportEnterPreviewTask(MultiTaskRunnable task) {
        TraceLogger.begin("PreviewLogHelperKt@d15e.reportEnterPreview$1");
        try {
            task.reportEnterPreview();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("PreviewLogHelperKt@d15e.reportEnterPreview$1");
    }
    public final void reportEnterPreview() {
        EventBuilder2 event = AdminEventFactory.create("ttlive_enter_preview_all");
        // put and putValue take the value first and the key second. putString takes the key first.
        event.put(BeautyPreferences.SKIN_SMOOTH.getValue(), "beauty_skin");
        event.put(BeautyPreferences.BIG_EYES.getValue(), "big_eyes");
        event.put(BeautyPreferences.FACE_LIFT.getValue(), "face_lift");
        final Integer cameraType = LiveSettings3.CAMERA_TYPE.getValue();
        // Only a camera type of exactly 1 reports "front". A null value, or any other number such
        // as 0 or 2, reports "back".
        event.putString("camera_type", (cameraType != null && cameraType == 1)
            ? "front" : "back");
        event.putString("live_mode", this.message);
        event.putValue(BeautyPreferences.FILTER_POSITION.getValue(), "filter_position");
        // The pending flag is set before send is called, so send sees it.
        event.pending = true;
        event.send();
    }
    public static final void showStatusToastTask(MultiTaskRunnable task) {
        TraceLogger.begin("UserConsentGatekeeperTask@3dbb.show$1$1$onSuccess$1");
        try {
            // Calling getClass on INSTANCE reads nothing. It only throws a NullPointerException
            // here if the holder's instance is null.
            AppContextHolder20.INSTANCE.getClass();
            // Builds the text "statusString " plus the message. A message of "ok" shows
            // "statusString ok" for Toast.LENGTH_LONG.
            ViewUtils5.show(Toast.makeText(AppContextHolder20.getContext(), StringBuilderUtils.build((StringBuilderUtils.newBuilder().append("statusString ")).append(task.message)),
                Toast.LENGTH_LONG));
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("UserConsentGatekeeperTask@3dbb.show$1$1$onSuccess$1");
    }
    public static final void archiveLogTask(MultiTaskRunnable task) {
        TraceLogger.begin("DraftLogService@b8d8.archiveLog$1");
        try {
            task.archiveLog();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) { throw e; }
        }
        TraceLogger.end("DraftLogService@b8d8.archiveLog$1");
    }
    public final void archiveLog() {
        try {
            // The same message name gives two paths, selected by the boolean flag. If no live log
            // file exists, the task ends quietly with nothing logged.
            final File logFile = DraftLogService.getLogFile(this.message, false);
            if (!logFile.exists()) { return; }
            final File archivedFile = DraftLogService.getLogFile(this.message, true);
            final File parentDir = archivedFile.getParentFile();
            // getParentFile returns null for a path that has no parent, so directory creation is
            // skipped in that case.
            if (parentDir != null) {
                parentDir.mkdirs();
            }
            logFile.renameTo(archivedFile);
            ToolsLog.info(DraftState2.DRAFT, "DraftLogService", StringBuilderUtils.build((StringBuilderUtils.newBuilder().append("Archived log: ")).append(this.message)));
        } catch (Exception e) {
            ToolsLog.error(DraftState2.DRAFT, "DraftLogService", StringBuilderUtils.build((StringBuilderUtils.newBuilder().append("Archive log failed: ")).append(this.message)), e);
        }
    }
}
