/*
 * Defines the callbacks a draft module receives for draft saves, restores, deletions, updates,
 * errors and log events. In this document DraftUtils reaches an implementation through
 * CreativeServiceLocator. It calls the restore callbacks in the order onRestoreStart,
 * onRestoreResult, onRestored. It calls the save callbacks in the order onSaveCompleted,
 * onDraftSaved, then onSaveFailed, the last only for unsuccessful results.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.draft.model.DraftDeleteResult;
import com.ss.android.ugc.aweme.draft.model.DraftRestoreResult;
import com.ss.android.ugc.aweme.draft.model.DraftSaveResult;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface DraftEventListener {
    String getSceneName(int i);

    void onDeleteWithDraft(DraftDeleteResult draftDeleteResult, AwemeDraft awemeDraft);

    void onDeleteWithTag(DraftDeleteResult draftDeleteResult, String str);

    void onDraftSaved(DraftSaveResult draftSaveResult);

    void onDraftUpdated(AwemeDraft awemeDraft, String str, String str2);

    void onError(String str, Exception exc);

    void onLogEvent(String str, String str2);

    void onPublishEditSaved(VideoPublishEditModel videoPublishEditModel, String str);

    void onRestored(DraftRestoreResult draftRestoreResult, String str);

    void onRestoreResult(DraftRestoreResult draftRestoreResult);

    /**
     * DraftUtils.reportRestoreResult calls this first, and later passes the same result object to
     * onRestoreResult and onRestored.
     */
    void onRestoreStart(DraftRestoreResult draftRestoreResult);

    void onSaveCompleted(DraftSaveResult draftSaveResult);

    /**
     * DraftUtils.reportSaveResult calls this only when the result's isSuc() is false, after
     * onSaveCompleted and onDraftSaved.
     */
    void onSaveFailed(DraftSaveResult draftSaveResult);

    void onSaveWithDiff(DraftSaveResult draftSaveResult, AwemeDraft awemeDraft, AwemeDraft awemeDraft2, String str);

    void onDeleted(DraftDeleteResult draftDeleteResult);
}
