/*
 * Receives enabled-state changes and updates to a message's text and selection.
 */
package app.ui;

public interface AutoMessageListener {
   void onEnabledChanged(boolean enabled);

   void onMessageUpdated(String text, boolean selected);
}
