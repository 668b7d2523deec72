/*
 * Shared property reference whose get returns the refreshTrackViewEvent held by a TrackPanelState
 * instance.
 */
package app.ui;

public final class RefreshTrackViewEventProperty extends PropertyReference{
  public static final RefreshTrackViewEventProperty INSTANCE = new RefreshTrackViewEventProperty();

  public RefreshTrackViewEventProperty() {
    super(TrackPanelState.class, "refreshTrackViewEvent", "getRefreshTrackViewEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
  }

  @Override
  public Object get(Object o) {
    // The argument is cast, so any object other than a TrackPanelState throws ClassCastException
    // here.
    return ((TrackPanelState) o).refreshTrackViewEvent;
  }
}
