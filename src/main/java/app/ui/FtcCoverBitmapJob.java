/*
 * Decodes the image file at a stored path into a Bitmap inside a coroutine and returns it, with
 * trace markers around the decode. invoke clones the job through create with the same path and
 * runs invokeSuspend with Unit. Nothing suspends, so the decode blocks whatever thread runs the
 * coroutine.
 */
package app.ui;

import android.graphics.BitmapFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ftc.pages.FTCVideoPublishFragment$refreshVideoCover$1$bitmap$1",
   f = "FTCVideoPublishFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FtcCoverBitmapJob extends SuspendLambda implements Function2 {
   public final String $filePath;

   public FtcCoverBitmapJob(String filePath, Continuation<? super FtcCoverBitmapJob> continuation) {
      super(2, (Continuation)continuation);
      this.$filePath = filePath;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      FtcCoverBitmapJob job = new FtcCoverBitmapJob(this.$filePath, (Continuation)continuation);
      return (Continuation)job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FtcCoverBitmapJob)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("FTCVideoPublishFragment@5dbf.refreshVideoCover$1$bitmap$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown here, and the file is never read.
      ResultKt.throwOnFailure(result);
      // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
      // that null becomes the coroutine's result.
      result = (Object)BitmapFactory.decodeFile(this.$filePath);
      TraceLogger.end("FTCVideoPublishFragment@5dbf.refreshVideoCover$1$bitmap$1");
      return result;
   }
}
