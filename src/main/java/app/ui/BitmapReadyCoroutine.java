/*
 * Runs once a bitmap is ready for the dock bar scene. It clears the scene's loading state, takes
 * the id of the first requested media item, and launches an upload icon animation loader with the
 * bitmap, the scene and that id. The launched job is stored in the scene's scopeJob field. create
 * copies the captured scene, request data and bitmap into a fresh instance bound to a new
 * continuation, and invoke runs that copy straight away.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.gamora.recorder.control.DockBarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

@CoroutineMetadata(
   className = "com.ss.android.ugc.gamora.recorder.control.FullHorizontalCarrouselRecordDockBarScene$setupBitmapReadyListener$bitmapReadyCallback$1$1",
   fileName = "FullHorizontalCarrouselRecordDockBarScene.kt",
   methodName = "invokeSuspend",
   lines = {}
)
public final class BitmapReadyCoroutine extends SuspendLambda implements Function2 {
   public final Bitmap bitmap;
   public final DockBarFragment scene;
   public final MediaRequestData requestData;

   public BitmapReadyCoroutine(DockBarFragment scene, MediaRequestData requestData, Bitmap bitmap, Continuation<? super BitmapReadyCoroutine> continuation) {
      super(2, (Continuation)continuation);
      this.scene = scene;
      this.requestData = requestData;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new BitmapReadyCoroutine(this.scene, this.requestData, this.bitmap, (Continuation)completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SuspendBlock)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("FullHorizontalCarrouselRecordDockBarScene@605b.setupBitmapReadyListener$bitmapReadyCallback$1$1");
      // The body has no suspension point, so it runs to completion on the first resume.
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      // Rethrows a failed resume result before any scene state is changed.
      ResultUtils.throwOnFailure(result);
      this.scene.setSceneLoading(false);
      // An empty item list gives a null media id, which is handed to the loader as it is.
      MediaModel model = ListUtils17.getFirstOrNull(this.requestData.items);
      String mediaId;
      if(model != null) {
         mediaId = model.id;
      } else {
         mediaId = null;
      }

      DockBarFragment target = this.scene;
      Bitmap bitmap = this.bitmap;
      // The new job replaces whatever scopeJob held before; this method does not cancel the
      // earlier job.
      target.scopeJob = JobKt.launch$default((CoroutineContextHolder)target.contextHolder.getValue(), null, null, new UploadIconAnimationLoader(bitmap, target, mediaId, null), 3);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("FullHorizontalCarrouselRecordDockBarScene@605b.setupBitmapReadyListener$bitmapReadyCallback$1$1");
      return unit;
   }
}
