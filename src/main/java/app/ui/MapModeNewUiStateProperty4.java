/*
 * Property reference singleton exposing LayerState.newUIState, read straight from the field rather
 * than through a getter call.
 */
package app.ui;

public final class MapModeNewUiStateProperty4 extends PropertyReference {
  public static final MapModeNewUiStateProperty4 INSTANCE = new MapModeNewUiStateProperty4();

  @Override
  public final Object get(Object receiver) {
    return ((LayerState) receiver).newUIState;
  }

  public MapModeNewUiStateProperty4() {
    super(LayerState.class, "newUIState", "getNewUIState()Lcom/ss/android/ugc/aweme/poi/mapmode/data/MapModeUIState;", 0);
  }
}
