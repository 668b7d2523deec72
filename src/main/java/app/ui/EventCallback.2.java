/*
 * Single-method callback that receives an event as an untyped object.
 */
package app.ui;

public interface EventCallback {
   void onEventReceived(Object event);
}
