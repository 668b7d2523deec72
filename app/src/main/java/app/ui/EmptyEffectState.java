/*
 * Stateless KaraokeEvent subtype shared through its INSTANCE field.
 */
package app.ui;

public final class EmptyEffectState extends KaraokeEvent {
  public static final EmptyEffectState INSTANCE = new EmptyEffectState();
}
