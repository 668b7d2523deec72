/*
 * Acts as the completion step of a batch aweme query. When invoked with a list, an error and a
 * continuation, it creates a fresh copy bound to the same callback, stores the error in it and
 * runs its body at once. The body passes the stored error to the optional callback between a trace
 * begin and end. The list is never used.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM$queryBatchAweme$2$1",
   f = "TakoInnerDetailVM.kt",
   l = {},
   m = "invokeSuspend"
)
public final class QueryBatchAwemeContinuation extends SuspendLambda implements Function3 {
   public Object throwable;
   public final Function1<Throwable, Unit> callback;

   @Override
   public final Object invokeSuspend(Object result) {
      String traceName = "TakoInnerDetailVM@c568.queryBatchAweme$2$1";
      TraceLogger.begin(traceName);
      CoroutineSingletons.getCoroutineSuspended();
      // A failed resume result is rethrown here, before the callback runs and before the trace
      // ends.
      ResultKt.throwOnFailure(result);
      Object error = this.throwable;
      Function1<Throwable, Unit> function = this.callback;
      // With no callback, nothing runs except the tracing.
      if (function != null) {
         ((Function1)function).invoke(error);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end(traceName);
      return unit;
   }

   @Override
   public final Object invoke(Object list, Object error, Object completion) {
      Continuation continuation = (Continuation)completion;
      QueryBatchAwemeContinuation lambda = new QueryBatchAwemeContinuation(this.callback, continuation);
      // The error must be stored before invokeSuspend, which reads it from this field.
      lambda.throwable = error;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   public QueryBatchAwemeContinuation(Function1<? super Throwable, Unit> callback, Continuation<? super QueryBatchAwemeContinuation> completion) {
      super(3, (Continuation)completion);
      this.callback = (Function1<Throwable, Unit>)callback;
   }
}
