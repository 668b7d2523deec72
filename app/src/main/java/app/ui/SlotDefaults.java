/*
 * Provides one shared SlotDefaults instance through INSTANCE; the class itself holds no state.
 */
package app.ui;

public final class SlotDefaults {
  public static final SlotDefaults INSTANCE = new SlotDefaults();
}
