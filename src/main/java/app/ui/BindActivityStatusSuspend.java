/*
 * Coroutine body that receives a FollowStateEvent and passes the mapped active state for one
 * contact to its holder. invoke builds a fresh instance through create, stores the emitted value
 * in data, then runs invokeSuspend once with Unit. Nothing in invokeSuspend suspends, so it
 * returns Unit directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.viewholder.SharePanelHeadViewHolder$bindActivityStatus$1", f = "SharePanelHeadViewHolder.kt", l = {}, m = "invokeSuspend")
public final class BindActivityStatusSuspend extends SuspendLambdaBase implements Function2 {
   public Object data;
   public final IMContact contact;
   public final ContactStatusOwner holder;

   public BindActivityStatusSuspend(ContactStatusOwner holder, IMContact contact, CoroutineContinuation<? super BindActivityStatusSuspend> continuation) {
      // Arity 2 matches Function2: the emitted value plus the continuation.
      super(2, (CoroutineContinuation) continuation);
      this.holder = holder;
      this.contact = contact;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      BindActivityStatusSuspend next = new BindActivityStatusSuspend(this.holder, this.contact, (CoroutineContinuation) continuation);
      // The value is stored on the new copy rather than on this, so each invocation reads its own
      // event.
      next.data = value;
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) next;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((BindActivityStatusSuspend) (Object) this.create(value, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SharePanelHeadViewHolder@4d07.bindActivityStatus$1");
      SuspendIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      FollowStateEvent status = (FollowStateEvent) this.data;
      // Binding goes through AffinityMapper, so the holder receives a mapped state rather than the
      // raw event.
      this.holder.bindActiveState(this.contact, AffinityMapper.mapToState(status));
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SharePanelHeadViewHolder@4d07.bindActivityStatus$1");
      return unit;
   }
}
