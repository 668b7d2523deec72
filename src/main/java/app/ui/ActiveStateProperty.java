/*
 * Shared property reference whose get reads the activeState field of a TrackOperateState instance.
 */
package app.ui;

public final class ActiveStateProperty extends PropertyReference{
  public static final ActiveStateProperty INSTANCE = new ActiveStateProperty();

  public ActiveStateProperty() {
    super(TrackOperateState.class, "active", "getActive()Lcom/ss/android/ugc/gamora/editorpro/track/als/ActiveState;", 0);
  }

  @Override
  public Object get(Object o) {
    // The argument is cast, so passing anything other than a TrackOperateState throws
    // ClassCastException.
    return ((TrackOperateState) o).activeState;
  }
}
