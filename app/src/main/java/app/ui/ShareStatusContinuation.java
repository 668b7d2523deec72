/*
 * Two-argument suspend function that reports a stored integer status to a Boolean callback and
 * returns Unit without suspending. invoke goes through create, which builds a new instance with
 * the same status, the same callback and the given continuation. It then runs invokeSuspend on
 * that instance. The first argument of invoke is ignored.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.service.impl.IMUserService$updateShareStatus$1$1$1",
   f = "IMUserService.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShareStatusContinuation extends SuspendLambda implements Function2 {
   public final Function1<Boolean, Unit> onResult;
   public final int status;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("IMUserService@b0df.updateShareStatus$1$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      // Only status 1 maps to true: status 1 calls onResult(true), while 0, 2 or -1 call
      // onResult(false).
      this.onResult.invoke(this.status == 1);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("IMUserService@b0df.updateShareStatus$1$1$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Function1<Boolean, Unit> callback = this.onResult;
      return (Continuation<Unit>) (Continuation) new ShareStatusContinuation(this.status, completion, callback);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ShareStatusContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   // The parameter order differs from the field order: status first, continuation second, callback
   // last, matching the call in create.
   public ShareStatusContinuation(int status, Continuation completion, Function1 onResult) {
      super(2, completion);
      this.onResult = onResult;
      this.status = status;
   }
}
