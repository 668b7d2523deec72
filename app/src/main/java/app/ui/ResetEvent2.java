/*
 * Stateless edit event, used only through its single shared instance.
 */
package app.ui;

public final class ResetEvent2 extends EditEvent3 {
    public static final ResetEvent2 INSTANCE = new ResetEvent2();
}
