/*
 * Declares a listener that first accepts or rejects a message, then handles it.
 */
package app.ui;

public interface EffectMessageListener {
   boolean accepts(int msg, int arg1, int arg2, String data);

   String getName();

   boolean isEnabled();

   LiveCameraApi getCameraApiComponent();

   void onMessage(int arg, String data);
}
