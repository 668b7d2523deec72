/*
 * Runs, as a coroutine body, the inline chat action that sends a private image into sticker
 * creation. It asks the provider for the current activity and does nothing if there is none.
 * Otherwise it allows the sticker panel to open, fetches the helper's service, creating and
 * caching it on first use, starts the flow with a DM inline entry and then hides the chat data
 * store. create copies the captured values into a fresh instance for each start.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel;
import com.ss.android.ugc.aweme.im.sticker.impl.serviceimpl.Photo2StickerServiceHelper;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.serviceimpl.Photo2StickerServiceHelper$onPhoto2StickerAction$1$1", f = "Photo2StickerServiceHelper.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerActionContinuation extends SuspendLambda implements Function2 {
   // Read when the body runs, so a null return ends the run without touching the view model or the
   // store.
   public final Function0<Activity> $activityProvider;
   public final ChatDataStore $chatDataStore;
   public final MediaModel $media;
   public final Photo2StickerViewModel $photo2StickerViewModel;
   // The helper whose photo2StickerService field is shared and filled on first use.
   public final Photo2StickerServiceHelper this$0;

   public Photo2StickerActionContinuation(Function0<? extends Activity> activityProvider, Photo2StickerViewModel photo2StickerViewModel, Photo2StickerServiceHelper helper, MediaModel media, ChatDataStore chatDataStore, Continuation<? super Photo2StickerActionContinuation> continuation) {
      super(2, (Continuation)continuation);
      this.$activityProvider = (Function0<Activity>)activityProvider;
      this.$photo2StickerViewModel = photo2StickerViewModel;
      this.this$0 = helper;
      this.$media = media;
      this.$chatDataStore = chatDataStore;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)(new Photo2StickerActionContinuation(this.$activityProvider, this.$photo2StickerViewModel, this.this$0, this.$media, this.$chatDataStore, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((Photo2StickerActionContinuation)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("Photo2StickerServiceHelper@2931.onPhoto2StickerAction$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      Activity activity = (Activity)this.$activityProvider.invoke();
      // With no activity nothing is opened and the data store is not hidden.
      if (activity == null) {
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("Photo2StickerServiceHelper@2931.onPhoto2StickerAction$1$1");
         return unit;
      } else {
         this.$photo2StickerViewModel.setCanOpenStickerPanel(true);
         Photo2StickerServiceHelper helper = this.this$0;
         // Lazily create the helper's service with double-checked locking
         Photo2StickerService service = helper.photo2StickerService;
         if (service == null) {
            synchronized (helper) {
               // Re-reading the field inside the lock keeps two runs from each fetching and
               // storing a service.
               service = helper.photo2StickerService;
               if (service == null) {
                  service = (Photo2StickerService)ServiceProvider.getPhoto2StickerService();
                  helper.photo2StickerService = service;
               }
            }
         }

         // No callback is passed, so this run does not learn whether sticker creation succeeds.
         service.photo2sticker(activity, this.$media, EnterMethod5.DM_INLINE, MediaSource11.PRIVATE_IMAGE, null);
         // The store is hidden only after the flow has been started.
         this.$chatDataStore.hide();
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("Photo2StickerServiceHelper@2931.onPhoto2StickerAction$1$1");
         return unit;
      }
   }
}
