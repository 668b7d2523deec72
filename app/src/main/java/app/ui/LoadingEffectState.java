/*
 * Stateless KaraokeEvent subtype shared through its INSTANCE field.
 */
package app.ui;

public final class LoadingEffectState extends KaraokeEvent {
  public static final LoadingEffectState INSTANCE = new LoadingEffectState();
}
