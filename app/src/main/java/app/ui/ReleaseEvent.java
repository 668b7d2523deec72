/*
 * Stateless singleton event that returns a held button to Idle.
 */
package app.ui;

public final class ReleaseEvent extends ButtonEvent {

  public static final ReleaseEvent INSTANCE = new ReleaseEvent();
}
