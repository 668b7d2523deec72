/*
 * Receives the main-frame preload outcome, builds a message from the success flag and reason, and
 * stores the success flag in MainFramePreloader.preloadPending.
 */
package app.ui;

public final class PreloadCallback16
  implements PreloadResultListener2
{
  @Override
  public final void onPreloadResult(String paramString, boolean paramBoolean)
  {
    int i = FamiliarDetector.reportSkipCount;
    StringBuilder localStringBuilder = StringBuilderOpt.get();
    localStringBuilder.append("mainFramePreloadCallback, onGotResult\uff0c isSuccess:");
    localStringBuilder.append(paramBoolean);
    localStringBuilder.append(", reason:");
    localStringBuilder.append(paramString);
    StringBuilderOpt.release(localStringBuilder);
    MainFramePreloader.preloadPending = paramBoolean;
  }
}
