/*
 * Continuation state object for OrgAccountsInfoApi.fetchOrgAccounts. When resumed, it stores the
 * delivered result, flags itself in label and calls fetchOrgAccounts again with itself, so the
 * method continues after its suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.create.OrgAccountsInfoApi;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.account.org.create.OrgAccountsInfoApi",
   f = "OrgAccountsInfoApi.kt",
   l = {26},
   m = "fetchOrgAccounts"
)
public final class OrgAccountsFetchContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final OrgAccountsInfoApi api;

   public OrgAccountsFetchContinuation(OrgAccountsInfoApi api, Continuation<? super OrgAccountsFetchContinuation> continuation) {
      super((Continuation) continuation);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("OrgAccountsInfoApi@906a.fetchOrgAccounts$1");
      this.result = result;
      // The sign bit in label tells fetchOrgAccounts that this is a resume, so it reuses this
      // object.
      this.label |= Integer.MIN_VALUE;
      Object value = this.api.fetchOrgAccounts(this);
      TraceLogger.end("OrgAccountsInfoApi@906a.fetchOrgAccounts$1");
      return value;
   }
}
