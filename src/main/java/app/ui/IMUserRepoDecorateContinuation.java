/*
 * Resumption object for UserRepositoryImpl.fillBizInfo. When the awaited step finishes,
 * invokeSuspend saves the result, flags label, and re-enters fillBizInfo with itself inside a
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.IMUserRepo", f = "IMUserRepo.kt", l = {519}, m = "decorateBizInfoForUser")
public final class IMUserRepoDecorateContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public IMUser L$0;
   public IMUser L$1;
   public final UserRepositoryImpl this$0;

   public IMUserRepoDecorateContinuation(UserRepositoryImpl this$0, Continuation<? super IMUserRepoDecorateContinuation> $completion) {
      super((Continuation) $completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceSection.begin("IMUserRepo@4319.decorateBizInfoForUser$1");
      this.result = $result;
      // Setting the sign bit tells fillBizInfo this is a resumption, so the null user passed here
      // is not read as a new input.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.fillBizInfo((IMUser)null, (Continuation)this);
      TraceSection.end("IMUserRepo@4319.decorateBizInfoForUser$1");
      return outcome;
   }
}
