/*
 * Stateless ActionBase2 variant with a shared INSTANCE; its type is its only data.
 */
package app.ui;

public final class ActionNone extends ActionBase2 {
   public static final ActionNone INSTANCE = new ActionNone();

   public ActionNone() {
   }
}
