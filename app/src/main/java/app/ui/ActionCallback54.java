/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package app.ui;

public interface ActionCallback54 {
   void execute();
}
