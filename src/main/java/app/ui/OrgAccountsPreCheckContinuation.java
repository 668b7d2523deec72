/*
 * Continuation state object for OrgAccountsInfoApi.preCheckForCreateOrgAccount. When resumed, it
 * stores the delivered result, flags itself in label and calls preCheckForCreateOrgAccount again
 * with itself, so the method continues after its suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.create.OrgAccountsInfoApi;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.account.org.create.OrgAccountsInfoApi",
   f = "OrgAccountsInfoApi.kt",
   l = {37},
   m = "preCheckForCreateOrgAccount"
)
public final class OrgAccountsPreCheckContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final OrgAccountsInfoApi api;

   public OrgAccountsPreCheckContinuation(OrgAccountsInfoApi api, Continuation<? super OrgAccountsPreCheckContinuation> continuation) {
      super((Continuation) continuation);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("OrgAccountsInfoApi@906a.preCheckForCreateOrgAccount$1");
      this.result = result;
      // The sign bit in label tells the method this is a resume, so it reuses this object.
      this.label |= Integer.MIN_VALUE;
      Object value = this.api.preCheckForCreateOrgAccount(this);
      TraceLogger.end("OrgAccountsInfoApi@906a.preCheckForCreateOrgAccount$1");
      return value;
   }
}
