/*
 * Coroutine body that records the sizes of both input lists on the task's perfEvent. It then runs
 * PsiTask.filterIntersect on the email items and afterwards on the other items, each with the
 * task's PsiConfig. It returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.auth.contact.filter.PsiTask$findIntersect$2", f = "ContactFilterByPsi.kt", l = {}, m = "invokeSuspend")
public final class PsiFindIntersectTask extends SuspendLambda implements Function1 {
   public final PsiBloomInput $input;
   public final PsiTask psiTask;

   @Override
   public final Object invoke(Object completion) {
      // Each invoke runs a new instance from create, which shares the task and input.
      return ((PsiFindIntersectTask)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PsiTask@40e6.findIntersect$2");
      CoroutineSingletons.getCoroutineSuspended();
      // A failed resume value is rethrown here, before any count is recorded.
      ResultUtils.throwOnFailure(result);
      // The counts are taken before filterIntersect runs, so they match the lists as they were
      // received.
      this.psiTask.perfEvent.inputEmailCount = this.$input.emailItems.size();
      this.psiTask.perfEvent.inputOtherCount = this.$input.otherItems.size();
      PsiTask.filterIntersect(this.psiTask, this.$input.emailItems, this.psiTask.getPsiConfig());
      // Runs only after the email pass returns normally.
      PsiTask.filterIntersect(this.psiTask, this.$input.otherItems, this.psiTask.getPsiConfig());
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PsiTask@40e6.findIntersect$2");
      return unit;
   }

   public PsiFindIntersectTask(PsiTask psiTask, PsiBloomInput input, Continuation<? super PsiFindIntersectTask> completion) {
      super(1, (Continuation)completion);
      this.psiTask = psiTask;
      this.$input = input;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new PsiFindIntersectTask(this.psiTask, this.$input, (Continuation)completion);
   }
}
