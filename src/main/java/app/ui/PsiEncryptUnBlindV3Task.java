/*
 * Coroutine body that unblinds the input items against each match in a V3 response. For each key
 * in getMatchRes it looks up the Bloom data stored under the same key in getMatchResBloom. It then
 * runs PsiTask.unblindBloomV3 once for the email items and once for the other items. The bit
 * arrays come from the Bloom data, while M and K come from the matched entry. It returns the input
 * object itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.auth.model.PsiUploadEncryptContactMatchedData;
import com.ss.android.ugc.aweme.relation.auth.model.PsiUploadEncryptContactResponseV3;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.auth.contact.filter.PsiTask$getEncryptDataAndUnBlindV3$2", f = "ContactFilterByPsi.kt", l = {}, m = "invokeSuspend")
public final class PsiEncryptUnBlindV3Task extends SuspendLambda implements Function1 {
   public final PsiUploadEncryptContactResponseV3 $response;
   public final PsiBloomInput $input;
   public final PsiTask psiTask;

   @Override
   public final Object invoke(Object completion) {
      return ((PsiEncryptUnBlindV3Task)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         TraceLogger.begin("PsiTask@40e6.getEncryptDataAndUnBlindV3$2");
         CoroutineSingletons.getCoroutineSuspended();
         ResultUtils.throwOnFailure(result);

         // Every entry runs both lists again. For example, two match keys lead to four
         // unblindBloomV3 calls, and an empty match map leads to none, so the input comes back
         // untouched.
         for (Map.Entry<String, PsiUploadEncryptContactMatchedData> entry : this.$response.getMatchRes().entrySet()) {
            PsiBloomData bloomData = (PsiBloomData)this.$response.getMatchResBloom().get(entry.getKey());
            // A key with no Bloom data stops the loop with "get bloom data failed". Entries
            // handled before it keep their effects, and which ones those are depends on the map's
            // iteration order.
            if (bloomData == null) {
               throw new Exception("get bloom data failed");
            }

            // The email call pairs emailFilterBits with the Email-suffixed M and K, and the second
            // call pairs filterBits with the plain M and K.
            PsiTask.unblindBloomV3(
               this.psiTask,
               this.$input.emailItems,
               bloomData.emailFilterBits,
               entry.getValue().bloomFilterMEmail,
               entry.getValue().bloomFilterKEmail,
               this.psiTask.getPsiConfig()
            );
            PsiTask.unblindBloomV3(
               this.psiTask,
               this.$input.otherItems,
               bloomData.filterBits,
               entry.getValue().bloomFilterM,
               entry.getValue().bloomFilterK,
               this.psiTask.getPsiConfig()
            );
         }

         PsiBloomInput output = this.$input;
         TraceLogger.end("PsiTask@40e6.getEncryptDataAndUnBlindV3$2");
         return output;
      } catch (Throwable thrown) {
         // Every Throwable, including the checked Exception thrown above, goes back to the caller
         // unchanged and unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public PsiEncryptUnBlindV3Task(PsiTask psiTask, PsiUploadEncryptContactResponseV3 response, PsiBloomInput input, Continuation<? super PsiEncryptUnBlindV3Task> completion) {
      super(1, (Continuation)completion);
      this.psiTask = psiTask;
      this.$response = response;
      this.$input = input;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new PsiEncryptUnBlindV3Task(this.psiTask, this.$response, this.$input, (Continuation)completion);
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so any Throwable passes through and the method never
      // returns. The RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
