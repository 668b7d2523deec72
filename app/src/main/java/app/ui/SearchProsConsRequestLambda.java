/*
 * Adapts an optional no-argument callback into a two-argument suspend lambda. invoke makes a new
 * instance through create for the given completion and runs invokeSuspend with Unit. That body
 * rethrows a failed result and runs the callback if one was given. It returns Unit, or null when
 * the callback is null, all inside one trace span.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.aggregationproscons.api.SearchAggregationProsConsRequestHelper$request$1$1", f = "SearchAggregationProsConsRequestHelper.kt", l = {}, m = "invokeSuspend")
public final class SearchProsConsRequestLambda extends SuspendLambda implements Function2 {
   // May be null; invokeSuspend then skips the call and returns null.
   public final Function0<Unit> callback;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SearchAggregationProsConsRequestHelper@3af.request$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      Function0<Unit> action = this.callback;
      Unit unit;
      if (action != null) {
         action.invoke();
         unit = Unit.INSTANCE;
      } else {
         // Both branches fall through to the trace end below, so the span closes whether or not a
         // callback ran.
         unit = null;
      }

      TraceLogger.end("SearchAggregationProsConsRequestHelper@3af.request$1$1");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SearchProsConsRequestLambda) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public SearchProsConsRequestLambda(Function0<Unit> function0, Continuation<? super SearchProsConsRequestLambda> continuation) {
      super(2, (Continuation) continuation);
      this.callback = function0;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) (new SearchProsConsRequestLambda(this.callback, (Continuation) continuation));
   }
}
