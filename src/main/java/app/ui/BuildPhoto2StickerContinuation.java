/*
 * Runs, as a coroutine body, the step that follows fetching a chat image: a successful MediaModel
 * result sends the image into sticker creation, while a failed or non-media result shows a toast
 * on the given view. The constructor captures the fetched result with the view model, service,
 * activity and view. create copies those captures into a fresh instance for each start.
 * invokeSuspend does all the work without calling any suspending function.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.IMMediaRefactorUtils$buildPhoto2Sticker$1$1$1", f = "IMMediaRefactorUtils.kt", l = {}, m = "invokeSuspend")
public final class BuildPhoto2StickerContinuation extends SuspendLambda implements Function2 {
   public final Activity $activity;
   public final Photo2StickerService $photo2StickerService;
   public final Photo2StickerViewModel $photo2StickerViewModel;
   // Raw outcome of the earlier fetch; it may hold a Result2 failure, which invokeSuspend treats
   // as having no media.
   public final Object $result;
   public final View $view;

   public BuildPhoto2StickerContinuation(Object mediaResult, Photo2StickerViewModel photo2StickerViewModel, Photo2StickerService photo2StickerService, Activity activity, View view, Continuation<? super BuildPhoto2StickerContinuation> continuation) {
      super(2, (Continuation)continuation);
      this.$result = mediaResult;
      this.$photo2StickerViewModel = photo2StickerViewModel;
      this.$photo2StickerService = photo2StickerService;
      this.$activity = activity;
      this.$view = view;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)(new BuildPhoto2StickerContinuation(this.$result, this.$photo2StickerViewModel, this.$photo2StickerService, this.$activity, this.$view, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call builds a new instance through create and runs it with Unit, so the captured
      // values are shared but no state carries over between runs.
      return ((BuildPhoto2StickerContinuation)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("IMMediaRefactorUtils@4f43.buildPhoto2Sticker$1$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      // Rethrows if the coroutine was resumed with a failure, before any UI work starts.
      ResultUtils.throwOnFailure(result);
      Object mediaResult = this.$result;
      if (Result2.isFailure_impl(mediaResult)) {
         mediaResult = (Object)null;
      }

      // Only a MediaModel opens the flow, as a long-press entry on a private image with no
      // callback; null, a failure or any other type falls through to the toast.
      if (mediaResult instanceof MediaModel && (MediaModel)mediaResult != null) {
         this.$photo2StickerViewModel.setCanOpenStickerPanel(true);
         this.$photo2StickerService.photo2sticker(this.$activity, (MediaModel)mediaResult, EnterMethod5.LONG_PRESS, MediaSource11.PRIVATE_IMAGE, null);
      } else {
         ToastBuilder6 toast = new ToastBuilder6(this.$view);
         toast.setText(R.string.h0_);
         toast.show();
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("IMMediaRefactorUtils@4f43.buildPhoto2Sticker$1$1$1");
      return unit;
   }
}
