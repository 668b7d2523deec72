/*
 * Coroutine body that calls registerPspCallback on the captured OutreachManagerImpl with the
 * captured context, then returns Unit. Nothing here suspends, so the coroutine that runs it only
 * decides which thread does the registration. create copies both references into a fresh instance
 * for each launch, and invoke runs that instance with Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.signal.OutreachManagerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.signal.OutreachManagerImpl$asyncRegisterPSPOutreachCallback$1",
   f = "OutreachManagerImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PspOutreachRegisterTask extends SuspendLambda implements Function2 {
   public final Context $context;
   public final OutreachManagerImpl $manager;

   // The constructor takes the manager first and the context second. create passes them back in
   // that same order, so reordering the parameters means changing create too.
   public PspOutreachRegisterTask(OutreachManagerImpl manager, Context context, Continuation<? super PspOutreachRegisterTask> completion) {
      super(2, (Continuation) completion);
      this.$manager = manager;
      this.$context = context;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new PspOutreachRegisterTask(this.$manager, this.$context, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((PspOutreachRegisterTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IronMan.begin("OutreachManagerImpl@5ef9.asyncRegisterPSPOutreachCallback$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failure result is rethrown before any registration is attempted.
      ResultKt.throwOnFailure(result);
      this.$manager.registerPspCallback(this.$context);
      Unit unit = Unit.INSTANCE;
      IronMan.end("OutreachManagerImpl@5ef9.asyncRegisterPSPOutreachCallback$1");
      return unit;
   }
}
