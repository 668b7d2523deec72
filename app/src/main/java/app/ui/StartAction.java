/*
 * Stateless GreenScreenAction with a shared INSTANCE and no fields or methods.
 */
package app.ui;

public final class StartAction implements GreenScreenAction {
   public static final StartAction INSTANCE = new StartAction();
}
