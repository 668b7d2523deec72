/*
 * Contract for a store of CKEDraftInfo records. It is initialised with a context and a path, then
 * loads, finds, saves, lists and deletes drafts and updates their extra info. It also builds save
 * results or path resolvers for a given draft.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraInfo;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import java.util.List;

public interface DraftInfoStore {
    void init(Context context, String path);
    CKEDraftInfo getDraftInfo(String draftId);
    void deleteDraft(String draftId);
    CKEDraftInfo findDraftInfo(String draftId);
    StringLookup createPathResolver(CKEDraftInfo info, String path);
    List<CKEDraftInfo> getAllDrafts();
    SaveProjectResult buildDraftItem(CKEDraftInfo info, boolean firstOption, boolean secondOption, CKEDraftExtraInfo extra);
    CKEDraftInfo getDraftById(String id);
    void saveDraft(CKEDraftInfo draft);
    String[] listDraftFiles(String path);
    void updateDraftExtra(CKEDraftInfo draft, CKEDraftExtraInfo extra);
    CKEDraftInfo loadDraft(String path);
}
