/*
 * Connects an image upload's callbacks to a suspended coroutine and to the publish UI. Each
 * progress update sets the first image's progress on the comment, builds a new comment view item
 * that carries the progress, and pushes it to the publish view model. Completion stores the uri on
 * the image model and resumes with it, and an error resumes with a CommentSyncException failure.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;

import java.util.List;

public final class ImageUploadCallback4 implements UploadCallback3 {
   public final Comment comment;
   public final CommentPublishViewModel publishViewModel;
   public final CommentImageModel imageModel;
   public final Continuation<String> continuation;

   @Override
   public final void onComplete(String uri) {
      UrlModel urlModel = this.imageModel;
      // A null image model is skipped, but the caller is still resumed with the uri.
      if(urlModel != null) {
         urlModel.setUri(uri);
      }

      Continuation<String> resultContinuation = this.continuation;
      Result.constructor_impl(uri);
      resultContinuation.resumeWith(uri);
   }

   @Override
   public final void onProgress(long progress) {
      List<CommentImageStruct> imageList = null;
      Comment currentComment = this.comment;
      if(currentComment != null) {
         imageList = currentComment.getImageList();
      }

      if(imageList != null) {
         // Only the first image in the list receives progress.
         CommentImageStruct imageStruct = ListProtector.get(imageList, 0);
         if(imageStruct != null) {
            // The long progress is narrowed to int for the struct, while the item state keeps the
            // full long value.
            imageStruct.setProgress((int)progress);
         }
      }

      BaseCommentItem commentItem;
      currentComment = this.comment;
      if(currentComment != null) {
         // A new view item is built on every progress call, rather than updating one that already
         // exists.
         commentItem = CommentHelper.createCommentViewItem(1, currentComment, false);
         if(commentItem != null) {
            CommentItemState itemState = commentItem.getItemState();
            if(itemState != null) {
               itemState.uploadProgress = progress;
            }
         }
      } else {
         commentItem = null;
      }

      // With a null comment the state is still pushed, with a null item.
      PublishState publishState = new PublishState(1, commentItem, null);
      this.publishViewModel.updatePublishState(publishState, null);
   }

   @Override
   public final void onError(long errorCode, String message) {
      Continuation<String> resultContinuation = this.continuation;
      // Only the code and message reach the caller through the exception.
      CommentSyncException exception = new CommentSyncException(errorCode, message);
      ResultFailure failure = new ResultFailure(exception);
      Result.constructor_impl(failure);
      resultContinuation.resumeWith(failure);
   }

   public ImageUploadCallback4(Comment comment, CommentPublishViewModel publishViewModel, CommentImageModel imageModel, CancellableContinuation continuation) {
      this.comment = comment;
      this.publishViewModel = publishViewModel;
      this.imageModel = imageModel;
      this.continuation = continuation;
   }
}
