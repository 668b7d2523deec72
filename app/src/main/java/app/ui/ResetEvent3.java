/*
 * ManageTopicsEvent with no data, reached through its shared INSTANCE.
 */
package app.ui;

public final class ResetEvent3 extends ManageTopicsEvent {
    public static final ResetEvent3 INSTANCE = new ResetEvent3();
}
