/*
 * Stateless singleton starting state, also returned to on release from Held.
 */
package app.ui;

public final class IdleState3 extends ButtonState {

  public static final IdleState3 INSTANCE = new IdleState3();
}
