/*
 * Reads powerListFooterState from an AigcAvatarState through a shared instance. The getter
 * signature declares an AssemEvent, and the value is returned unchanged.
 */
package app.ui;

public final class PowerListFooterStateAltProperty2 extends StatePropertyReference {
  public static final PowerListFooterStateAltProperty2 INSTANCE = new PowerListFooterStateAltProperty2();

  public PowerListFooterStateAltProperty2() {
    super(AigcAvatarState.class, "powerListFooterState", "getPowerListFooterState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AigcAvatarState) obj).powerListFooterState;
  }
}
