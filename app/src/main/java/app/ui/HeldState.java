/*
 * Stateless singleton state, reached from Pressed on a hold event.
 */
package app.ui;

public final class HeldState extends ButtonState {

  public static final HeldState INSTANCE = new HeldState();
}
