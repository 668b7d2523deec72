/*
 * Resumes the repository's ensureDraftDataLoaded. It stores the resume value and calls that method
 * again with itself, so the method can pick up at its saved label. Setting the high bit of label
 * marks this continuation as being resumed, not newly made.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;

@DebugMetadata(c ="com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3", f ="SearchCSIProfileBannerRepoV3.kt", l = 1864, m ="ensureDraftDataLoaded")

  public final class EnsureDraftDataLoadedContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final SearchCSIProfileBannerRepoV3 repo;

    public EnsureDraftDataLoadedContinuation(SearchCSIProfileBannerRepoV3 repo, Continuation<? super EnsureDraftDataLoadedContinuation> cont) {
      super((Continuation) cont);
      this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.ensureDraftDataLoaded$1");
      result = $result;
      label |= 0x80000000;
      // If this is the suspended marker, the caller must wait for the next resume.
      Object outcome = repo.ensureDraftDataLoaded(this);
      TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.ensureDraftDataLoaded$1");
      return outcome;
    }
  }
