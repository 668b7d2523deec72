/*
 * Stateless singleton event that moves Idle or Held into Pressed.
 */
package app.ui;

public final class PressEvent extends ButtonEvent {

  public static final PressEvent INSTANCE = new PressEvent();
}
