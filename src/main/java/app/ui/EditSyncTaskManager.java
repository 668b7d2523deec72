/*
 * Coordinates one fixed list of sync tasks built in the constructor and fans each entry point out
 * to them in list order. saveSync validates the CompatibilityContext, may run a text check, then
 * dispatches the payload to every task through TrackSlotBinder; applyOverlay does the same with an
 * overlay context. The three EditSyncTask stages all collapse into render, which calls render only
 * on tasks that implement EditSyncTask and logs how long each took. The DiContainer given to the
 * constructor is shared by the manager and every task it creates.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.v4;

import java.util.ArrayList;
import java.util.List;

public final class EditSyncTaskManager implements DiContainerOwner, CaptionSyncCallback, AudioEffectOperation, EditSyncTask {

    public final DiContainer diContainer;
    /**
     * Order is fixed as timeline, sticker, audio, caption, and every loop below walks it in that
     * order, so the timeline task is always reached first and the caption task last.
     */
    public final List<SyncTask> syncTasks = new ArrayList<>();

    public EditSyncTaskManager(DiContainer diContainer) {
        this.diContainer = diContainer;

        syncTasks.add(new TimelineSyncTask(diContainer));
        syncTasks.add(new StickerSyncTask(diContainer));
        syncTasks.add(new AudioSyncTask(diContainer));
        syncTasks.add(new CaptionSyncTask(diContainer));
    }


    @Override
    public final void saveSync(CompatibilityContext syncPayload) {
        // Any null among the draft, its NLE model, the overlay context or the edit model ends the
        // save silently, with no text check and no task dispatch.
        if (syncPayload.nleDraft == null) return;

        NLEModel nleModel = syncPayload.getNleModel();
        if (nleModel == null) return;

        if (syncPayload.overlayContext == null) return;

        VideoPublishEditModel editModel = syncPayload.editModel;
        if (editModel == null) return;

        // The text check runs only when the post page was not entered directly from EP, and always
        // before any task is dispatched.
        if (!editModel.creativeModel.postPageModel.isEnterFromEPDirectly) {
            v4.launchTextCheck(editModel, nleModel, "ep_to_edit_save", true);
        }

        for (SyncTask syncTask : syncTasks) {
            TrackSlotBinder.dispatchPayload(syncTask, syncPayload);
        }
    }

    @Override
    public final void render(EditModelHolder2 syncContext) {
        for (SyncTask syncTask : syncTasks) {
            // Tasks that are not EditSyncTask are skipped here, though they still take part in
            // saveSync and applyOverlay.
            if (syncTask instanceof EditSyncTask) {
                EditSyncTask editSyncTask = (EditSyncTask) syncTask;
                if (editSyncTask != null) {
                    // Wall-clock timing in milliseconds; the log line is the simple class name,
                    // then " [render] ", then the elapsed count, such as "X [render] 12" for a 12
                    // ms render.
                    long startTime = System.currentTimeMillis();
                    editSyncTask.render(syncContext);
                    long endTime = System.currentTimeMillis();
                    String simpleName = editSyncTask.getClass().getSimpleName();

                    String logMessage = StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append(simpleName)
                                    .append(" [render] ")
                                    .append(endTime - startTime));
                    ToolsLog.info(LogTag2.TAG, "EPSyncTask", logMessage);
                }
            }
        }
    }

    @Override
    public final void prepareSync(EditModelHolder2 syncContext) {
        // Same as renderSync: both stages just run render, so a caller invoking both renders every
        // task twice.
        render(syncContext);
    }

    @Override
    public final void applyOverlay(SyncOverlayContext overlayContext) {
        for (SyncTask syncTask : syncTasks) {
            TrackSlotBinder.dispatchOverlay(syncTask, overlayContext);
        }
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public final void renderSync(EditModelHolder2 syncContext) {
        render(syncContext);
    }
}
