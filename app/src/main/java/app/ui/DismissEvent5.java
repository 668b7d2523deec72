/*
 * ManageTopicsEvent with no data, shared through its single INSTANCE.
 */
package app.ui;

public final class DismissEvent5 extends ManageTopicsEvent {
    public static final DismissEvent5 INSTANCE = new DismissEvent5();
}
