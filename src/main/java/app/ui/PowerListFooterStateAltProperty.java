/*
 * Singleton property reference that reads powerListFooterState from an AigcAvatarState, typed as
 * an AssemEvent. Any other state class fails with ClassCastException.
 */
package app.ui;

public final class PowerListFooterStateAltProperty extends StatePropertyReference {
  public static final PowerListFooterStateAltProperty INSTANCE = new PowerListFooterStateAltProperty();

  public PowerListFooterStateAltProperty() {
    super(AigcAvatarState.class, "powerListFooterState", "getPowerListFooterState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AigcAvatarState) obj).powerListFooterState;
  }
}
