/*
 * Lifecycle observer that, on any change, updates toolbar alpha and pushes retouch settings into
 * the save host's edit model. The emitted value is ignored, and every input comes from the four
 * fields captured at construction. Draft entries run both retouch-config calls, passing the AIGC
 * loading-page flag from the model. Non-draft entries configure retouch only when the enter params
 * say they came from retouch.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class EditPageObserver<T> implements Observer {
    public final boolean fromEditRootFlag;
    public final EditorProSaveHost saveHost;
    public final boolean checkDraft;
    public final EditorEnterParams enterParams;

    public EditPageObserver(boolean fromEditRootFlag, EditorProSaveHost saveHost, boolean checkDraft, EditorEnterParams enterParams) {
        this.fromEditRootFlag = fromEditRootFlag;
        this.saveHost = saveHost;
        this.checkDraft = checkDraft;
        this.enterParams = enterParams;
    }

    @Override
    public final void onChanged(Object it) {
        // Only entry from the edit root sets alpha to 1; a null toolbar API is skipped.
        if (fromEditRootFlag) {
            final ToolbarControl apiComponent = saveHost.getVolumeV2Api();
            if (apiComponent != null) {
                apiComponent.setAlpha(1f);
            }
        }
        // A true checkDraft short-circuits the draft lookup on the edit model.
        if (checkDraft || PublishEditHelper3.isDraft(saveHost.getEditModel())) {
            final boolean isFromAIGCLoadingPage = saveHost.getEditModel().creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.loadingPageToEditPage;
            EditModelMetrics.applyRetouchConfig(saveHost.getEditModel(), false, false, false, false, false, false,
                    false, true, false, false, isFromAIGCLoadingPage, 7166);
            EditModelMetrics.applyRetouchConfigExtra(saveHost.getEditModel(), false, false, false, false, false,
                    false, false, true, false, false, false,
                    false, isFromAIGCLoadingPage, 15868);
        } else {
            // Non-draft entries not from retouch leave the model untouched.
            if (enterParams.getFromRetouch()) {
                EditModelMetrics.applyRetouchConfig(saveHost.getEditModel(), false, false, false, false, false,
                        false, false, false, false, true, false, 12286);
            }
        }
    }
}
