/*
 * Service contract for publish drafts. It exposes the current draft's id, directory, state and
 * publish status, setters for the edit model, creation ids, draft id and listener, and ways to
 * save or start editing a draft. saveDraftAsync takes a continuation for the AwemeDraft result and
 * returns Object, which is the shape Kotlin suspend functions take when seen from Java.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.draft.OnStartEditDraftListener;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public interface PublishDraftService {

    List<String> genCreationIdsOfVisibleDraft();

    DraftPublishFacade getPublishFacade();

    Object saveDraftAsync(VideoPublishEditModel model, AwemeDraft draft, String content, String source, ContinuationHandle<? super AwemeDraft> continuation);

    DraftEventListener getDraftEventListener();

    DraftLifecycleHelper getDraftLifecycleHelper();

    void setEditModel(VideoPublishEditModel model);

    void clearDraft();

    void updateEditModel(VideoPublishEditModel model, String draftDir);

    String getCurrentDraftId();

    void setCreationIds(List<String> ids);

    void bindVideoContext(ShortVideoContext context, String draftDir);

    void setPublishEnabled(boolean enabled);

    boolean isDraftSaved();

    String getDraftDirectory();

    void setDraftListener(CreativeDraftInput listener);

    boolean isEditing();

    DraftState getDraftState();

    PublishStatus getPublishStatus();

    void setDraftId(String draftId);

    boolean isUploading();

    void setLoading(boolean loading);

    CreativeMergeStrategy getMergeStrategy();

    boolean isPreviewReady();

    void saveDraft(VideoPublishEditModel model, String draftDir, String source);

    void startEditDraft(Activity activity, AwemeDraft draft, int publishScene, OnStartEditDraftListener listener);

    boolean enableAddDraftLossMonitor();

}
