/*
 * Routes cover-picker events to a PlaybookEditorCoverDialogV2. Picking an image passes its uri,
 * url and an AI flag to the dialog's onCoverSelected callback, closes the dialog, and then reports
 * a change_cover event. The two retry paths both restart a request for the image and report which
 * retry happened. Every report reads the edit type, the playbook id and the AI-generation flag
 * from getters on the dialog when the report is made.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialogV2;

import webcast.data.multi_guest_play.PlayImage;

public final class PlaybookAiCoverListener implements PlayImageListener {
    public final PlaybookEditorCoverDialogV2 dialog;

    public PlaybookAiCoverListener(PlaybookEditorCoverDialogV2 playbookEditorCoverDialogV2) {
        this.dialog = playbookEditorCoverDialogV2;
    }

    @Override
    public final void onPlayImageSelected(PlayImage image) {
        PlaybookEditorCoverDialogV2 playbookEditorCoverDialogV2 = this.dialog;
        // The selection is delivered before close(1); the report below still reads the dialog's
        // getters after the close.
        playbookEditorCoverDialogV2.onCoverSelected.invoke(image.uri, image.url, Boolean.valueOf(image.type == 1));
        this.dialog.close(1);
        // type 1 marks an AI-generated cover
        if (image.type == 1) {
            // Only the second label differs between the branches, ai_cover versus choose_cover;
            // both branches pass null for the last two arguments.
            PlaybookEventReporter.report("change_cover", "ai_cover", playbookEditorCoverDialogV2.editTypeGetter.invoke(), playbookEditorCoverDialogV2.playbookIdGetter.invoke(), playbookEditorCoverDialogV2.aiGenerateGetter.invoke().booleanValue(), null, null);
            return;
        }
        PlaybookEventReporter.report("change_cover", "choose_cover", playbookEditorCoverDialogV2.editTypeGetter.invoke(), playbookEditorCoverDialogV2.playbookIdGetter.invoke(), playbookEditorCoverDialogV2.aiGenerateGetter.invoke().booleanValue(), null, null);
    }

    @Override
    public final void onAiSuccessRetry(PlayImage image) {
        PlaybookEditorCoverDialogV2 playbookEditorCoverDialogV2 = this.dialog;
        // startRetry runs before requestImage. The request passes 2 and a tag naming the success
        // path, and this path differs from onAiErrorRetry only in that tag and in the reported
        // label.
        playbookEditorCoverDialogV2.startRetry(image);
        playbookEditorCoverDialogV2.requestImage(image, 2, "onAISuccessRetry");
        PlaybookEventReporter.report("change_cover", "ai_cover_refresh", playbookEditorCoverDialogV2.editTypeGetter.invoke(), playbookEditorCoverDialogV2.playbookIdGetter.invoke(), playbookEditorCoverDialogV2.aiGenerateGetter.invoke().booleanValue(), null, null);
    }

    @Override
    public final void onAiErrorRetry(PlayImage image) {
        PlaybookEditorCoverDialogV2 playbookEditorCoverDialogV2 = this.dialog;
        playbookEditorCoverDialogV2.startRetry(image);
        playbookEditorCoverDialogV2.requestImage(image, 2, "onAIErrorRetry");
        // The ai_cover_retry label separates the error path from ai_cover_refresh in the reported
        // events.
        PlaybookEventReporter.report("change_cover", "ai_cover_retry", playbookEditorCoverDialogV2.editTypeGetter.invoke(), playbookEditorCoverDialogV2.playbookIdGetter.invoke(), playbookEditorCoverDialogV2.aiGenerateGetter.invoke().booleanValue(), null, null);
    }
}
