/*
 * Resumption object for UserRepositoryImpl.prefetchUsers. invokeSuspend saves the resumed value in
 * result, flags label, and calls prefetchUsers again with itself between matching trace calls.
 */
package app.ui;

import java.util.List;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.IMUserRepo",
   f = "IMUserRepo.kt",
   l = {259, 262},
   m = "fetchMissedUserListSync"
)
public final class IMUserRepoFetchMissedContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public Object L$0;
   public final UserRepositoryImpl this$0;

   public IMUserRepoFetchMissedContinuation(UserRepositoryImpl this$0, Continuation<? super IMUserRepoFetchMissedContinuation> $completion) {
      super((Continuation) $completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceSection.begin("IMUserRepo@4319.fetchMissedUserListSync$1");
      this.result = $result;
      // The sign bit marks a resumption, so the method continues from result and the fields saved
      // here rather than the two null lists.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.prefetchUsers((List)null, (List)null, (Continuation)this);
      TraceSection.end("IMUserRepo@4319.fetchMissedUserListSync$1");
      return outcome;
   }
}
