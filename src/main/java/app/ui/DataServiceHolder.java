/*
 * Looks up the frame stats recorder from the session's service registry once at construction;
 * release does nothing.
 */
package app.ui;

public final class DataServiceHolder implements Releasable4 {

  public final FrameStatsRecorder service;

  public String cacheKey;
  public String cacheValue;

  public DataServiceHolder(SessionContext2 sessionContext) {
    service = sessionContext.serviceRegistry.getService(FrameStatsRecorder.class);
  }

  @Override
  public void onRelease() {}
}
