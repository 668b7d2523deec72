/*
 * Singleton property reference returning a LayerState's newUIState field; get casts its receiver,
 * so non-LayerState receivers throw ClassCastException.
 */
package app.ui;

public final class MapModeNewUiStateProperty1 extends PropertyReference {
  public static final MapModeNewUiStateProperty1 INSTANCE = new MapModeNewUiStateProperty1();

  @Override
  public final Object get(Object receiver) {
    return ((LayerState) receiver).newUIState;
  }

  public MapModeNewUiStateProperty1() {
    super(LayerState.class, "newUIState", "getNewUIState()Lcom/ss/android/ugc/aweme/poi/mapmode/data/MapModeUIState;", 0);
  }
}
