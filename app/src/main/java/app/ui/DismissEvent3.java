/*
 * Stateless edit event, used only through its single shared instance.
 */
package app.ui;

public final class DismissEvent3 extends EditEvent3 {
    public static final DismissEvent3 INSTANCE = new DismissEvent3();
}
