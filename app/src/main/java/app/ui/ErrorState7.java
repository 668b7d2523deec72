/*
 * Stateless TaskState6 subtype, used through the single shared INSTANCE.
 */
package app.ui;

public final class ErrorState7 extends TaskState6{
    public static final ErrorState7 INSTANCE = new ErrorState7();
}
