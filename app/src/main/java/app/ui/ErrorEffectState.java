/*
 * Stateless EffectState subtype shared through its single INSTANCE field.
 */
package app.ui;

public final class ErrorEffectState extends EffectState {
  public static final ErrorEffectState INSTANCE = new ErrorEffectState();
}
