/*
 * Single shared instance standing for the idle case of the ResultState7 hierarchy.
 */
package app.ui;

public final class IdleState14 extends ResultState7 {
    public static final IdleState14 INSTANCE = new IdleState14();
}
