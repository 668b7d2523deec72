/*
 * Undoes a pending template apply when its dialog is cancelled, working on the scene passed in at
 * construction. It drops the scene's loading dialog reference, disposes the pending apply work and
 * resets the template view model. It releases the editor's cached model and re-enables editing. It
 * then restores the last fast-applied template and reports a cancel with the elapsed time since
 * startTime.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo;

public final class PhotoEditCancelAction implements ActionCallback49 {
    public final PhotoTemplateScene editor;
    public final PhotoTemplateAsset asset;
    public final long startTime;

    public PhotoEditCancelAction(long j, PhotoTemplateAsset photoTemplateAsset, PhotoTemplateScene photoTemplateScene) {
        this.editor = photoTemplateScene;
        this.startTime = j;
        this.asset = photoTemplateAsset;
    }

    @Override
    public final void onCancel(BaseDialog3 baseDialog3) {
        // Only the reference is cleared; the dialog itself is not touched here.
        this.editor.loadingDialog = null;
        DisposableBag disposableBag = this.editor.applyDisposable;
        if (disposableBag != null) {
            disposableBag.dispose();
        }
        // Nulled after disposal, so a later cancel finds nothing left to dispose.
        this.editor.applyDisposable = null;
        this.editor.getTemplateViewModel().reset();
        EditorState3 editor = this.editor.getEditor();
        // Release runs only while the scene still has an editor state.
        if (editor != null) {
            DisposableUtils.release(editor, this.editor.cachedModel);
        }
        this.editor.dataManager.setEditorEnabled(true, true);
        PhotoTemplateCreator sessionManager = this.editor.getSessionManager();
        PhotoTemplateScene photoTemplateScene = this.editor;
        // Marks the template from the last fast apply as the applied one again.
        sessionManager.templateApplied = photoTemplateScene.lastFastApply;
        VideoPublishEditModel publishModel5 = photoTemplateScene.getPublishModel5();
        EditActionType editActionType = EditActionType.CANCEL;
        int source = EditSource.OTHERS.getValue();
        // Milliseconds since construction: for example, a start of 1000 and a current time of 4500
        // report 3500.
        long duration = System.currentTimeMillis() - this.startTime;
        PhotoTemplateAsset photoTemplateAsset = this.asset;
        CategoryInfo categoryInfo = this.editor.getCategoryInfo();
        PhotoTemplateReporter.reportCancel(publishModel5, editActionType, source, "cancel", duration, photoTemplateAsset, categoryInfo, false);
    }
}
