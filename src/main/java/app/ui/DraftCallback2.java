/*
 * Callback contract for a draft save: one method for each outcome, both receiving the save result,
 * plus an accessor for a function over the draft that may return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DraftCallback2 {
    Function1<AwemeDraft, Unit> getDraftCallback();

    void onDraftSaveFailed(DraftSaveResult2 draftSaveResult2);

    void onDraftSaved(DraftSaveResult2 draftSaveResult2);
}
