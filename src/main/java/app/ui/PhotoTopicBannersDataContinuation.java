/*
 * The continuation object for a suspend getProfileBannersData on a BannerSessionState. When
 * resumed, it stores the value it received, flags its label, and calls getProfileBannersData again
 * with itself, so the function can continue from its saved state. The call's result, which may be
 * the data or a suspension marker, goes back unchanged inside a trace section.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.phototopicbanner.PhotoTopicBannersRepository", f = "PhotoTopicBannersRepository.kt", l = 27, m = "getProfileBannersData")
public final class PhotoTopicBannersDataContinuation extends SuspendContinuationImpl {
  public Object result;
  public int label;
  /**
   * The state object whose getProfileBannersData is re-entered on each resume.
   */
  public final BannerSessionState session;

  public PhotoTopicBannersDataContinuation(BannerSessionState sessionState, SuspendContinuation<? super PhotoTopicBannersDataContinuation> ks) {
    this.session = sessionState;
    super(ks);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("PhotoTopicBannersRepository@910e.getProfileBannersData$1");
    // Saved before re-entry so the suspend function can read the value it was resumed with.
    result = obj;
    // Marks the continuation as resumed before re-entering the suspend function.
    label |= 0x80000000;
    // This continuation is passed in, so later suspensions resume through this same object.
    Object bannersData = this.session.getProfileBannersData(this);
    TraceLogger.end("PhotoTopicBannersRepository@910e.getProfileBannersData$1");
    return bannersData;
  }
}
