/*
 * Builds a table indexed by Lifecycle.Event ordinal for switch dispatch: ON_CREATE maps to 1,
 * ON_DESTROY to 2, and every other event stays 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

/** Ordinal lookup table for a switch over Lifecycle.Event. */
public final class CreateDestroyEventMapF {
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

  static {
    int[] is = new int[Lifecycle.Event.values().length];
    // Each entry has its own try, so an event missing at runtime leaves only that entry at 0.
    try {
      is[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
  }
}
