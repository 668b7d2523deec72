package app.ui;

/**
 * Single-method listener that receives the new boolean state each time it changes.
 */
public interface BooleanCallback {
   void onStateChanged(boolean state);
}
