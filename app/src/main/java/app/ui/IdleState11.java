/*
 * Empty panel state subclass, reached through the static INSTANCE field.
 */
package app.ui;

public final class IdleState11 extends PanelStateBase2 {
    public static final IdleState11 INSTANCE = new IdleState11();
}
