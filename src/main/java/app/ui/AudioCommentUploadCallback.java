/*
 * Connects an audio upload's callbacks to a suspended coroutine. On success it stores the returned
 * vid on both the audio model and the comment's audio struct, reports a publish event, and resumes
 * the continuation with the vid. On error it reports the same event with the error codes and
 * resumes with a CommentPublishException failure. Both paths read the publish view model's context
 * source for the event fields. Resuming a continuation a second time throws, so each instance
 * expects exactly one of the two callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.AudioCommentModel;
import com.ss.android.ugc.aweme.comment.model.CmtAudioStruct;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AudioCommentUploadCallback implements UploadCallback7 {
   public final AudioCommentModel audioCommentModel;
   public final Comment comment;
   public final CommentPublishViewModel publishViewModel;
   /**
    * This holds the CancellableContinuation passed in, and the suspended caller waits on it for
    * either the vid or the failure.
    */
   public final Continuation<String> continuation;

   public AudioCommentUploadCallback(AudioCommentModel audioCommentModel, Comment comment, CommentPublishViewModel publishViewModel, CancellableContinuation continuation) {
      this.audioCommentModel = audioCommentModel;
      this.comment = comment;
      this.publishViewModel = publishViewModel;
      this.continuation = continuation;
   }

   @Override
   public final void onUploadSuccess(long duration, String vid) {
      AudioCommentModel model = this.audioCommentModel;
      // The model and the comment may each be null, and each is updated on its own, so a missing
      // one does not stop the other from getting the vid.
      if(model != null) {
         model.vid = vid;
      }

      Comment currentComment = this.comment;
      if(currentComment != null) {
         CmtAudioStruct audioStruct = currentComment.getAudioStruct();
         if(audioStruct != null) {
            audioStruct.setVid(vid);
         }
      }

      EventReporter reporter = EventReporter.INSTANCE;
      // The context source is read again for each of the three fields. A null source leaves aweme,
      // enterFrom and enterMethod null, but the event is still reported.
      CommentContextSource awemeSource = this.publishViewModel.getContextSource();
      Aweme aweme;
      if(awemeSource != null) {
         aweme = CommentContextSourceKt.aweme(awemeSource);
      } else {
         aweme = null;
      }

      CommentContextSource enterFromSource = this.publishViewModel.getContextSource();
      String enterFrom;
      if(enterFromSource != null) {
         enterFrom = CommentContextSourceKt.enterFrom(enterFromSource);
      } else {
         enterFrom = null;
      }

      CommentContextSource enterMethodSource = this.publishViewModel.getContextSource();
      String enterMethod;
      if(enterMethodSource != null) {
         enterMethod = CommentContextSourceKt.enterMethod(enterMethodSource);
      } else {
         enterMethod = null;
      }

      // Error and sub-error codes of 0 mark success in the same report that failures use.
      reporter.reportCommentPublish(aweme, enterFrom, enterMethod, 0L, 0L, duration);
      Continuation<String> resultContinuation = this.continuation;
      Result.constructor_impl(vid);
      resultContinuation.resumeWith(vid);
   }

   @Override
   public final void onUploadError(long errorCode, long subErrorCode, long duration, String message) {
      EventReporter reporter = EventReporter.INSTANCE;
      CommentContextSource awemeSource = this.publishViewModel.getContextSource();
      Aweme aweme;
      if(awemeSource != null) {
         aweme = CommentContextSourceKt.aweme(awemeSource);
      } else {
         aweme = null;
      }

      CommentContextSource enterFromSource = this.publishViewModel.getContextSource();
      String enterFrom;
      if(enterFromSource != null) {
         enterFrom = CommentContextSourceKt.enterFrom(enterFromSource);
      } else {
         enterFrom = null;
      }

      CommentContextSource enterMethodSource = this.publishViewModel.getContextSource();
      String enterMethod;
      if(enterMethodSource != null) {
         enterMethod = CommentContextSourceKt.enterMethod(enterMethodSource);
      } else {
         enterMethod = null;
      }

      // Both codes and the duration go into the report.
      reporter.reportCommentPublish(aweme, enterFrom, enterMethod, errorCode, subErrorCode, duration);
      Continuation<String> resultContinuation = this.continuation;
      // Only errorCode and message reach the exception; subErrorCode and duration are kept only in
      // the report.
      CommentPublishException exception = new CommentPublishException(errorCode, message);
      ResultFailure failure = new ResultFailure(exception);
      Result.constructor_impl(failure);
      // The failure wrapper carries the CommentPublishException to the suspended caller instead of
      // a vid.
      resultContinuation.resumeWith(failure);
   }
}
