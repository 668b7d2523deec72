package app.ui;

/**
 * Listener that receives one boolean, named onStateChanged, onToggle or onResult by its
 * implementers; each overrides the one it answers.
 */
public interface BooleanCallback {
   /** Receives the new boolean state each time it changes. */
   default void onStateChanged(boolean state) {
   }

   /** Called with a single boolean. */
   default void onToggle(boolean value) {
   }

   /** Receives one boolean result. */
   default void onResult(boolean z) {
   }
}
