/*
 * One shared instance reading LayerState.newDataState; any receiver that is not a LayerState makes
 * get throw ClassCastException.
 */
package app.ui;

public final class NewDataStateProperty2 extends PropertyReference {
  public static final NewDataStateProperty2 INSTANCE = new NewDataStateProperty2();

  @Override
  public final Object get(Object receiver) {
    return ((LayerState) receiver).newDataState;
  }

  public NewDataStateProperty2() {
    super(LayerState.class, "newDataState", "getNewDataState()Lcom/ss/android/ugc/aweme/poi/mapmode/data/MapModeDataState;", 0);
  }
}
