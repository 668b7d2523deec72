/*
 * Singleton property reference that reads the mode event from an AigcAvatarState, typed by its
 * signature as an AssemEvent.
 */
package app.ui;

public final class PowerListModeProperty extends StatePropertyReference {
  public static final PowerListModeProperty INSTANCE = new PowerListModeProperty();

  public PowerListModeProperty() {
    super(AigcAvatarState.class, "mode", "getMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AigcAvatarState) obj).mode;
  }
}
