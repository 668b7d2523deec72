/*
 * Receives the outcome of taking a cover photo for PlaybookEditorCoverDialogV2. A non-null file
 * path is reported as shoot_cover/use_photo and handed to onPhotoTaken, while a null path shows a
 * toast instead. In both cases the dialog's cover listener, when set, is told to finish and the
 * dialog is closed.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialogV2;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookCoverResultListener implements CancelCallback5 {
    public final PlaybookEditorCoverDialogV2 dialog;

    public PlaybookCoverResultListener(PlaybookEditorCoverDialogV2 playbookEditorCoverDialogV2) {
        this.dialog = playbookEditorCoverDialogV2;
    }

    @Override
    public final void onFileSelected(String filePath, String originDate) {
        // Logs both values before the null check, so a failed capture still leaves a trace.
        Logger26.log("PlaybookEditorCoverDialogV2", "filePath=" + filePath + ", originDate=" + originDate);
        if (filePath != null) {
            PlaybookEditorCoverDialogV2 playbookEditorCoverDialogV2 = this.dialog;
            PlaybookEventReporter.report("shoot_cover", "use_photo", playbookEditorCoverDialogV2.editTypeGetter.invoke(), playbookEditorCoverDialogV2.playbookIdGetter.invoke(), playbookEditorCoverDialogV2.aiGenerateGetter.invoke().booleanValue(), null, null);
            // The report is sent before onPhotoTaken receives the path.
            playbookEditorCoverDialogV2.onPhotoTaken.invoke(filePath);
        } else {
            ToastUtils.show(R.string.uxz);
        }
        PlaybookCoverListener coverListener = this.dialog.coverListener;
        // onFinish runs before close(1) in both the success branch and the null-path branch.
        if (coverListener != null) {
            ((CoverSelectHandler) coverListener).onFinish();
        }
        this.dialog.close(1);
    }

    @Override
    public final void onCanceled() {
    }
}
