/*
 * Stateless EffectState subtype shared through its single INSTANCE field.
 */
package app.ui;

public final class CancelledEffectState extends EffectState {
  public static final CancelledEffectState INSTANCE = new CancelledEffectState();
}
