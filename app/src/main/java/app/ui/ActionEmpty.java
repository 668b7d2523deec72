/*
 * Stateless ActionBase2 subclass with a shared INSTANCE; it holds no fields.
 */
package app.ui;

public final class ActionEmpty extends ActionBase2 {
   public static final ActionEmpty INSTANCE = new ActionEmpty();

   public ActionEmpty() {
   }
}
