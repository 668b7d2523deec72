/*
 * Resumes the repository's handleDraftSaved. It stores the value it was resumed with, marks label
 * with its high bit as a resumed continuation, and calls handleDraftSaved again with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;

@DebugMetadata(c ="com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3", f ="SearchCSIProfileBannerRepoV3.kt", l = {1374, 1383}, m ="handleDraftSaved")

  public final class HandleDraftSavedContinuation extends ContinuationImpl {
    // This class never reads or writes this slot; it holds a value for the callee between
    // suspensions.
    public RefreshReason2 draft;

    public Object result;

    public int label;

    public final SearchCSIProfileBannerRepoV3 repo;

    public HandleDraftSavedContinuation(SearchCSIProfileBannerRepoV3 repo, Continuation<? super HandleDraftSavedContinuation> cont) {
      super((Continuation) cont);
      this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.handleDraftSaved$1");
      result = $result;
      label |= 0x80000000;
      // If handleDraftSaved suspends again, this is the suspended marker.
      Object outcome = repo.handleDraftSaved(this);
      TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.handleDraftSaved$1");
      return outcome;
    }
  }
