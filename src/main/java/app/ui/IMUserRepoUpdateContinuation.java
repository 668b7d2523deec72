/*
 * Resumption object for UserRepositoryImpl.updateInternalVersions. invokeSuspend stores the
 * resumed value, flags label, and re-enters updateInternalVersions with itself between matching
 * trace begin and end calls.
 */
package app.ui;

import java.util.List;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.IMUserRepo", f = "IMUserRepo.kt", l = {120}, m = "updateUsers")
public final class IMUserRepoUpdateContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public UserUpdateState L$0;
   public Object L$1;
   public final UserRepositoryImpl this$0;

   public IMUserRepoUpdateContinuation(UserRepositoryImpl this$0, Continuation<? super IMUserRepoUpdateContinuation> $completion) {
      super((Continuation) $completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceSection.begin("IMUserRepo@4319.updateUsers$1");
      this.result = $result;
      // The sign bit marks a resumption, so the null list and null config passed here are not
      // taken as fresh arguments.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.updateInternalVersions((List)null, (UserUpdateConfig)null, (Continuation)this);
      TraceSection.end("IMUserRepo@4319.updateUsers$1");
      return outcome;
   }
}
