/*
 * Forwards local-save progress and completion from the publish pipeline to the five listener
 * fields that EditPageSaveLocalController holds statically. On progress, it writes the new value
 * into the controller's shared saveLocalInfo, passes the saved path to each listener that is set,
 * and re-arms a one-second delayed runnable on the controller's handler. On finish, it logs the
 * path, cancels that runnable, tells each listener the save finished, and then hands the edit
 * model and cancel info to handleFinish.
 */
package app.ui;

import Y.ARunnableS100S0100000_15;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

public final class EditPageSaveLocalCallback extends PublishListener {
    /**
     * The edit model is kept so that onFinish can pass it to the controller's handleFinish.
     */
    public final VideoPublishEditModel editModel;

    public EditPageSaveLocalCallback(VideoPublishEditModel videoPublishEditModel) {
        this.editModel = videoPublishEditModel;
    }

    @Override
    public void onProgress(int i, final Object reference) {
        // Store a copy of the current save info carrying the new progress
        SaveLocalInfo currentInfo = EditPageSaveLocalController.saveLocalInfo;
        // If no save info exists yet, it stays null, and every listener then receives an empty
        // path.
        EditPageSaveLocalController.saveLocalInfo = currentInfo != null ? SaveLocalInfo.copy(currentInfo, null, false, null, false, null, i, 2047) : null;
        SaveLocalListener saveLocalListener = EditPageSaveLocalController.listener;
        // str serves only the fifth listener; the first four each compute their own path but fall
        // back to the same empty string when the info or its path is null.
        String str = "";
        if (saveLocalListener != null) {
            SaveLocalInfo saveLocalInfo2 = EditPageSaveLocalController.saveLocalInfo;
            String path;
            if (saveLocalInfo2 == null || (path = saveLocalInfo2.path) == null) {
                path = "";
            }
            // Example: onProgress(40) with a saved path of p stores progress 40 and calls
            // onProgressUpdate(40, p) on each listener that is not null.
            saveLocalListener.onProgressUpdate(i, path);
        }
        SaveLocalListener saveLocalListener2 = EditPageSaveLocalController.listener2;
        if (saveLocalListener2 != null) {
            SaveLocalInfo saveLocalInfo3 = EditPageSaveLocalController.saveLocalInfo;
            String path;
            if (saveLocalInfo3 == null || (path = saveLocalInfo3.path) == null) {
                path = "";
            }
            saveLocalListener2.onProgressUpdate(i, path);
        }
        SaveLocalListener saveLocalListener3 = EditPageSaveLocalController.listener3;
        if (saveLocalListener3 != null) {
            SaveLocalInfo saveLocalInfo4 = EditPageSaveLocalController.saveLocalInfo;
            String path;
            if (saveLocalInfo4 == null || (path = saveLocalInfo4.path) == null) {
                path = "";
            }
            saveLocalListener3.onProgressUpdate(i, path);
        }
        SaveLocalListener saveLocalListener4 = EditPageSaveLocalController.listener4;
        if (saveLocalListener4 != null) {
            SaveLocalInfo saveLocalInfo5 = EditPageSaveLocalController.saveLocalInfo;
            String path;
            if (saveLocalInfo5 == null || (path = saveLocalInfo5.path) == null) {
                path = "";
            }
            saveLocalListener4.onProgressUpdate(i, path);
        }
        SaveLocalListener saveLocalListener5 = EditPageSaveLocalController.listener5;
        if (saveLocalListener5 != null) {
            SaveLocalInfo saveLocalInfo6 = EditPageSaveLocalController.saveLocalInfo;
            if (saveLocalInfo6 != null) {
                String path = saveLocalInfo6.path;
                if (path != null) {
                    str = path;
                }
            }
            saveLocalListener5.onProgressUpdate(i, str);
        }
        // Removing the previous runnable before posting a new one means this callback keeps only
        // the latest one pending, so its run moves to one second after the most recent progress
        // call.
        Runnable runnable = EditPageSaveLocalController.pendingRunnable;
        if (runnable != null) {
            EditPageSaveLocalController.handler.removeCallbacks(runnable);
        }
        // The runnable captures this callback and is stored in pendingRunnable, so the next
        // progress call or onFinish can cancel it.
        ARunnableS100S0100000_15 progressRunnable = new ARunnableS100S0100000_15(this, 154);
        HandlerUtils.postDelayed(1000L, EditPageSaveLocalController.handler, progressRunnable);
        EditPageSaveLocalController.pendingRunnable = progressRunnable;
    }

