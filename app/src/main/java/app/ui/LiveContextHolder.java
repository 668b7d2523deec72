package app.ui;

public final class LiveContextHolder implements ComponentMarker2 {

  /** The bound live core instance. */
  public final LiveCoreImpl liveCore;

  /**
   * The core reference is final, so it never changes after construction.
   */
  public LiveContextHolder(LiveCoreImpl core) {
    liveCore = core;
  }

}
