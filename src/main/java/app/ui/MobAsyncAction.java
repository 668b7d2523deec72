/*
 * Built like MobAction: a two-argument suspend lambda that runs one no-argument callback.
 * SearchThreadManager.runMobAsync uses it when the coroutine path for mob work is enabled. Its
 * body calls the callback once between TraceSection begin and end and returns Unit without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.performance.utils.SearchThreadManager$mobAsync$1", f = "SearchThreadManager.kt", l = {}, m = "invokeSuspend")
public final class MobAsyncAction extends SuspendLambda implements Function2 {
  public final Function0<Unit> callback;

  public MobAsyncAction(final Function0<Unit> callback, Continuation<? super
      MobAsyncAction> continuation) {
    super(2, (Continuation) continuation);
    this.callback = callback;
  }

  @Override
  public final Continuation<Unit> create(final Object value, final
      Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new MobAsyncAction(this.callback, (Continuation<? super MobAsyncAction>)continuation);
  }

  @Override
  public final Object invoke(final Object scope, final Object
      continuation) {
    return ((MobAsyncAction) (Object) this.<Unit>create(scope, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    TraceSection.begin("SearchThreadManager@b7bb.mobAsync$1");
    IntrinsicsJvm.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(o);
    // When this lambda is not used, runMobAsync calls the callback directly on the caller's thread
    // instead. The same callback therefore has to work in both settings.
    this.callback.invoke();
    final Unit instance = Unit.INSTANCE;
    TraceSection.end("SearchThreadManager@b7bb.mobAsync$1");
    return instance;
  }
}
