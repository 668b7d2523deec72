/*
 * A two-argument suspend lambda that runs one no-argument callback inside a coroutine, between
 * TraceSection begin and end calls. SearchThreadManager.runMob launches it in the dispatch scope
 * when the coroutine path for mob work is enabled.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.performance.utils.SearchThreadManager$mob$1", f = "SearchThreadManager.kt", l = {}, m = "invokeSuspend")
public final class MobAction extends SuspendLambda implements Function2 {
  public final Function0<Unit> callback;

  public MobAction(final Function0<Unit> callback, Continuation<? super
      MobAction> continuation) {
    super(2, (Continuation) continuation);
    this.callback = callback;
  }

  @Override
  public final Continuation<Unit> create(final Object value, final
      Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new MobAction(this.callback, (Continuation<? super MobAction>)continuation);
  }

  @Override
  public final Object invoke(final Object scope, final Object
      continuation) {
    // Goes through create, so each invocation runs a new instance holding the same callback. It
    // returns Unit without suspending.
    return ((MobAction) (Object) this.<Unit>create(scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("SearchThreadManager@b7bb.mob$1");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    // The callback runs synchronously within the body; if it throws, the exception leaves
    // invokeSuspend.
    this.callback.invoke();
    final Unit instance = Unit.INSTANCE;
    TraceSection.end("SearchThreadManager@b7bb.mob$1");
    return instance;
  }
}
