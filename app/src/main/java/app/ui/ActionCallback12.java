/*
 * Single-method callback interface: implementers run their action when onTrigger is called.
 */
package app.ui;

public interface ActionCallback12 {
   void onTrigger();
}
