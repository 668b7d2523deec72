/*
 * Stateless LinkState4 subtype, exposed through one shared INSTANCE constant.
 */
package app.ui;

public final class IdleState13 extends LinkState4 {
    public static final IdleState13 INSTANCE = new IdleState13();
}
