/*
 * Class initialization constructs one TaskImpl and keeps no reference to it; CODE is a
 * compile-time constant 0, so reading it is inlined and does not trigger that initialization.
 */
package app.ui;

public final class TaskHolder4 {
    public static final int CODE = 0;

    static {
        new TaskImpl();
    }
}
