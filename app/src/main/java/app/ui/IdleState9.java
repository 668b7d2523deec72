/*
 * Stateless TaskState6 subtype, used through the single shared INSTANCE.
 */
package app.ui;

public final class IdleState9 extends TaskState6 {
    public static final IdleState9 INSTANCE = new IdleState9();

}
