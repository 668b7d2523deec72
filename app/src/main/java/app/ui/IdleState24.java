/*
 * Stateless subclass of BaseState7, exposed as one shared INSTANCE created at class
 * initialization.
 */
package app.ui;

public final class IdleState24 extends BaseState7 {
    public static final IdleState24 INSTANCE = new IdleState24();
}
