/*
 * Stateless UiState4 subtype exposed through one shared static instance.
 */
package app.ui;

public final class IdleState8 extends UiState4 {

  public static final IdleState8 INSTANCE = new IdleState8();

}
