package app.ui;

/**
 * Event sink that ignores every event and timestamp it receives.
 */
public final class NoOpRenderListener implements BulletinEventSink {
  @Override
  public final void onEvent(SearchLoadError player) {}

  @Override
  public final void onTimestamp(long timelineTimeMs) {}
}
