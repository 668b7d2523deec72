/*
 * Stateless EffectState subtype shared through its single INSTANCE field.
 */
package app.ui;

public final class ReadyEffectState extends EffectState {
  public static final ReadyEffectState INSTANCE = new ReadyEffectState();
}
