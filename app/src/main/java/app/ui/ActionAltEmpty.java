/*
 * Stateless ActionAltBase variant with a shared INSTANCE; its type is its only data.
 */
package app.ui;

public final class ActionAltEmpty extends ActionAltBase {
   public static final ActionAltEmpty INSTANCE = new ActionAltEmpty();

   public ActionAltEmpty() {
   }
}
