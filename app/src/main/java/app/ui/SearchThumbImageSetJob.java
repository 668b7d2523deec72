/*
 * Puts a bitmap into an ImageView inside a coroutine and completes with Unit, with trace markers
 * around it. invoke copies the view and bitmap into a fresh instance through create and runs
 * invokeSuspend on it with Unit. setImageBitmap changes a view, so the coroutine has to run on the
 * main thread.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.search.detail.keyframe.util.SearchThumbImageLoadUtil$loadImageFromUrlByRegion$1$1$1",
   f = "SearchThumbImageLoadUtil.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SearchThumbImageSetJob extends SuspendLambda implements Function2 {
   // The bitmap and view are captured at construction and passed unchanged to each copy that
   // create makes.
   public final Bitmap $bitmap;
   public final ImageView $imageView;

   public SearchThumbImageSetJob(ImageView imageView, Bitmap bitmap, Continuation<? super SearchThumbImageSetJob> continuation) {
      super(2, (Continuation)continuation);
      this.$imageView = imageView;
      this.$bitmap = bitmap;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      SearchThumbImageSetJob job = new SearchThumbImageSetJob(this.$imageView, this.$bitmap, (Continuation)continuation);
      return (Continuation)job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SearchThumbImageSetJob)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SearchThumbImageLoadUtil@484c.loadImageFromUrlByRegion$1$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failure result is rethrown here, before the view is touched, and the end marker is then
      // skipped.
      ResultKt.throwOnFailure(result);
      this.$imageView.setImageBitmap(this.$bitmap);
      // Nothing is returned to the launcher beyond completion itself.
      result = Unit.INSTANCE;
      TraceLogger.end("SearchThumbImageLoadUtil@484c.loadImageFromUrlByRegion$1$1$1");
      return result;
   }
}
