/*
 * One shared instance reads newUIState from whatever LayerState it is given; passing another type
 * fails at the cast inside get.
 */
package app.ui;

public final class MapModeNewUiStateProperty3 extends PropertyReference {
  public static final MapModeNewUiStateProperty3 INSTANCE = new MapModeNewUiStateProperty3();

  @Override
  public final Object get(Object receiver) {
    return ((LayerState) receiver).newUIState;
  }

  public MapModeNewUiStateProperty3() {
    super(LayerState.class, "newUIState", "getNewUIState()Lcom/ss/android/ugc/aweme/poi/mapmode/data/MapModeUIState;", 0);
  }
}
