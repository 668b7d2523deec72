/*
 * Coroutine body that runs PsiTask.unblindBloomV2 twice against one server response, both times
 * with the task's PsiConfig. The email items are matched to the response's email filter bits, M
 * and K, and the other items to its general bits, M and K. It returns the same PsiBloomInput
 * object it was given, not a new one. invoke runs a fresh copy from create at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.auth.model.PsiUploadEncryptContactResponseV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.auth.contact.filter.PsiTask$getEncryptDataAndUnBlind$2", f = "ContactFilterByPsi.kt", l = {}, m = "invokeSuspend")
public final class PsiEncryptUnBlindV2Task extends SuspendLambda implements Function1 {
   public final PsiUploadEncryptContactResponseV2 $response;
   public final PsiBloomInput $input;
   public final PsiTask psiTask;

   @Override
   public final Object invoke(Object completion) {
      return ((PsiEncryptUnBlindV2Task)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PsiTask@40e6.getEncryptDataAndUnBlind$2");
      CoroutineSingletons.getCoroutineSuspended();
      // A failed resume value is rethrown here, before either unblind call runs.
      ResultUtils.throwOnFailure(result);
      // The email pass has to use the three Email-suffixed getters together. Mixing them with the
      // general ones would test email items against the other filter's bits or sizes.
      PsiTask.unblindBloomV2(
         this.psiTask,
         this.$input.emailItems,
         this.$response.getBloomFilterBitsEmail(),
         this.$response.getBloomFilterMEmail(),
         this.$response.getBloomFilterKEmail(),
         this.psiTask.getPsiConfig()
      );
      // Runs after the email pass has finished, so an exception there means this pass never runs.
      PsiTask.unblindBloomV2(
         this.psiTask,
         this.$input.otherItems,
         this.$response.getBloomFilterBits(),
         this.$response.getBloomFilterM(),
         this.$response.getBloomFilterK(),
         this.psiTask.getPsiConfig()
      );
      // The input itself is returned, so anything unblindBloomV2 does to these lists is what the
      // caller sees.
      PsiBloomInput output = this.$input;
      TraceLogger.end("PsiTask@40e6.getEncryptDataAndUnBlind$2");
      return output;
   }

   public PsiEncryptUnBlindV2Task(PsiTask psiTask, PsiUploadEncryptContactResponseV2 response, PsiBloomInput input, Continuation<? super PsiEncryptUnBlindV2Task> completion) {
      super(1, (Continuation)completion);
      this.psiTask = psiTask;
      this.$response = response;
      this.$input = input;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      // The new instance shares the same task, response and input, bound to the given completion.
      return (Continuation<Unit>)(Continuation)new PsiEncryptUnBlindV2Task(this.psiTask, this.$response, this.$input, (Continuation)completion);
   }
}
