/*
 * Resumes the repository's requestBannerData. It saves the resume value, sets the high bit of
 * label so the callee sees a resumed continuation, and calls the method again with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;

@DebugMetadata(c ="com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3", f ="SearchCSIProfileBannerRepoV3.kt", l = 1425, m ="requestBannerData")

  public final class RequestBannerDataContinuation extends ContinuationImpl {
    /**
     * Like timestamp below, this is a slot that is not used here; the callee can use it to keep
     * state across a suspension.
     */
    public RefreshReason2 draft;

    public long timestamp;

    public Object result;

    public int label;

    public final SearchCSIProfileBannerRepoV3 repo;

    public RequestBannerDataContinuation(SearchCSIProfileBannerRepoV3 repo, Continuation<? super RequestBannerDataContinuation> cont) {
      super((Continuation) cont);
      this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.requestBannerData$1");
      result = $result;
      label |= 0x80000000;
      // Both leading arguments are passed as null, so the resumed call must rely on what this
      // continuation holds.
      Object outcome = repo.requestBannerData(null, null, this);
      TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.requestBannerData$1");
      return outcome;
    }
  }
