/*
 * Builds, once at class load, a table from each Lifecycle.Event ordinal to a case number from 1 to
 * 6, in the order create, start, resume, pause, stop, destroy, for switching over lifecycle
 * events.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

// Maps Lifecycle.Event ordinals to switch case indices.
public final class LifecycleEventMapping {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      // Sized to the enum's runtime value count so every ordinal is a valid index; any event not
      // listed below keeps 0.
      int[] mapping = new int[Lifecycle.Event.values().length];
      // Each assignment is guarded on its own, so an event constant missing at runtime
      // (NoSuchFieldError) leaves only its slot at 0 instead of failing the whole class
      // initialization.
      try {
         mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[Lifecycle.Event.ON_STOP.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
   }
}
