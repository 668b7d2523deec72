package app.ui;

import java.util.List;

/**
 * Resumption object for UserRepositoryImpl.fireUserRequest. invokeSuspend records the result,
 * flags label, and re-enters fireUserRequest with itself inside a trace section.
 */
@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.IMUserRepo", f = "IMUserRepo.kt", l = {600}, m = "fireUserRequest")
public final class IMUserRepoFireRequestContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final UserRepositoryImpl this$0;

   public IMUserRepoFireRequestContinuation(UserRepositoryImpl this$0, Continuation<? super IMUserRepoFireRequestContinuation> $completion) {
      super((Continuation) $completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceSection.begin("IMUserRepo@4319.fireUserRequest$1");
      this.result = $result;
      // With the sign bit set, fireUserRequest treats this as a resumption instead of a new
      // request with null lists and false.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.fireUserRequest((List)null, (List)null, false, (Continuation)this);
      TraceSection.end("IMUserRepo@4319.fireUserRequest$1");
      return outcome;
   }
}
