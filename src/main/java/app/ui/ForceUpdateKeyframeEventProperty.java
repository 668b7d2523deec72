/*
 * Shared property reference whose get returns the forceUpdateKeyframeEvent of a TrackPanelState.
 */
package app.ui;

public final class ForceUpdateKeyframeEventProperty extends PropertyReference{
  public static final ForceUpdateKeyframeEventProperty INSTANCE = new ForceUpdateKeyframeEventProperty();

  public ForceUpdateKeyframeEventProperty() {
    super(TrackPanelState.class, "forceUpdateKeyframeEvent", "getForceUpdateKeyframeEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
  }

  @Override
  public Object get(Object o) {
    // The argument is cast, so a null argument or any non-TrackPanelState object makes this throw.
    return ((TrackPanelState) o).forceUpdateKeyframeEvent;
  }
}
