/*
 * Stateless ActionAltBase subclass with a shared INSTANCE; it carries no data beyond its type.
 */
package app.ui;

public final class ActionAlt extends ActionAltBase {
   public static final ActionAlt INSTANCE = new ActionAlt();

   public ActionAlt() {
   }
}
