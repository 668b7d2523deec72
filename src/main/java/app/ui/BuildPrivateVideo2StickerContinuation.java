/*
 * Runs, as a coroutine body, the long-press action that turns a chat video into a sticker,
 * choosing among three outcomes. With no video service it hides the data store and shows a toast.
 * With a local video path it hides the store, allows the sticker panel to open and starts trimming
 * that file at once. With no path it converts the message into a feed item and lets the service
 * download it, leaving the hide, panel flag and error toast to PrivateVideo2StickerCallback.
 * create copies the captured values into a fresh instance for each start.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel;
import com.ss.android.ugc.aweme.services.external.ability.IVideo2StickerService;
import com.ss.android.ugc.aweme.viewmodel.Photo2StickerCreateEventAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.IMMediaRefactorUtils$buildPrivateVideo2Sticker$1$1$1", f = "IMMediaRefactorUtils.kt", l = {}, m = "invokeSuspend")
public final class BuildPrivateVideo2StickerContinuation extends SuspendLambda implements Function2 {
   public final Activity $activity;
   public final IVideo2StickerService $iVideo2StickerService;
   // Every path through invokeSuspend hides this store, either directly or once the download
   // callback fires.
   public final ChatDataStore $iVideoDataStore;
   public final ChatMessage4 $message;
   public final Photo2StickerViewModel $photo2StickerViewModel;
   public final String $videoPath;

   public BuildPrivateVideo2StickerContinuation(IVideo2StickerService iVideo2StickerService, ChatDataStore iVideoDataStore, Activity activity, String videoPath, Photo2StickerViewModel photo2StickerViewModel, ChatMessage4 message, Continuation<? super BuildPrivateVideo2StickerContinuation> continuation) {
      super(2, (Continuation)continuation);
      this.$iVideo2StickerService = iVideo2StickerService;
      this.$iVideoDataStore = iVideoDataStore;
      this.$activity = activity;
      this.$videoPath = videoPath;
      this.$photo2StickerViewModel = photo2StickerViewModel;
      this.$message = message;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)(new BuildPrivateVideo2StickerContinuation(this.$iVideo2StickerService, this.$iVideoDataStore, this.$activity, this.$videoPath, this.$photo2StickerViewModel, this.$message, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BuildPrivateVideo2StickerContinuation)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("IMMediaRefactorUtils@4f43.buildPrivateVideo2Sticker$1$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // A missing service is handled here instead of being thrown, so the coroutine still returns
      // Unit.
      if (this.$iVideo2StickerService == null) {
         this.$iVideoDataStore.hide();
         ToastBuilder6 toast = new ToastBuilder6(this.$activity);
         toast.setText(R.string.h0_);
         toast.show();
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("IMMediaRefactorUtils@4f43.buildPrivateVideo2Sticker$1$1$1");
         return unit;
      } else {
         String videoPath = this.$videoPath;
         // Both null and an empty string count as having no local file and lead to the download
         // branch.
         if (videoPath != null && videoPath.length() != 0) {
            this.$iVideoDataStore.hide();
            // The view model is optional here, so the panel flag is set only when one was passed
            // in.
            Photo2StickerCreateEventAbility ability = this.$photo2StickerViewModel;
            if (ability != null) {
               ability.setCanOpenStickerPanel(true);
            }

            // Trimming starts at position 0 and passes the long-press entry method in its string
            // form.
            this.$iVideo2StickerService.openVideoTrimForSticker(this.$activity, this.$videoPath, 0L, EnterMethod5.LONG_PRESS.getEtString());
         } else {
            // No local file: download the message's video first
            Aweme aweme = MessageAwemeConverter.toAwemeForVideo(this.$message, null);
            IVideo2StickerService service = this.$iVideo2StickerService;
            Activity activity = this.$activity;
            // The callback gets the same store, view model and activity so it can finish the UI
            // work after the download.
            service.downloadAndOpenVideoTrimForSticker(activity, aweme, new PrivateVideo2StickerCallback(this.$iVideoDataStore, this.$photo2StickerViewModel, activity));
         }

         Unit unit = Unit.INSTANCE;
         TraceLogger.end("IMMediaRefactorUtils@4f43.buildPrivateVideo2Sticker$1$1$1");
         return unit;
      }
   }
}
