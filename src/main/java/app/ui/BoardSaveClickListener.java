/*
 * Handles the save button of the save confirmation dialog. It reports the save click, starts
 * SameRecTemplateCheckInsertJob with the manager and request, and dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class BoardSaveClickListener implements DialogAction4 {
    public final BoardSaveConfirmHandler manager;
    public final InsertBoardCheckRequest request;

    @Override
    public final void onDialogClick(LiveDialog dialog) {

        this.manager.getClass();
        BoardSaveConfirmHandler.report(this.request, "click", "save");
        DispatcherBase dispatcher = CoroutineDispatchers.defaultDispatcher;
        // The job runs in a scope created from MainDispatcherProvider.dispatcher, not in one held
        // by the dialog. Dismissal follows right after the launch, without waiting for the job.
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(MainDispatcherProvider.dispatcher),
                null,
                null,
                new SameRecTemplateCheckInsertJob(
                        this.manager,
                        this.request,
                        null
                ),
                3
        );
        dialog.dismiss();
    }

    public BoardSaveClickListener(BoardSaveConfirmHandler manager, InsertBoardCheckRequest request) {
        this.manager = manager;
        this.request = request;
    }
}
