/*
 * Publish callback for a comment-forward post that removes the post's creation id from the shared
 * list of in-progress ids once publishing ends, whether it succeeds or fails. On failure it also
 * submits a delete request for the draft held in draftRef, tagged with an auto-delete reason, so a
 * failed forward does not leave its draft behind.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.ArrayList;
import java.util.List;

import X._01Dh;

public final class CommentForwardPublishListener extends EmptyPublishCallback {
    /**
     * The element is read only when a failure arrives, so a draft stored into the holder after
     * construction is still seen; a null element means no delete is submitted.
     */
    public final _01Dh<AwemeDraft> draftRef;
    public final CreativeInfo info;

    public CommentForwardPublishListener(CreativeInfo creativeInfo, _01Dh<AwemeDraft> valueBox) {
        this.info = creativeInfo;
        this.draftRef = valueBox;
    }

    @Override
    public final void onPublishFailed(PublishException2 exc, PublishModel publishModel) {
        List<String> list = PublishingCreationIds.creationIdList;
        String creationId = this.info.getCreationId();
        ((ArrayList) list).remove(creationId);
        AwemeDraft awemeDraft = this.draftRef.element;
        if (awemeDraft != null) {
            ServiceLocator30.getInstance().getDraftServices().getDraftService().submitDraft(new DraftDeleteParams(awemeDraft, new DraftDeleteExtraInfo("auto_delete_comment_forward_draft_on_failed", null, 2), false, null, null, 124), null);
        }
    }

    @Override
    public final void onPublishSuccess(CreateBaseAwemeResponse createBaseAwemeResponse, boolean z, PublishModel publishModel) {
        List<String> list = PublishingCreationIds.creationIdList;
        String creationId = this.info.getCreationId();
        ((ArrayList) list).remove(creationId);
    }
}
