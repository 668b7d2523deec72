/*
 * The continuation object for PhotoModeStrengthenIntentionServiceImpl.getBannerToShow. When it
 * resumes, it records the value it was resumed with, flags its label, and calls getBannerToShow
 * again, passing itself, so the suspend function can pick up its saved state. Whatever that call
 * returns goes back to the resumer unchanged, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.PhotoModeStrengthenIntentionServiceImpl;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.service.PhotoModeStrengthenIntentionServiceImpl", f = "PhotoModeStrengthenIntentionServiceImpl.kt", l = {68,
        70}, m = "getProfileBanner")
public final class PhotoModeProfileBannerContinuation extends SuspendContinuationImpl {
  // Saved local slot for the suspend function's state; only the resumed suspend function reads or
  // writes it.
  public PhotoModeStrengthenIntentionServiceImpl L$0;
  public Object result;
  public int label;
  // The service whose getBannerToShow is re-entered on each resume.
  public final PhotoModeStrengthenIntentionServiceImpl impl;

  public PhotoModeProfileBannerContinuation(PhotoModeStrengthenIntentionServiceImpl photoModeStrengthenIntentionServiceImpl, SuspendContinuation<? super PhotoModeProfileBannerContinuation> ks) {
    this.impl = photoModeStrengthenIntentionServiceImpl;
    super(ks);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("PhotoModeStrengthenIntentionServiceImpl@cf31.getProfileBanner$1");
    // Stored so that the re-entered getBannerToShow can read the value this continuation was
    // resumed with.
    result = obj;
    // Marks the continuation as resumed before re-entering the suspend function.
    label |= 0x80000000;
    // Passing this continuation lets getBannerToShow continue from its stored label; the result
    // may be the final banner or a suspension marker.
    Object bannerToShow = this.impl.getBannerToShow(this);
    TraceLogger.end("PhotoModeStrengthenIntentionServiceImpl@cf31.getProfileBanner$1");
    return bannerToShow;
  }
}
