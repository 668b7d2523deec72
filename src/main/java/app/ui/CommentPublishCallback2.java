/*
 * Feeds publish progress, success and failure for a post created from a comment into the comment
 * list's view model. At each stage it looks up the pending Comment that CommentCreationCallback
 * stored under the same creationId. It then finds ICommentListVMAbility through the owner and
 * scope of the CommentPowerListAssem and calls replyToComment with a status of 1, 2 or 0. A stage
 * is skipped when no view model is found, and the start, synthesis, cancel and ready callbacks do
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentListVMAbility;
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.story.publish.SocialPublishCallback;

public final class CommentPublishCallback2 implements SocialPublishCallback {
    public final CommentPowerListAssem listAssem;

    public CommentPublishCallback2(CommentPowerListAssem listAssem) {
        this.listAssem = listAssem;
    }

    @Override
    public final void onPublishStart(PublishModel model) {
    }

    @Override
    public final void onPublishProgress(int wait, PublishProgressInfo info) {
        // Progress without a publish model is dropped before any lookup.
        PublishModel pendingModel = info != null ? info.publishModel : null;
        if (pendingModel != null) {
            // A null creationId becomes "", so the lookup still runs; pending may be null when no
            // source comment was recorded, and it is passed on as is.
            Comment pending = CommentPostManager.getPendingComment(
                    pendingModel.creationId != null ? pendingModel.creationId : "");
            ICommentListVMAbility vm = AbilityLookup.findAbility(
                    FragmentUtils2.getOwner(listAssem),
                    AbilityRegistry.getScope(listAssem));
            if (vm != null) {
                // wait is forwarded as the progress value, cast to float; the last flag is false
                // here and true for success and failure.
                vm.replyToComment(pending, null, CommentHelper.requireActivity(listAssem), 1, (float) wait, false);
            }
        }
    }

    @Override
    public final void onPublishSuccess(PublishModel model, CreateAwemeResponse awemeResponse) {
        ICommentListVMAbility vm = AbilityLookup.findAbility(
                FragmentUtils2.getOwner(listAssem),
                AbilityRegistry.getScope(listAssem));
        if (vm != null) {
            String creationId = model != null && model.creationId != null ? model.creationId : "";
            Comment pending = CommentPostManager.getPendingComment(creationId);
            // Requires awemeResponse and its aweme to be non-null; the new post's aid goes to the
            // view model with status 2 and progress 0.
            vm.replyToComment(pending, awemeResponse.aweme.getAid(),
                    CommentHelper.requireActivity(listAssem), 2, 0.0f, true);
        }
    }

    @Override
    public final void onPublishFailed(PublishModel model, PublishException2 exception, String errorCode) {
        ICommentListVMAbility vm = AbilityLookup.findAbility(
                FragmentUtils2.getOwner(listAssem),
                AbilityRegistry.getScope(listAssem));
        if (vm != null) {
            String creationId = model != null && model.creationId != null ? model.creationId : "";
            Comment pending = CommentPostManager.getPendingComment(creationId);
            // Failure passes no aid and status 0; the exception and errorCode are not forwarded.
            vm.replyToComment(pending, null, CommentHelper.requireActivity(listAssem), 0, 0.0f, true);
        }
    }

    @Override
    public final void onReportPublish() {
    }

    @Override
    public final void onSynthesisSuccess(PublishModel model, String result) {
    }

    @Override
    public final void onPublishCanceled(PublishModel model, PublishCancelInfo info, Object extra) {
    }

    @Override
    public final void onReadyToCreateAweme(PublishModel model) {
    }
}
