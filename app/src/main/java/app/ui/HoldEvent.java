/*
 * Stateless singleton event that moves a pressed button into Held.
 */
package app.ui;

public final class HoldEvent extends ButtonEvent {

  public static final HoldEvent INSTANCE = new HoldEvent();
}
