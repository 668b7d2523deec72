/*
 * Stateless KaraokeEvent subtype shared through its INSTANCE field.
 */
package app.ui;

public final class FailedEffectState extends KaraokeEvent {
  public static final FailedEffectState INSTANCE = new FailedEffectState();
}
