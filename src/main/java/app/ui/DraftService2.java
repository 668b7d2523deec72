/*
 * Draft storage contract that mixes suspend operations, which take a continuation and resume it
 * with their result, with callback-based and synchronous ones.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.draft.model.DraftDBSaveResult;
import com.ss.android.ugc.aweme.services.external.IAVDraftService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._03Yr;

public interface DraftService2 {
    Object flush(_03KS<? super Unit> continuation);

    Object loadDraftForEdit(DraftSaveParams draftSaveParams, Function1<? super AwemeDraft, Unit> function1, _03KS<? super DraftSaveResult2> continuation);

    Object publishDraft(DraftDeleteParams deleteParam, _03KS<? super DraftUpdateError> continuation);

    Object queryDraft(DraftRestoreParams draftRestoreParams, _03KS<? super DraftRestoreResultWrap> continuation);

    Object removeDraft(String str, _03KS<? super Unit> continuation);

    /**
     * Reports its outcome through the DraftCallback2 rather than through a return value or
     * continuation.
     */
    void saveDraftAsync(DraftSaveParams draftSaveParams, DraftCallback2 draftCallback2, Function1<? super AwemeDraft, Unit> function1);

    void saveDraftByPath(IAVDraftService.SaveDraftByPathParam param);

    /**
     * CommentForwardPublishListener calls this with a DraftDeleteParams and a null callback to
     * remove a draft after a failed publish.
     */
    void submitDraft(DraftDeleteParams deleteParam, DraftUpdateCallback2 updateCallback);

    Object updateDb(DraftUpdateDbParams draftUpdateDbParams, _03Yr suspendContinuationImpl);

    /**
     * Returns the database result directly instead of through a continuation as updateDb does.
     */
    DraftDBSaveResult updateDbSync(DraftUpdateDbParams draftUpdateDbParams);
}
