/*
 * ManageTopicsEvent with no arguments, used through its single shared INSTANCE.
 */
package app.ui;

public final class CancelEvent3 extends ManageTopicsEvent {
    public static final CancelEvent3 INSTANCE = new CancelEvent3();
}
