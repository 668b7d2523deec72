/*
 * Singleton property reference that reads mapCategoryStatus from a LayerState receiver; a receiver
 * of any other type makes the cast in get throw ClassCastException.
 */
package app.ui;

public final class MapCategoryStatusProperty extends PropertyReference {
  public static final MapCategoryStatusProperty INSTANCE = new MapCategoryStatusProperty();

  @Override
  public final Object get(Object receiver) {
    return ((LayerState) receiver).mapCategoryStatus;
  }

  public MapCategoryStatusProperty() {
    super(LayerState.class, "mapCategoryStatus", "getMapCategoryStatus()Lcom/ss/android/ugc/aweme/poi/mapmode/viewmodel/MapCategoryStatus;", 0);
  }
}
