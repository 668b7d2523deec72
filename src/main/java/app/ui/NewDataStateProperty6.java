/*
 * Property reference to LayerState.newDataState; every use shares the single INSTANCE created when
 * the class loads.
 */
package app.ui;

public final class NewDataStateProperty6 extends PropertyReference {
  public static final NewDataStateProperty6 INSTANCE = new NewDataStateProperty6();

  @Override
  public final Object get(Object receiver) {
    return ((LayerState) receiver).newDataState;
  }

  public NewDataStateProperty6() {
    super(LayerState.class, "newDataState", "getNewDataState()Lcom/ss/android/ugc/aweme/poi/mapmode/data/MapModeDataState;", 0);
  }
}
