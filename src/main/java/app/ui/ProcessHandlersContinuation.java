/*
 * Coroutine body that hands one captured VideoAdaptionResult to one AdaptionResultHandler. invoke
 * makes a fresh copy bound to the given continuation and runs its body at once. The handler
 * therefore runs synchronously on whichever thread calls invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugInfo(c = "com.ss.android.ugc.aweme.videoadaption.adaptionstrategy.AbstractAdaptionStrategy$processHandlersInBackground$1$2", f = "AbstractAdaptionStrategy.kt", l = {}, m = "invokeSuspend")
public final class ProcessHandlersContinuation extends SuspendLambda implements Function2 {
   public final AdaptionResultHandler handler;
   public final VideoAdaptionResult result;

   public ProcessHandlersContinuation(AdaptionResultHandler adaptionResultHandler, VideoAdaptionResult videoAdaptionResult, Continuation<? super ProcessHandlersContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.handler = adaptionResultHandler;
      this.result = videoAdaptionResult;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create copies the handler and result into a new instance, and Unit is passed in as the
      // initial resumed value.
      return ((BaseContinuation) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      return (Continuation)(new ProcessHandlersContinuation(this.handler, this.result, (Continuation) continuation));
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("AbstractAdaptionStrategy@7458.processHandlersInBackground$1$2");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(obj);
      // There is no catch here, so an exception from the handler propagates out of invokeSuspend
      // to its caller.
      this.handler.handle(this.result);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AbstractAdaptionStrategy@7458.processHandlersInBackground$1$2");
      return unit;
   }
}
