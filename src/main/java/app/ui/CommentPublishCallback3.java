/*
 * Publish callback that logs each publish event for a comment and posts an update for its
 * CommentPostView through MainHandlerHolder. Progress logs status 1, and success logs status 2
 * with the new Aweme id. Failure logs status 0, removes the creation id from CommentPostManager
 * and posts a third update. The other callbacks do nothing.
 */
package app.ui;

import Y.ARunnableS109S0100000_24;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.story.publish.SocialPublishCallback;

public final class CommentPublishCallback3 implements SocialPublishCallback {
   public final Comment comment;
   public final CommentPostView postView;

   public CommentPublishCallback3(Comment comment, CommentPostView postView) {
      this.comment = comment;
      this.postView = postView;
   }

   @Override
   public final void onPublishProgress(int progress, PublishProgressInfo info) {
      CommentLogger.logPublishStatus(this.comment, 1, null, progress);
      MainHandlerHolder.post(new ARunnableS109S0100000_24(this.postView, 200));
   }

   @Override
   public final void onPublishStart(PublishModel model) {
   }

   @Override
   public final void onPublishSuccess(PublishModel model, CreateAwemeResponse response) {
      // Reads response.aweme directly, so a null response or aweme throws before the view update
      // is posted.
      CommentLogger.logPublishStatus(this.comment, 2, response.aweme.getAid(), 0);
      MainHandlerHolder.post(new ARunnableS109S0100000_24(this.postView, 201));
   }

   @Override
   public final void onPublishFailed(PublishModel model, PublishException2 error, String message) {
      CommentLogger.logPublishStatus(this.comment, 0, null, 0);
      String creationId;
      // A missing model or creation id falls back to an empty string before removal.
      if (model == null || (creationId = model.creationId) == null) {
         creationId = "";
      }
      CommentPostManager.removeComment(creationId);
      MainHandlerHolder.post(new ARunnableS109S0100000_24(this.postView, 199));
      StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("publish fail with errorCode:").append(error.getErrorCode()));
   }

   @Override
   public final void onSynthesisSuccess(PublishModel model, String path) {
   }

   @Override
   public final void onPublishCanceled(PublishModel model, PublishCancelInfo info, Object extra) {
   }

   @Override
   public final void onReportPublish() {
   }

   @Override
   public final void onReadyToCreateAweme(PublishModel model) {
   }
}
