/*
 * Stateless singleton state entered on a press from Idle or Held.
 */
package app.ui;

public final class PressedState extends ButtonState {

  public static final PressedState INSTANCE = new PressedState();
}
