/*
 * ManageTopicsEvent with no arguments, shared as a single INSTANCE.
 */
package app.ui;

public final class ShowEvent3 extends ManageTopicsEvent {
    public static final ShowEvent3 INSTANCE = new ShowEvent3();
}
