/*
 * Singleton reference to the liveBlockStates property of OptionState. get reads the field
 * directly, and a receiver that is not an OptionState makes the cast fail.
 */
package app.ui;

public final class LiveBlockStatesProperty2 extends PropertyReference3 {

	  public static final LiveBlockStatesProperty2 INSTANCE = new LiveBlockStatesProperty2();

	  public LiveBlockStatesProperty2() {
	      super(OptionState.class, "liveBlockStates", "getLiveBlockStates()Lcom/bytedance/assem/arch/extensions/Async;", 0);
	  }

	  public Object get(Object obj) {
	      return ((OptionState) obj).liveBlockStates;
	 		  }
}
