/*
 * Declares an on/off contract whose toggle returns a Switchable2 instance.
 */
package app.ui;

public interface Switchable2 {
   Switchable2 toggle();

   boolean isOn();

   void setOn(boolean on);
}
