/*
 * Resumes the repository's refreshDraftCache by storing the resume value, setting the high bit of
 * label, and calling refreshDraftCache again with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;

@DebugMetadata(c ="com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3", f ="SearchCSIProfileBannerRepoV3.kt", l = 1256, m ="refreshDraftCache")

  public final class RefreshDraftCacheContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final SearchCSIProfileBannerRepoV3 repo;

    public RefreshDraftCacheContinuation(SearchCSIProfileBannerRepoV3 repo, Continuation<? super RefreshDraftCacheContinuation> cont) {
      super((Continuation) cont);
      this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.refreshDraftCache$1");
      result = $result;
      label |= 0x80000000;
      // The callee's return value is passed straight back. It can be the suspended marker, in
      // which case this continuation is resumed again later.
      Object outcome = repo.refreshDraftCache(this);
      TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.refreshDraftCache$1");
      return outcome;
    }
  }
