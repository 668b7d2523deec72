/*
 * Shared property reference whose get returns the enablePreInitVisibleRect event held by a
 * TrackPanelState.
 */
package app.ui;

public final class EnablePreInitVisibleRectProperty extends PropertyReference{
  public static final EnablePreInitVisibleRectProperty INSTANCE = new EnablePreInitVisibleRectProperty();

  public EnablePreInitVisibleRectProperty() {
    super(TrackPanelState.class, "enablePreInitVisibleRect", "getEnablePreInitVisibleRect()Lcom/bytedance/als/ui/state/UIEvent;", 0);
  }

  @Override
  public Object get(Object o) {
    // The argument is cast, so any object other than a TrackPanelState throws ClassCastException.
    return ((TrackPanelState) o).enablePreInitVisibleRect;
  }
}
