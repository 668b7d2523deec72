/*
 * Handles the result of the has-comment-description request. Only a non-null, successful response
 * whose body flag is set posts the notifier. Any other response, and any failure, clears the
 * pending callback so it is dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.comment.api.HasCommentDesApi;

public final class HasCommentDesCallback implements NetworkCallback<HasCommentDesApi.HasCResponse> {
   @Override
   public final void onResponse(ApiCall<HasCommentDesApi.HasCResponse> call, ApiResult<HasCommentDesApi.HasCResponse> result) {
      if (result != null && result.isSuccessful() && result.body.hasAdCommentDes) {
         // The pending callback stays set here; the posted notifier runs it and then clears it.
         MainHandlerHolder.post(HasCommentDesNotifier.INSTANCE);
      } else {
         HasCommentDesApi.pendingCallback = null;
      }
   }

   @Override
   public final void onFailure(ApiCall<HasCommentDesApi.HasCResponse> call, Throwable throwable) {
      HasCommentDesApi.pendingCallback = null;
   }
}
