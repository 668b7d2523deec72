/*
 * Carries the paused state of AccountsSearchEngine.searchContacts between suspensions, keeping
 * saved objects, a start time and the step counter in public fields. When resumed, invokeSuspend
 * records the result and calls searchContacts again with itself as the continuation, inside a
 * trace span.
 */
package app.ui;

@DebugMetadata(
        f = "AccountsSearchEngine.kt",
        c = "com.ss.android.ugc.aweme.im.searchengine.accounts.AccountsSearchEngine",
        m = "assembleBusinessData",
        l = {126, 136}
)
public final class AccountsBusinessDataContinuation extends ContinuationImpl {
   public Object keyword;
   public Object userList;
   public Object businessInfo;
   public Object result;
   public int label;
   public long startTime;
   public final AccountsSearchEngine owner;

   public AccountsBusinessDataContinuation(AccountsSearchEngine accountsSearchEngine, Continuation<? super AccountsBusinessDataContinuation> continuation) {
      super((Continuation) continuation);
      this.owner = accountsSearchEngine;
   }

   @Override
   public final Object invokeSuspend(Object pResult) {
      TraceLogger.begin("AccountsSearchEngine@d281.assembleBusinessData$1");
      this.result = pResult;
      // Sets the sign bit of label while leaving its lower step bits untouched.
      this.label |= Integer.MIN_VALUE;
      Object resultNotNull = this.owner.searchContacts(null, null, null, this);
      TraceLogger.end("AccountsSearchEngine@d281.assembleBusinessData$1");
      return resultNotNull;
   }
}
