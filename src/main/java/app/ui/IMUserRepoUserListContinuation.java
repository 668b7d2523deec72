/*
 * Resumption object for UserRepositoryImpl.loadContacts. It has more saved fields than the other
 * resumption objects here, including three booleans. invokeSuspend stores the result, flags label,
 * and re-enters loadContacts with itself inside a trace section.
 */
package app.ui;

import java.util.List;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.IMUserRepo", f = "IMUserRepo.kt", l = {184, 201, 222}, m = "getUserListByUids")
public final class IMUserRepoUserListContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public boolean Z$0;
   public boolean Z$1;
   public boolean Z$2;
   public final UserRepositoryImpl this$0;

   public IMUserRepoUserListContinuation(UserRepositoryImpl this$0, Continuation<? super IMUserRepoUserListContinuation> $completion) {
      super((Continuation) $completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceSection.begin("IMUserRepo@4319.getUserListByUids$1");
      this.result = $result;
      // With the sign bit set, loadContacts resumes from result and the saved fields, ignoring the
      // null lists and three false flags passed here.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.loadContacts((List)null, (List)null, (Continuation)this, false, false, false);
      TraceSection.end("IMUserRepo@4319.getUserListByUids$1");
      return outcome;
   }
}
