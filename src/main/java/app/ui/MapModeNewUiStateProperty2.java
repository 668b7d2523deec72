/*
 * Singleton reference to LayerState's newUIState; get reads the field directly after casting, and
 * PropertyReference receives the owner class, name and getter signature.
 */
package app.ui;

public final class MapModeNewUiStateProperty2 extends PropertyReference {
  public static final MapModeNewUiStateProperty2 INSTANCE = new MapModeNewUiStateProperty2();

  @Override
  public final Object get(Object receiver) {
    return ((LayerState) receiver).newUIState;
  }

  public MapModeNewUiStateProperty2() {
    super(LayerState.class, "newUIState", "getNewUIState()Lcom/ss/android/ugc/aweme/poi/mapmode/data/MapModeUIState;", 0);
  }
}
