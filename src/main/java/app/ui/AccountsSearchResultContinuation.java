/*
 * Holds the resumable state of AccountsSearchEngine.getSearchResult: only a result slot, a step
 * label and a start time. On resume, invokeSuspend saves the result, sets label's sign bit and
 * calls getSearchResult again with a null first argument and this object, inside a named trace
 * span.
 */
package app.ui;

@DebugMetadata(
        f = "AccountsSearchEngine.kt",
        c = "com.ss.android.ugc.aweme.im.searchengine.accounts.AccountsSearchEngine",
        m = "getSearchResult",
        l = {87}
)
public final class AccountsSearchResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public long startTime;
   // Back-reference that invokeSuspend uses to call getSearchResult again.
   public final AccountsSearchEngine owner;

   public AccountsSearchResultContinuation(AccountsSearchEngine accountsSearchEngine, Continuation<? super AccountsSearchResultContinuation> continuation) {
      super((Continuation) continuation);
      this.owner = accountsSearchEngine;
   }

   @Override
   public final Object invokeSuspend(Object resultObj) {
      TraceLogger.begin("AccountsSearchEngine@d281.getSearchResult$1");
      this.result = resultObj;
      this.label |= Integer.MIN_VALUE;
      Object resultNotNull = this.owner.getSearchResult(null, this);
      TraceLogger.end("AccountsSearchEngine@d281.getSearchResult$1");
      return resultNotNull;
   }
}
