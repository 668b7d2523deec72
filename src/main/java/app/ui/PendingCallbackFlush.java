/*
 * Coroutine body that hands a computed value to each callback queued on PendingCallbacks, then
 * empties the queue. The delivery and the clear both run while holding one lock object, which is
 * the first argument given to create. invoke builds a fresh copy through create and runs it with
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercebase.async.PreTask$start$1$1$1", f = "PreTask.kt", l = {}, m = "invokeSuspend")
public final class PendingCallbackFlush extends SuspendLambda implements Function2 {
  
  public Object lock;
  
  public final PendingCallbacks<Object> pendingCallbacks;
  
  @Override
  public final Object invoke(Object object, Object object2) {
    return ((ContinuationImpl) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
  }
  
  public PendingCallbackFlush(PendingCallbacks<Object> pendingCallbacks, Continuation<? super PendingCallbackFlush> continuation) {
    super(2, continuation);
    this.pendingCallbacks = pendingCallbacks;
  }
  
  @Override
  public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
    PendingCallbackFlush pendingCallbackFlush = new PendingCallbackFlush(pendingCallbacks, (Continuation)continuation);
    // invokeSuspend synchronizes on this object, so it has to be non-null when the body runs.
    pendingCallbackFlush.lock = object;
    return (Continuation)pendingCallbackFlush;
  }
  
  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.begin("PreTask@5dd7.start$1$1$1");
    CoroutineSingletons.getCoroutineSuspended();
    ResultUtils.throwOnFailure(object);
    Object object1 = lock;
    PendingCallbacks<Object> pendingCallbacks = this.pendingCallbacks;
    // The delivery and the clear run under one held lock, so code that locks the same object
    // cannot act between them.
    synchronized (object1) {
      // Every callback gets the same value in list order, and the list is only emptied after all
      // of them have run.
      for (Function1 function1 : pendingCallbacks.callbacks)
        function1.invoke(pendingCallbacks.value); 
      pendingCallbacks.callbacks.clear();
    } 
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("PreTask@5dd7.start$1$1$1");
    return unit;
  }
}
