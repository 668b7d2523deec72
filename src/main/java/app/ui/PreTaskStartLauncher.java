/*
 * Coroutine body that computes a shared value by running the initializer, stores it on
 * PendingCallbacks, and then launches PendingCallbackFlush in the same scope on the fast main
 * dispatcher to deliver the value to the queued callbacks. create keeps its first argument as the
 * scope, and invokeSuspend casts that to the context holder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercebase.async.PreTask$start$1$1", f = "PreTask.kt", l = {}, m = "invokeSuspend")
public final class PreTaskStartLauncher extends SuspendLambda implements Function2 {
  
  public Object scope;
  
  public final PendingCallbacks<Object> pendingCallbacks;
  
  @Override
  public final Object invoke(Object object, Object object2) {
    return ((ContinuationImpl) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
  }
  
  public PreTaskStartLauncher(PendingCallbacks<Object> pendingCallbacks, Continuation<? super PreTaskStartLauncher> continuation) {
    super(2, continuation);
    this.pendingCallbacks = pendingCallbacks;
  }
  
  @Override
  public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
    PreTaskStartLauncher preTaskStartLauncher = new PreTaskStartLauncher(pendingCallbacks, (Continuation)continuation);
    preTaskStartLauncher.scope = object;
    return (Continuation)preTaskStartLauncher;
  }
  
  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.begin("PreTask@5dd7.start$1$1");
    CoroutineSingletons.getCoroutineSuspended();
    ResultUtils.throwOnFailure(object);
    CoroutineContextHolder coroutineContextHolders = (CoroutineContextHolder)this.scope;
    PendingCallbacks<Object> pendingCallbacks = this.pendingCallbacks;
    // The value is set before the flush is launched, so the callbacks receive it; if the
    // initializer throws, no flush is launched.
    pendingCallbacks.value = pendingCallbacks.initializer.invoke();
    // The flush is built with the same PendingCallbacks object and a null continuation.
    CoroutineLauncher6.launch(coroutineContextHolders, FastMainDispatchers.fastMainDispatcher, null, new PendingCallbackFlush(this.pendingCallbacks, null), 2);
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("PreTask@5dd7.start$1$1");
    return unit;
  }
}
