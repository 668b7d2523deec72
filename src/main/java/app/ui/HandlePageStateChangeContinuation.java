/*
 * Resumes the repository's handlePageStateChange. It keeps the resume value, sets the high bit of
 * label to mark a resumed continuation, and calls the method again with itself as the last
 * argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;

@DebugMetadata(c ="com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3", f ="SearchCSIProfileBannerRepoV3.kt", l = {1180, 1207}, m ="handlePageStateChange")

  public final class HandlePageStateChangeContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final SearchCSIProfileBannerRepoV3 repo;

    public HandlePageStateChangeContinuation(SearchCSIProfileBannerRepoV3 repo, Continuation<? super HandlePageStateChangeContinuation> cont) {
      super((Continuation) cont);
      this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.handlePageStateChange$1");
      result = $result;
      label |= 0x80000000;
      // No state other than result and label is kept here, so the resumed call gets null for both
      // leading arguments.
      Object outcome = repo.handlePageStateChange(null, null, this);
      TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.handlePageStateChange$1");
      return outcome;
    }
  }
