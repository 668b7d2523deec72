/*
 * Runs when a single media item is clicked and makes sure a live-photo model has a usable video
 * path. If the model is a live photo whose livePhotoInfo is missing, or whose video path is null
 * or rejected by a0.LJJJ, it asks AudioFilePathUtil.resolveMedia for a media model using the
 * session's creative info. A resolved model with a usable path replaces livePhotoInfo on the
 * clicked model in place. The same model object is always returned, changed or not. The body never
 * suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel$onSingleMediaClicked$1$clickedMediaModel$1",
   f = "SocialMediaPickerViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ResolveLivePhotoCoroutine extends CoroutineLambda implements Function2 {
   public final SocMediaResource $clicked;
   public final SocialMediaPickerViewModel this$0;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SocialMediaPickerViewModel@4194.onSingleMediaClicked$1$clickedMediaModel$1");
      IntrinsicsJvm4.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      MediaModel tiktokMediaModel = this.$clicked.tiktokMediaModel;
      SocialMediaPickerViewModel viewModel = this.this$0;
      StoryAlbumLauncher launcher = viewModel.creationSession;
      CreativeInfo info;
      // Prefers the creation session's creative info and falls back to the current value of
      // outboundEvents when there is no session or it has no info; this lookup runs even for items
      // that are not live photos.
      if (launcher == null || (info = launcher.creativeInfo) == null) {
         info = (CreativeInfo)viewModel.outboundEvents.getValue();
      }

      // Models that are not live photos skip resolution and are returned unchanged.
      if (tiktokMediaModel.isLivePhoto()) {
         LivePhotoInfo livePhotoInfo = tiktokMediaModel.livePhotoInfo;
         String videoPath;
         if (livePhotoInfo != null) {
            videoPath = livePhotoInfo.getVideoPath();
         } else {
            videoPath = null;
         }

         if (videoPath == null || a0.LJJJ(videoPath)) {
            Object resolveResult;
            try {
               // Any throwable from resolution is caught and wrapped as a failure result, so a
               // failed resolve leaves the model as it was instead of ending the coroutine.
               resolveResult = AudioFilePathUtil.resolveMedia(info, tiktokMediaModel);
               Result2.constructor_impl(resolveResult);
            } catch (Throwable e) {
               resolveResult = new FailureResult(e);
               Result2.constructor_impl(resolveResult);
            }

            // A failure result turns into null here, and the code below is skipped.
            MediaModel resolved = (MediaModel)(!Result2.isFailure_impl(resolveResult) ? resolveResult : null);
            if (resolved != null) {
               String path = resolved.getPath();
               if (path != null && !a0.LJJJ(path)) {
                  // The new info takes the resolved model's path and duration, with the type text
                  // "LIVE_PHOTO" and the flag false.
                  tiktokMediaModel.livePhotoInfo = new LivePhotoInfo(path, resolved.duration, "LIVE_PHOTO", false);
               }
            }
         }
      }

      TraceLogger.end("SocialMediaPickerViewModel@4194.onSingleMediaClicked$1$clickedMediaModel$1");
      return tiktokMediaModel;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      return (CoroutineContinuation<Unit>)(CoroutineContinuation)(new ResolveLivePhotoCoroutine(this.$clicked, this.this$0, (CoroutineContinuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a new instance for the given continuation and runs its body right away with Unit as
      // the result.
      return ((ResolveLivePhotoCoroutine)this.create(scope, (CoroutineContinuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public ResolveLivePhotoCoroutine(SocMediaResource clicked, SocialMediaPickerViewModel viewModel, CoroutineContinuation<? super ResolveLivePhotoCoroutine> continuation) {
      super(2, (CoroutineContinuation)continuation);
      this.$clicked = clicked;
      this.this$0 = viewModel;
   }
}
