/*
 * Two-argument suspend function that passes a load result, together with false, to a stored
 * two-argument callback and returns Unit without suspending. invoke goes through create, which
 * builds a new instance with the same callback and the given continuation and stores invoke's
 * first argument as loadResult. invokeSuspend then hands that value to the callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.search.pages.result.entitycard.api.SearchEntityCardCacheManager$request$2",
   f = "SearchEntityCardCacheManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EntityCardRequestContinuation extends SuspendLambda implements Function2 {
   // Set by create from invoke's first argument; it stays null on an instance built only through
   // the constructor.
   public Object loadResult;
   public final Function2<LoadResult<EntityCardData>, Boolean, Unit> $callback;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("SearchEntityCardCacheManager@717d.request$2");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      // The value reaches the callback unchecked, with false as the Boolean: invoke(r, c) ends in
      // callback(r, false).
      Object value = this.loadResult;
      ((Function2) this.$callback).invoke(value, false);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SearchEntityCardCacheManager@717d.request$2");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      EntityCardRequestContinuation continuation = new EntityCardRequestContinuation(this.$callback, (Continuation) completion);
      continuation.loadResult = value;
      return (Continuation<Unit>) (Continuation) continuation;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((EntityCardRequestContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public EntityCardRequestContinuation(Function2<? super LoadResult<EntityCardData>, ? super Boolean, Unit> callback, Continuation<? super EntityCardRequestContinuation> completion) {
      super(2, (Continuation) completion);
      this.$callback = (Function2<LoadResult<EntityCardData>, Boolean, Unit>) (Function2) callback;
   }
}
