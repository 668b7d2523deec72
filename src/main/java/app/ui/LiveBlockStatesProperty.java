/*
 * Singleton property reference to OptionState's liveBlockStates. Its get casts the receiver and
 * reads the field directly, and throws ClassCastException for any other type.
 */
package app.ui;

public final class LiveBlockStatesProperty extends PropertyReference3 {

	  public static final LiveBlockStatesProperty INSTANCE = new LiveBlockStatesProperty();

	  public LiveBlockStatesProperty() {
	      super(OptionState.class, "liveBlockStates", "getLiveBlockStates()Lcom/bytedance/assem/arch/extensions/Async;", 0);
	  }

	  public Object get(Object obj) {
	      return ((OptionState) obj).liveBlockStates;
	 		  }
}
