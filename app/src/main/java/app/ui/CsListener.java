/*
 * Listener that receives MediaAvailableInfo events through its one method.
 */
package app.ui;

public interface CsListener {
   void onCsEvent(MediaAvailableInfo event);
}