    @Override
    public void onFinish(final PublishCancelInfo publishCancelInfo, final Object reference, final PublishModel publishModel) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // The log line records the current save path, or null when there is no save info.
        builder.append("SaveLocalWithWatermark -> EditPageSaveLocalController -> onFinish, flowId = ");
        SaveLocalInfo saveLocalInfo = EditPageSaveLocalController.saveLocalInfo;
        ToolsLog.debug(StringBuilderUtils.buildString(builder.append(saveLocalInfo != null ? saveLocalInfo.path : null)));
        // Cancelling first keeps a delayed runnable that is still pending from firing after
        // completion.
        Runnable runnable = EditPageSaveLocalController.pendingRunnable;
        if (runnable != null) {
            EditPageSaveLocalController.handler.removeCallbacks(runnable);
        }
        // Each listener that is set gets onFinished in field order, from listener through
        // listener5, and all of this happens before handleFinish runs.
        SaveLocalListener saveLocalListener = EditPageSaveLocalController.listener;
        String str = "";
        if (saveLocalListener != null) {
            SaveLocalInfo saveLocalInfo2 = EditPageSaveLocalController.saveLocalInfo;
            String path;
            if (saveLocalInfo2 == null || (path = saveLocalInfo2.path) == null) {
                path = "";
            }
            saveLocalListener.onFinished(path);
        }
        SaveLocalListener saveLocalListener2 = EditPageSaveLocalController.listener2;
        if (saveLocalListener2 != null) {
            SaveLocalInfo saveLocalInfo3 = EditPageSaveLocalController.saveLocalInfo;
            String path;
            if (saveLocalInfo3 == null || (path = saveLocalInfo3.path) == null) {
                path = "";
            }
            saveLocalListener2.onFinished(path);
        }
        SaveLocalListener saveLocalListener3 = EditPageSaveLocalController.listener3;
        if (saveLocalListener3 != null) {
            SaveLocalInfo saveLocalInfo4 = EditPageSaveLocalController.saveLocalInfo;
            String path;
            if (saveLocalInfo4 == null || (path = saveLocalInfo4.path) == null) {
                path = "";
            }
            saveLocalListener3.onFinished(path);
        }
        SaveLocalListener saveLocalListener4 = EditPageSaveLocalController.listener4;
        if (saveLocalListener4 != null) {
            SaveLocalInfo saveLocalInfo5 = EditPageSaveLocalController.saveLocalInfo;
            String path;
            if (saveLocalInfo5 == null || (path = saveLocalInfo5.path) == null) {
                path = "";
            }
            saveLocalListener4.onFinished(path);
        }
        SaveLocalListener saveLocalListener5 = EditPageSaveLocalController.listener5;
        if (saveLocalListener5 != null) {
            SaveLocalInfo saveLocalInfo6 = EditPageSaveLocalController.saveLocalInfo;
            if (saveLocalInfo6 != null) {
                String path = saveLocalInfo6.path;
                if (path != null) {
                    str = path;
                }
            }
            saveLocalListener5.onFinished(str);
        }
        // The controller's completion handling runs last, after every listener has been told.
        EditPageSaveLocalController.INSTANCE.handleFinish(this.editModel, publishCancelInfo);
    }
}
