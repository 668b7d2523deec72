/*
 * A two-argument suspend lambda that wraps a plain no-argument callback so it can be launched as a
 * coroutine; SearchThreadManager.runLayout launches it in the layout scope. The callback runs
 * synchronously inside the body, between the TraceSection begin and end calls. It runs on whatever
 * thread the launching scope dispatches to.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.performance.utils.SearchThreadManager$layout$1", f = "SearchThreadManager.kt", l = {}, m = "invokeSuspend")
public final class LayoutAction extends SuspendLambda implements Function2 {
  public final Function0<Unit> callback;

  public LayoutAction(final Function0<Unit> callback, Continuation<? super
      LayoutAction> continuation) {
    super(2, (Continuation) continuation);
    this.callback = callback;
  }

  @Override
  public final Continuation<Unit> create(final Object value, final
      Continuation<?> continuation) {
    // Each create call yields a new instance that shares the same callback object. If invoke is
    // called repeatedly, that one callback runs each time.
    return (Continuation<Unit>) (Continuation) new LayoutAction(this.callback, (Continuation<? super LayoutAction>)continuation);
  }

  @Override
  public final Object invoke(final Object scope, final Object
      continuation) {
    return ((LayoutAction) (Object) this.<Unit>create(scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("SearchThreadManager@b7bb.layout$1");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    this.callback.invoke();
    final Unit instance = Unit.INSTANCE;
    TraceSection.end("SearchThreadManager@b7bb.layout$1");
    return instance;
  }
}
