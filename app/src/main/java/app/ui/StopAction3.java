/*
 * Stateless GreenScreenAction exposing a shared INSTANCE, with no fields or methods.
 */
package app.ui;

public final class StopAction3 implements GreenScreenAction {
   public static final StopAction3 INSTANCE = new StopAction3();
}
