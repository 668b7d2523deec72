/*
 * Returns its first two arguments as a Pair of floats from a three-argument suspend function.
 * invoke narrows both with floatValue, stores them in first and second of a fresh instance and
 * runs invokeSuspend on that instance immediately, which builds the Pair from the fields. The
 * fields carry the values between these two steps, so they must be written before invokeSuspend
 * runs. Otherwise both default to 0.0.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(
   c = "com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTaskAnimUtils$messageShowAnimation$1",
   f = "AsyncTaskAnimUtils.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MessageShowAnimationFunction extends SuspendLambda implements Function3 {
   public float first;
   public float second;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AsyncTaskAnimUtils@337d.messageShowAnimation$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Never throws for the Unit that invoke passes in.
      ResultKt.throwOnFailure($result);
      float firstValue = this.first;
      float secondValue = this.second;
      // Example: invoke(-1L, 2, k) yields a Pair of -1.0f and 2.0f, and the first argument stays
      // first.
      Pair pair = new Pair<>(BoxingUtils.boxFloat(firstValue), BoxingUtils.boxFloat(secondValue));
      TraceLogger.end("AsyncTaskAnimUtils@337d.messageShowAnimation$1");
      return pair;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // Any Number is narrowed to float. A double beyond float range becomes infinity, and a
      // non-Number argument throws ClassCastException.
      float firstValue = ((Number) p1).floatValue();
      float secondValue = ((Number) p2).floatValue();
      Continuation completion = (Continuation) p3;
      // Each call gets its own instance, so concurrent calls never share first and second.
      MessageShowAnimationFunction function = new MessageShowAnimationFunction(completion);
      function.first = firstValue;
      function.second = secondValue;
      return function.invokeSuspend(Unit.INSTANCE);
   }

   public MessageShowAnimationFunction(Continuation<? super MessageShowAnimationFunction> completion) {
      super(3, (Continuation) completion);
   }
}
