/*
 * ManageTopicsEvent with no data, used through one shared INSTANCE.
 */
package app.ui;

public final class HideEvent extends ManageTopicsEvent {
    public static final HideEvent INSTANCE = new HideEvent();
}
