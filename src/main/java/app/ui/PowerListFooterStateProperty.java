/*
 * Shared property reference for an AigcAvatarState's powerListFooterState, which the signature
 * types as an AssemEvent. get casts its argument, so a wrong state type throws ClassCastException.
 */
package app.ui;

/** Property reference classes for state values. */
public final class PowerListFooterStateProperty extends StatePropertyReference {
  public static final PowerListFooterStateProperty INSTANCE = new PowerListFooterStateProperty();

  public PowerListFooterStateProperty() {
    super(AigcAvatarState.class, "powerListFooterState", "getPowerListFooterState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AigcAvatarState) obj).powerListFooterState;
  }
}
