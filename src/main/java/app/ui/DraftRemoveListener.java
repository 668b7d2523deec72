/*
 * Callbacks a DraftRemover reports to: single removals from DeleteAwemeDraftAction, plus the draft
 * list being changed, cleared or loaded.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.List;

public interface DraftRemoveListener {
    void onDraftRemoved(AwemeDraft awemeDraft, NewDraftDetails draftDetails);

    void onDraftsChanged(List<NewDraftDetails> list);

    void onDraftsCleared();

    void onDraftsLoaded(List<NewDraftDetails> list);
}
