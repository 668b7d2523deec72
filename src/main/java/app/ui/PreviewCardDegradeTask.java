/*
 * Shared task that clears the preview degrade cache and logs the clearing inside a trace section.
 * Any throwable is rethrown unless ExceptionFilter decides to swallow it.
 */
package app.ui;

public final class PreviewCardDegradeTask implements Runnable {
  public static final PreviewCardDegradeTask INSTANCE = new PreviewCardDegradeTask();

  @Override
  public final void run() {
    TraceSection.begin("LiveHelper@daf7.initLivePreviewManagerReleaseCallback$1");

    try {
      LivePreviewDegradeManager.degradeCache.clear();
      Logger26.info("LiveHelper", "release preview card degrade when player release");
    } catch (Throwable t) {
      if (!ExceptionFilter.shouldSwallow(t)) {
        throw t;
      }
    }

    TraceSection.end("LiveHelper@daf7.initLivePreviewManagerReleaseCallback$1");
  }
}
