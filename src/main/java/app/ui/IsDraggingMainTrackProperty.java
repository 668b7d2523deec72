/*
 * Shared property reference whose get reads the isDraggingMainTrack flag of a TrackOperateState.
 */
package app.ui;

public final class IsDraggingMainTrackProperty extends PropertyReference{
  public static final IsDraggingMainTrackProperty INSTANCE = new IsDraggingMainTrackProperty();

  public IsDraggingMainTrackProperty() {
    super(TrackOperateState.class, "isDraggingMainTrack", "isDraggingMainTrack()Z", 0);
  }

  @Override
  public Object get(Object o) {
    // The field is boxed to an Object, and any argument that is not a TrackOperateState fails the
    // cast.
    return ((TrackOperateState) o).isDraggingMainTrack;
  }
}
