/*
 * Stateless EffectState subtype shared through its single INSTANCE field.
 */
package app.ui;

public final class IdleEffectState extends EffectState {
  public static final IdleEffectState INSTANCE = new IdleEffectState();
}
