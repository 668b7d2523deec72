/*
 * Stateless EffectState subtype shared through its single INSTANCE field.
 */
package app.ui;

public final class RetryingEffectState extends EffectState {
  public static final RetryingEffectState INSTANCE = new RetryingEffectState();
}
