/*
 * A two-argument suspend lambda that runs a stored no-argument block once and returns Unit without
 * suspending. Each call to invoke builds a fresh instance through create, which keeps the first
 * argument in result, and then runs invokeSuspend on that copy. If the block throws, the error is
 * caught and wrapped rather than thrown, so a failing block does not fail the coroutine. The body
 * runs between trace markers.
 */
package app.ui;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c ="com.ss.android.ugc.aweme.search.pages.middlepage.core.ui.SearchHistoryViewHolder$bind$1", f ="SearchHistoryViewHolder.kt", l = {  }, m ="invokeSuspend")

  public final class SearchHistoryBindCoroutine extends SuspendLambda implements Function2 {
    // Filled in by create from the first argument of invoke; invokeSuspend does not read it.
    public Object result;

    public final Function0<Unit> block;

    public SearchHistoryBindCoroutine(Function0<Unit> p1, Continuation<? super SearchHistoryBindCoroutine> cont) {
      super(2, (Continuation) cont);
      this.block = p1;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      final SearchHistoryBindCoroutine coroutine = new SearchHistoryBindCoroutine(block, (Continuation) completion);
      coroutine.result = value;
      return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
      // Because each call works on a new instance, the same lambda object can be invoked many
      // times without runs sharing result.
      return ((SearchHistoryBindCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("SearchHistoryViewHolder@1472.bind$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // This throws only when the coroutine is resumed with a failure. A call through invoke
      // always passes Unit, so it goes on.
      ResultKt.throwOnFailure($result);
      Function0<Unit> function = block;
      Object outcome;
      // Runs the block and wraps its outcome, swallowing any failure.
      try {
        function.invoke();
        outcome = Unit.INSTANCE;
        Result2.constructor_impl(outcome);
      } catch (Throwable e) {
        outcome = new Result.Failure(e);
        Result2.constructor_impl(outcome);
      }
      Result2.exceptionOrNull_impl(outcome);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SearchHistoryViewHolder@1472.bind$1");
      return unit;
    }
  }
