/*
 * ManageTopicsEvent with no data, reached through a single shared INSTANCE.
 */
package app.ui;

public final class SaveEvent extends ManageTopicsEvent {
    public static final SaveEvent INSTANCE = new SaveEvent();
}
